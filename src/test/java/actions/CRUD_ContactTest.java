/*
 * Runs the CRUD_Contact actions through Struts with request parameters like the ones the form
 * sends. It then checks the result names, the model and the search index after save, view, edit
 * and delete. Before each test the listener builds the index from the database, as at web-app
 * start, and after each test it closes the index, so one test's index never carries into the next.
 */
package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.opensymphony.xwork2.ActionProxy;

import searchengine.SearchEngine;
import searchengine.SearchEngineListener;

public class CRUD_ContactTest extends StrutsJUnit4TestCase<CRUD_Contact> {

	private String result;

	private SearchEngineListener listener = new SearchEngineListener();

	// Der Index wie beim Start und Stopp der Web-App
	@Before
	public void setupIndex() {
		listener.contextInitialized(null);
	}

	@After
	public void destroyIndex() {
		listener.contextDestroyed(null);
	}

	// Eine Anfrage mit Parametern, wie das Formular sie sendet
	private CRUD_Contact run(String uri, String... parameters) throws Exception {
		// Reset before each request so that several actions can run in one test method.
		finishExecution();
		// Parameters come as name and value pairs: run(uri, "contactId", "5") sets one parameter,
		// and an odd count reads past the end of the array.
		for (int i = 0; i < parameters.length; i += 2) {
			request.setParameter(parameters[i], parameters[i + 1]);
		}
		ActionProxy proxy = getActionProxy(uri);
		result = proxy.execute();
		return (CRUD_Contact) proxy.getAction();
	}

	@Test
	public void contactIsSavedEditedAndDeletedWithItsIndex() throws Exception {
		// The database is not cleared in this class, so a city that is unique to each run makes
		// the search hit only this test's contact.
		String city = "Stadt" + System.nanoTime();
		String id = run("/saveContact.action", "contactId", "0", "model.firstName", "Max",
						"model.lastName", "Mustermann", "model.city", city).getModel().getId().toString();
		assertEquals("view", result);
		assertEquals(id, SearchEngine.findContacts(city).get(0).getId().toString());

		assertEquals("Mustermann", run("/viewContact.action", "contactId", id).getModel().getLastName());
		assertEquals("view", result);
		assertEquals(city, run("/inputContact.action", "contactId", id).getModel().getCity());
		assertEquals("input", result);

		run("/saveContact.action", "contactId", id, "model.firstName", "Max", "model.lastName", "Mustermann",
			"model.city", "Neu" + city);
		assertEquals("view", result);
		// The old city finds nothing, so saving an existing contact replaced its index entry
		// rather than adding a second one.
		assertTrue(SearchEngine.findContacts(city).isEmpty());
		assertEquals("Neu" + city, run("/viewContact.action", "contactId", id).getModel().getCity());

		// The delete action only shows the confirmation, so the contact is still indexed. Only
		// doDelete removes it from the index and the database.
		run("/deleteContact.action", "contactId", id);
		assertEquals("delete", result);
		assertEquals(1, SearchEngine.findContacts("Neu" + city).size());

		run("/doDeleteContact.action", "contactId", id);
		assertEquals("redirect", result);
		assertTrue(SearchEngine.findContacts("Neu" + city).isEmpty());
		assertNull(run("/viewContact.action", "contactId", id).getModel());
	}

	@Test
	public void inputWithoutIdGivesEmptyContact() throws Exception {
		assertNull(run("/inputContact.action").getModel().getId());
		assertEquals("input", result);
	}
}
