<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Kontakt bearbeiten</title></head>
<body>
<s:form action="saveContact">
	<s:hidden name="contactId"/>
	<s:textfield name="model.firstName" label="Vorname"/>
	<s:textfield name="model.lastName" label="Nachname"/>
	<s:textfield name="model.street" label="Straße"/>
	<s:textfield name="model.zipCode" label="PLZ"/>
	<s:textfield name="model.city" label="Ort"/>
	<s:textfield name="model.telefon" label="Telefon"/>
	<s:textfield name="model.mobile" label="Mobil"/>
	<s:textfield name="model.email" label="E-Mail"/>
	<s:textfield name="model.comment" label="Kommentar"/>
	<s:submit value="Speichern"/>
</s:form>
</body>
</html>
