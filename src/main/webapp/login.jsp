<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><title>用户登录</title></head>
<body>
<h2>用户登录</h2>
<p>${param.msg}</p>
<form action="login" method="post">
用户名：<input name="name"><br>
密码：<input type="password" name="password"><br>
<input type="submit" value="登录"> <a href="register.jsp">注册</a> <a href="index.jsp">首页</a>
</form>
</body>
</html>
