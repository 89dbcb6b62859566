<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="edu.calrozo.common.StringSub"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<jsp:useBean id="articleDAO" class="edu.calrozo.dao.ArticleDAO"/>
<html>
<head><title>首页</title></head>
<body>
<p><c:choose><c:when test="${empty user}"><a href="login.jsp">登录</a> <a href="register.jsp">注册</a></c:when>
<c:otherwise>${user.name} <a href="admin/index.jsp">管理</a></c:otherwise></c:choose></p>
<p>${param.msg}</p>
<%@ include file="/WEB-INF/side.jspf"%>
<h2><a href="headline.jsp">${headline.title}</a></h2>
<p>${headline.intro}</p>
<h3>最新文章</h3>
<c:forEach items="${articleDAO.getTopArticles('10')}" var="a">
<a href="article.jsp?aid=${a.aid}">${StringSub.stringformat(a.title, 40)}</a><br>
</c:forEach>
<c:forEach items="${boardList}" var="b">
<h3><a href="listAll.jsp?bid=${b.bid}">${b.name}</a></h3>
<c:forEach items="${articleDAO.getTopArticles('5', b.bid)}" var="a">
<a href="article.jsp?aid=${a.aid}">${StringSub.stringformat(a.title, 40)}</a><br>
</c:forEach>
</c:forEach>
</body>
</html>
