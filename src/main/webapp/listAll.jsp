<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="edu.calrozo.common.StringSub"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
<head><title>文章列表</title></head>
<body>
<%@ include file="/WEB-INF/side.jspf"%>
<c:forEach items="${articleList}" var="a">
<p><a href="article.jsp?aid=${a.aid}">${a.title}</a> ${a.board.name} ${a.author.name} ${a.atime}</p>
</c:forEach>
<a href="listAll.jsp?bid=${bid}&strpage=${prePage}">上一页</a> <a href="listAll.jsp?bid=${bid}&strpage=${nextPage}">下一页</a>
</body>
</html>
