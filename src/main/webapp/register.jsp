<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><title>用户注册</title></head>
<body>
<h2>用户注册</h2>
<p>${msg}${param.msg}</p>
<form action="register" method="post">
用户名：<input name="name"><br>
密码：<input type="password" name="password"><br>
部门：<input name="department"><br>
<input type="submit" value="注册"> <a href="login.jsp">登录</a> <a href="index.jsp">首页</a>
</form>
</body>
</html>
