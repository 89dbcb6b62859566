<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="edu.calrozo.common.StringSub"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
<head><title>${article.title}</title></head>
<body>
<%@ include file="/WEB-INF/side.jspf"%>
<h2>${article.title}</h2>
<p>版块：${article.board.name} 作者：${article.author.name} 时间：${article.atime}</p>
<div>${article.content}</div>
</body>
</html>
