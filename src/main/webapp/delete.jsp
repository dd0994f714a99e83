<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Kontakt löschen</title></head>
<body>
<p><s:property value="model.firstName"/> <s:property value="model.lastName"/> löschen?</p>
<form action="doDeleteContact.action" method="post">
	<input type="hidden" name="contactId" value="<s:property value="contactId"/>">
	<input type="submit" value="Löschen">
</form>
<a href="viewContact.action?contactId=<s:property value="contactId"/>">Zurück</a>
</body>
</html>
