/*
 * Struts action that loads, creates, saves and deletes one contact through Hibernate and mirrors
 * each saved or deleted contact into the Lucene index in SearchEngine. Setting contactId loads the
 * contact as the model. input() and save() treat an id of 0 as a new contact. The Hibernate
 * session is taken once per action object, and save() and doDelete() get it again if it is no
 * longer open.
 */
package actions;

import com.opensymphony.xwork2.ActionSupport;

import model.Contact;
import model.HibernateUtil;

import org.hibernate.Session;

import searchengine.SearchEngine;

public class CRUD_Contact extends ActionSupport {

	private Contact contact;
	private long contactId;
	private Session session = HibernateUtil.getSessionFactory()
										   .getCurrentSession();

	// Model
	public Contact getModel() {
		return contact;
	}
	public void setModel(Contact model) {
		contact = model;
	}

	// ContactId
	public long getContactId() {
		return contactId;
	}
	/**
	 * Besides storing the id, this loads the matching contact in its own transaction and replaces
	 * any model set before it. If no row has that id, uniqueResult gives null.
	 */
	public void setContactId(long contactId) {
		this.contactId = contactId;
		session.beginTransaction();
		contact = (Contact) session.createQuery("from Contact where id = " + this.getContactId()).uniqueResult();
		session.getTransaction().commit();
	}
	
	// Actions
    public String view() {
        return "view";
    }
    public String input() {
    	// Bei contactId = 0 => neuer Kontakt
    	if (this.getContactId() == 0) {
    		contact = new Contact();
    	}
        return "input";
    }
    public String delete() {
        return "delete";
    }
	public String save() {
		// Gets the current session again if the stored one is closed, so the transaction below
		// does not start on a closed session.
		if(!session.isOpen()) {
			session = HibernateUtil.getSessionFactory().getCurrentSession();
		}
		session.beginTransaction();
		// Save - Update unterscheiden:
		if (this.getContactId() == 0) {
			session.save(this.getModel());
			try {
				SearchEngine.addContact(this.getModel());
			} catch (Exception e) {
				System.out.println(e.getClass() + ": " + e.getMessage());
			}
		} else {
			session.update(this.getModel());
			try {
				SearchEngine.updateContact(this.getModel());
			} catch (Exception e) {
				System.out.println(e.getClass() + ": " + e.getMessage());
			}
		}
		session.getTransaction().commit();
	    return "view";
	}
	/**
	 * Unlike delete(), which only returns a result name, this removes the model from both the
	 * database and the index.
	 */
	public String doDelete() {
		if(!session.isOpen()) {
			session = HibernateUtil.getSessionFactory().getCurrentSession();
		}
		session.beginTransaction();
		session.delete(this.getModel());
		try {
			SearchEngine.deleteContact(this.getModel());
		} catch (Exception e) {
			System.out.println(e.getClass() + ": " + e.getMessage());
		}
		session.getTransaction().commit();
	    return "redirect";
	}
}
