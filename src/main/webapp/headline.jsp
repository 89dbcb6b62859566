<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="edu.calrozo.common.StringSub"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
<head><title>${headline.title}</title></head>
<body>
<%@ include file="/WEB-INF/side.jspf"%>
<h2>${headline.title}</h2>
<img src="${headline.img}" alt="${headline.title}">
<p>${headline.atime}</p>
<div>${headline.content}</div>
</body>
</html>
