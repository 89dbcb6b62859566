<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" import="edu.calrozo.common.StringSub"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<html>
<head><title>${introduce.name}</title></head>
<body>
<%@ include file="/WEB-INF/side.jspf"%>
<h2>${introduce.name}</h2>
<div>${introduce.content}</div>
</body>
</html>
