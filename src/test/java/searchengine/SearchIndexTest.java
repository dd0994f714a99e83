/*
 * Tests SearchEngine directly against the database, without Struts. Each test first empties the
 * Contact table and sets up a fresh index, and closes the index afterwards. Contacts are stored
 * through helpers that each run one transaction, and the tests check both bulk population and that
 * single add, update and delete calls keep the index in step.
 */
package searchengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import model.Contact;
import model.HibernateUtil;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SearchIndexTest {

	private static Contact contact(String firstName, String lastName, String city) {
		Contact contact = new Contact();
		contact.setFirstName(firstName);
		contact.setLastName(lastName);
		contact.setCity(city);
		return store(contact);
	}

	// Speichert einen neuen oder geänderten Kontakt in der Datenbank
	private static Contact store(Contact contact) {
		// saveOrUpdate inserts when the id is null and updates otherwise. The commit gives a new
		// contact its id, which the caller reads from the returned object.
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.saveOrUpdate(contact);
		session.getTransaction().commit();
		return contact;
	}

	@Before
	public void setUp() throws Exception {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.createQuery("delete from Contact").executeUpdate();
		session.getTransaction().commit();
		SearchEngine.setupIndex();
	}

	@After
	public void tearDown() throws Exception {
		SearchEngine.destroyIndex();
	}

	@Test
	public void populateIndexFindsStoredContactsSortedByName() throws Exception {
		contact("Max", "Mustermann", "Berlin");
		contact("Erika", "Beispiel", "Berlin");
		contact("Anna", "Mustermann", "Berlin");
		contact("Otto", "Normal", "Köln");
		SearchEngine.populateIndex();

		// Lowercase berlin matches Berlin. The expected order shows sorting by last name, then
		// first name: Beispiel, then Mustermann Anna before Mustermann Max.
		List<Contact> results = SearchEngine.findContacts("berlin");
		assertEquals(3, results.size());
		assertEquals("Beispiel", results.get(0).getLastName());
		assertEquals("Anna", results.get(1).getFirstName());
		assertEquals("Max", results.get(2).getFirstName());
		assertTrue(SearchEngine.findContacts("Hamburg").isEmpty());
	}

	@Test
	public void indexFollowsAddUpdateAndDelete() throws Exception {
		Contact contact = contact("Max", "Mustermann", "Berlin");
		// Storing does not touch the index, and populateIndex is not called in this test, so the
		// contact is added to the index explicitly.
		SearchEngine.addContact(contact);
		assertEquals(contact.getId(), SearchEngine.findContacts("Mustermann").get(0).getId());

		contact.setCity("Hamburg");
		SearchEngine.updateContact(store(contact));
		assertEquals(1, SearchEngine.findContacts("Hamburg").size());
		assertTrue(SearchEngine.findContacts("Berlin").isEmpty());

		SearchEngine.deleteContact(contact);
		assertTrue(SearchEngine.findContacts("Mustermann").isEmpty());
	}
}
