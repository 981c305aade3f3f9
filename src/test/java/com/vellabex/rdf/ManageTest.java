/*
 * Stores one statement through ProcurementRDFRepository, runs com.vellabex.test.Test.main with
 * System.out redirected to a buffer, and checks that the statement was printed.
 */
package com.vellabex.rdf;

import static org.junit.Assert.assertTrue;

import com.jaltarex.rdf.ProcurementRDFRepository;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Needs the Sesame server of server/start.sh. */
public class ManageTest {

	@Test
	public void testProgramPrintsStoredStatements() throws Exception {
		new ProcurementRDFRepository("http://localhost:8080/openrdf-sesame/", "procurement")
				.addAttribute("ManageTestEntity", "description", "listed by Manage");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The original stream is kept so that the finally block can restore it even if main
		// throws.
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			com.vellabex.test.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Expected form: subject and predicate URIs without angle brackets, the literal in quotes,
		// and single spaces between them.
		assertTrue(printed.toString().contains("http://com.jaltarex.rdf/ManageTestEntity http://com.jaltarex.rdf/description \"listed by Manage\""));
	}
}
