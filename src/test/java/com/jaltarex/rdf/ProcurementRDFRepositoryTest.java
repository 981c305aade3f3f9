/*
 * Asks a live store about an order id that is not stored and expects ask to return a JSON error
 * object instead of throwing.
 */
package com.jaltarex.rdf;

import static org.junit.Assert.assertEquals;

import com.jaltarex.chatbot.model.Converter;
import com.jaltarex.chatbot.model.RDFPredicate;
import com.jaltarex.chatbot.model.RDFSentence;
import com.jaltarex.chatbot.model.RDFSubject;
import com.jaltarex.chatbot.model.RDFTuple;

import org.junit.Test;

/** Needs the Sesame server of server/start.sh. */
public class ProcurementRDFRepositoryTest {

	@Test
	public void missingOrderAnswersError() throws Exception {
		ProcurementRDFRepository repo = new ProcurementRDFRepository("http://localhost:8080/openrdf-sesame/", "procurement");
		RDFSentence missingOrder = new RDFSentence();
		// Built by hand rather than parsed, with a null object marking the FC value being asked
		// for.
		missingOrder.addSubjectPredicateObject(new RDFTuple(new RDFSubject("orderIdRepoTestMissing"), new RDFPredicate("FC"), null));
		// The code 404 arrives as a JSON string, not as a number.
		assertEquals("{\"Error\":\"404\"}", repo.ask(Converter.convertToRDFQuestion(missingOrder)));
	}
}
