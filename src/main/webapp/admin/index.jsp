<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
<head><title>管理</title></head>
<body>
<p>${user.name} | <a href="../index.jsp">首页</a> |
<a href="index.jsp?p=fbwz">发布文章</a> | <a href="index.jsp?p=myArticle">我的文章</a> | <a href="index.jsp?p=grxxwh">个人信息维护</a>
<c:if test="${user.power == '管理员权限'}">
| <a href="index.jsp?p=yhsp">用户审批</a> | <a href="index.jsp?p=qxxg">权限修改</a> | <a href="index.jsp?p=xgbk">版块管理</a>
| <a href="index.jsp?p=fbtz">发布通知</a> | <a href="index.jsp?p=sctz">删除通知</a> | <a href="index.jsp?p=fbtt">发布头条</a>
| 简介管理：<a href="index.jsp?p=jjgl&flag=1">系部简介</a> <a href="index.jsp?p=jjgl&flag=2">师资队伍</a> <a href="index.jsp?p=jjgl&flag=3">专业设置</a>
</c:if></p>
<p>${msg}${param.msg}</p>
<c:choose>
<%-- 发布文章和修改文章共用一个表单，修改时填入文章原来的内容 --%>
<c:when test="${param.p == 'fbwz' || param.p == 'xgwz'}">
<form action="${param.p}" method="post">
<input type="hidden" name="aid" value="${article.aid}">
标题：<input name="title" value="${article.title}"><br>
版块：<select name="bid"><c:forEach items="${boardList}" var="b">
<option value="${b.bid}" ${b.bid == article.bid ? 'selected' : ''}>${b.name}</option></c:forEach></select><br>
内容：<textarea name="content">${article.content}</textarea><br>
<input type="submit" value="提交">
</form>
</c:when>
<c:when test="${param.p == 'myArticle'}">
<c:forEach items="${articleList}" var="a">
<p>${a.title} ${a.board.name} ${a.atime} <a href="index.jsp?p=xgwz&aid=${a.aid}">修改</a> <a href="index.jsp?p=myArticle&op=del&aid=${a.aid}&token=${token}">删除</a></p>
</c:forEach>
</c:when>
<c:when test="${param.p == 'grxxwh'}">
<form action="updateUser" method="post">
新密码：<input type="password" name="password"><br>
部门：<input name="department" value="${user.department}"><br>
<input type="submit" value="保存">
</form>
</c:when>
<c:when test="${param.p == 'yhsp'}">
<c:forEach items="${userList}" var="u">
<p>${u.name} ${u.department} <a href="yhsp?flag=sptg&uid=${u.uid}&token=${token}">审批通过</a> <a href="yhsp?flag=scyh&uid=${u.uid}&token=${token}">删除</a></p>
</c:forEach>
</c:when>
<c:when test="${param.p == 'qxxg'}">
<c:forEach items="${userList}" var="u">
<p>${u.name} ${u.department} ${u.power} <a href="qxxg?flag=djyh&uid=${u.uid}&token=${token}">冻结</a> <a href="qxxg?flag=glyqx&uid=${u.uid}&token=${token}">管理员权限</a> <a href="qxxg?flag=ybqx&uid=${u.uid}&token=${token}">一般权限</a></p>
</c:forEach>
</c:when>
<c:when test="${param.p == 'xgbk'}">
<c:forEach items="${boardList}" var="b"><p>${b.name}</p></c:forEach>
<form action="xzbk" method="post">
新增版块：<input name="name"> <input type="submit" value="新增">
</form>
</c:when>
<c:when test="${param.p == 'fbtz'}">
<form action="fbtz" method="post">
标题：<input name="title"><br>
内容：<textarea name="content"></textarea><br>
<input type="submit" value="发布">
</form>
</c:when>
<c:when test="${param.p == 'sctz'}">
<c:forEach items="${newsList}" var="n">
<p>${n.title} ${n.ntime} <a href="index.jsp?p=sctz&nid=${n.nid}&token=${token}">删除</a></p>
</c:forEach>
</c:when>
<c:when test="${param.p == 'fbtt'}">
<form action="fbtt" method="post">
标题：<input name="title"><br>
简介：<input name="intro"><br>
图片：<input name="img"><br>
内容：<textarea name="content"></textarea><br>
<input type="submit" value="发布">
</form>
</c:when>
<c:when test="${param.p == 'jjgl'}">
<form action="jjgl" method="post">
<input type="hidden" name="id" value="${introduce.id}">
${introduce.name}：<textarea name="content">${introduce.content}</textarea><br>
<input type="submit" value="保存">
</form>
</c:when>
</c:choose>
</body>
</html>
