<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Kontakt</title></head>
<body>
<h1><s:property value="model.firstName"/> <s:property value="model.lastName"/></h1>
<p>
	<s:property value="model.street"/><br>
	<s:property value="model.zipCode"/> <s:property value="model.city"/><br>
	Telefon: <s:property value="model.telefon"/><br>
	Mobil: <s:property value="model.mobile"/><br>
	E-Mail: <s:property value="model.email"/><br>
	<s:property value="model.comment"/>
</p>
<a href="inputContact.action?contactId=<s:property value="model.id"/>">Bearbeiten</a> |
<a href="deleteContact.action?contactId=<s:property value="model.id"/>">Löschen</a> |
<a href="inputContact.action">Neuer Kontakt</a>
</body>
</html>
