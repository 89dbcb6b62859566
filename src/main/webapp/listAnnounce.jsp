<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="edu.calrozo.common.StringSub"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
<head><title>通知</title></head>
<body>
<%@ include file="/WEB-INF/side.jspf"%>
<c:forEach items="${announceList}" var="n">
<h3>${n.title}</h3>
<p>${n.ntime}</p>
<div>${n.content}</div>
</c:forEach>
<a href="listAnnounce.jsp?strpage=${prePage}">上一页</a> <a href="listAnnounce.jsp?strpage=${nextPage}">下一页</a>
</body>
</html>
