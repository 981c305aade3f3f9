/*
 * Connects to the "procurement" repository of a Sesame server over HTTP, runs a SPARQL query that
 * matches every triple, and prints the s, p and o bindings of each row on one line, separated by
 * spaces. The repository, connection and result are opened in that order and released in reverse
 * order in the finally block.
 */
package com.vellabex.rdf;

import org.openrdf.query.BindingSet;
import org.openrdf.query.MalformedQueryException;
import org.openrdf.query.QueryEvaluationException;
import org.openrdf.query.QueryLanguage;
import org.openrdf.query.TupleQueryResult;
import org.openrdf.repository.RepositoryConnection;
import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.http.HTTPRepository;

/**
 * Check of the procurement RDF store: prints every statement of the repository, one per line.
 */
public class Manage {

	public static void test() throws RepositoryException,
			MalformedQueryException, QueryEvaluationException {
		HTTPRepository repo = new HTTPRepository(
				"http://localhost:8080/openrdf-sesame/", "procurement");
		repo.initialize();
		RepositoryConnection con = repo.getConnection();
		// Stays null until evaluation succeeds, so the finally block closes it only if the query
		// actually ran.
		TupleQueryResult result = null;
		try {
			result = con.prepareTupleQuery(QueryLanguage.SPARQL,
					"SELECT ?s ?p ?o WHERE { ?s ?p ?o }").evaluate();
			while (result.hasNext()) {
				BindingSet bindingSet = result.next();
				System.out.println(bindingSet.getValue("s") + " "
						+ bindingSet.getValue("p") + " "
						+ bindingSet.getValue("o"));
			}
		} finally {
			if (result != null) {
				result.close();
			}
			// Closed after the result, which reads through this connection, and before the
			// repository is shut down.
			con.close();
			repo.shutDown();
		}
	}
}
