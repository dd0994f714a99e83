package searchengine;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Baut den Index beim Start der Web-App aus der Datenbank auf und schließt ihn beim Stopp.
 */
public class SearchEngineListener implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		try {
			SearchEngine.setupIndex();
			SearchEngine.populateIndex();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void contextDestroyed(ServletContextEvent event) {
		try {
			SearchEngine.destroyIndex();
		} catch (IOException e) {
			System.out.println(e.getClass() + ": " + e.getMessage());
		}
	}
}
