<% response.sendRedirect("inputContact.action"); %>
