/*
 * Keeps an in-memory Lucene full-text index of contacts in two static fields shared by every
 * method. setupIndex must run first, because it creates the directory and the writer that the
 * other methods use. populateIndex fills the index from all contacts in the database. addContact,
 * updateContact and deleteContact keep it in step with single changes and commit each one.
 * findContacts searches the "contents" field, collects the stored ids of the hits, then loads
 * those contacts from the database sorted by name. destroyIndex closes the shared writer.
 */
package searchengine;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import model.Contact;
import model.HibernateUtil;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.LockObtainFailedException;
import org.apache.lucene.store.RAMDirectory;
import org.hibernate.Session;

public class SearchEngine {

    /**
     * The one writer all static methods use; it stays null until setupIndex runs.
     */
    private static IndexWriter writer;
    /**
     * The same directory is written by the writer and read by findContacts; its contents live only
     * as long as the JVM.
     */
    private static Directory ramDirectory;

    /**
     * Index initialisieren
     *
     * @throws CorruptIndexException
     * @throws LockObtainFailedException
     * @throws IOException
     */
    public static void setupIndex() throws CorruptIndexException,
                                           LockObtainFailedException,
                                           IOException {
    	// Index im Speicher
        ramDirectory = new RAMDirectory();

        // The true flag creates a new, empty index. UNLIMITED keeps every token of long field
        // values.
        writer = new IndexWriter(ramDirectory,
        						 new StandardAnalyzer(),
        						 true,
        						 IndexWriter.MaxFieldLength.UNLIMITED);
    }

    /**
     * Index mit Kontakten füllen
     *
     * @throws CorruptIndexException
     * @throws IOException
     */
    public static void populateIndex() throws CorruptIndexException, IOException {

    	Session dbSession = HibernateUtil.getSessionFactory().getCurrentSession();

    	// Kontakte suchen
		dbSession.beginTransaction();
		String dbQuery = "from Contact order by lastName, firstName";
		List<Contact> contacts = dbSession.createQuery(dbQuery).list();
		dbSession.getTransaction().commit();

		// Index hinzufügen
		for (Contact contact : contacts) {
			// Each add commits on its own, so n contacts cause n commits.
			addContact(contact);
		}
    }

    public static void destroyIndex() throws CorruptIndexException, IOException {
    	writer.close();
    }

    public static void addContact(Contact contact) throws CorruptIndexException, IOException {

    	// The contents text joins all properties with spaces. A null property turns into the word
    	// "null" through string concatenation and becomes searchable.
    	Document doc = new Document();

        // Inhalt zusammensetzen
        String contents = contact.getFirstName() + " " +
        				  contact.getLastName() + " " +
        				  contact.getStreet() + " " +
        				  contact.getZipCode() + " " +
        				  contact.getCity() + " " +
        				  contact.getTelefon() + " " +
        				  contact.getMobile() + " " +
        				  contact.getEmail() + " " +
        				  contact.getComment();

        // Felder mit Werten befüllen
    	// Feld: ID (speichern / ungeteilt indizieren, damit deleteContact sie findet)
        doc.add(new Field("id",
        				  contact.getId().toString(),
        				  Field.Store.YES,
        				  Field.Index.NOT_ANALYZED));
        // Feld: Inhalt (speichern und durchsuchen)
        doc.add(new Field("contents",
        				  contents,
        				  Field.Store.YES,
        				  Field.Index.ANALYZED));
        // Hinzufügen
        writer.addDocument(doc);
        // Committing makes the document visible to searchers opened afterwards, such as the one
        // findContacts creates.
        writer.commit();
    }
    
    public static void updateContact(Contact contact) throws CorruptIndexException, IOException {
    	// The stored id term finds the old document. If the add fails after the delete, the
    	// contact is missing from the index until it is added again.
    	deleteContact(contact);
    	addContact(contact);
    }

    public static void deleteContact(Contact contact) throws CorruptIndexException, IOException {
        // This is an exact match on the untokenized id field, so it removes every document with
        // that id, including duplicates from repeated adds.
        writer.deleteDocuments(new Term("id", contact.getId().toString()));
        writer.commit();
    }

    public static List<Contact> findContacts(String queryString) throws CorruptIndexException, IOException, ParseException {
    	
    	// A new searcher on each call sees all changes committed so far.
    	IndexSearcher is = new IndexSearcher(ramDirectory);
        Query query = new QueryParser("contents",
        							  new StandardAnalyzer())
        							  .parse(queryString);
        // Hits come in relevance order, but that order is lost because the database query below
        // sorts by name.
        Hits hits = is.search(query);

        // Gefundene Kontakte speichern
        List<Long> results = new LinkedList<Long>();
        for (int i=0; i < hits.length(); i++) {
          Document doc = hits.doc(i);
          long id = Long.parseLong(doc.get("id"));
          results.add(id);
        }
        is.close();
        
        // Kontakt-Liste laden
        List<Contact> contactList = null;

        // Nur laden, wenn Treffer vorhanden
        if (results.size() > 0) {
        	
	        Session dbSession = HibernateUtil.getSessionFactory().getCurrentSession();
	        
	        // Kontakte suchen
			StringBuffer commaList = new StringBuffer();
			// The ids are joined into a comma list; for example, ids 3, 7 and 12 give "3, 7, 12".
			boolean first = true;
			for (Long id : results) {
				if (!first) commaList.append(", ");
				else first = false;
				commaList.append(id);
			}
			// Ids that have no database row are simply not returned.
			String dbQuery = "from Contact where id in (" +
							 commaList.toString() +
							 ") order by lastName, firstName";
			dbSession.beginTransaction();
			contactList = dbSession.createQuery(dbQuery).list();
			dbSession.getTransaction().commit();
			return contactList;
        }

		// keine Treffer
		contactList = new LinkedList<Contact>();
		return contactList;
    }
}
