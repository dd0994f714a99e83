/*
 * Runs the whole index lifecycle once: create it, fill it from the database, search for
 * "Mustermann", print each match, then close the writer, printing any exception's class and
 * message.
 */
package searchengine.test;

import java.util.List;

import model.Contact;

import searchengine.SearchEngine;

public class SearchEngineTest {
	
	public static void main(String[] args) {
	
		try {
			SearchEngine.setupIndex();
			SearchEngine.populateIndex();
	
			List<Contact> results = SearchEngine.findContacts("Mustermann");
			for (Contact c : results) {
				System.out.println(c.toString());
			}
			
			SearchEngine.destroyIndex();
			
		} catch (Exception e) {
			System.out.println("Exception: " +
							   e.getClass().getName() + ": " +
							   e.getMessage());
		}
	}

}
