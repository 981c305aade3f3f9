/*
 * Runs Bootstrap.main against a live store, then parses an order question and an item question,
 * asks each through ProcurementRDFRepository, and compares the first answer with the expected
 * value.
 */
package com.jaltarex.rdf.bootstrap;

import static org.junit.Assert.assertEquals;

import com.jaltarex.chatbot.model.Converter;
import com.jaltarex.chatbot.parser.Parser;
import com.jaltarex.rdf.ProcurementRDFRepository;

import org.json.JSONObject;
import org.junit.Test;

/** Needs the Sesame server of server/start.sh. */
public class BootstrapTest {

	@Test
	public void sampleDataAnswersOrderAndItemQuestions() throws Exception {
		Bootstrap.main(new String[0]);
		Parser parser = new Parser();
		ProcurementRDFRepository repo = new ProcurementRDFRepository("http://localhost:8080/openrdf-sesame/", "procurement");
		// The expected strings keep their quotes because the answer element is the literal in
		// quoted form, for example "UTX" with the quotes included.
		assertEquals("\"UTX\"", answer(repo, parser, "FC on orderId1"));
		assertEquals("\"5\"", answer(repo, parser, "cost of fnSku1 on orderId1"));
	}

	private static String answer(ProcurementRDFRepository repo, Parser parser, String sentence) throws Exception {
		String json = repo.ask(Converter.convertToRDFQuestion(parser.parse(sentence)));
		// Only element 0 of the "Answer" array is read; any further answers are ignored.
		return new JSONObject(json).getJSONArray("Answer").getString(0);
	}
}
