/*
 * Runs sentences through the parser and Converter and checks the repository tuples of the
 * resulting question: subjects, predicates and objects become URIs in angle brackets, and a null
 * object marks the value being asked for. One parser is built once and shared by every test.
 */
package com.jaltarex.chatbot.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaltarex.chatbot.model.Converter;
import com.jaltarex.chatbot.model.RDFSentence;
import com.jaltarex.chatbot.model.RDFTuple;
import com.jaltarex.rdf.model.RDFQuestion;
import com.jaltarex.rdf.model.RDFRepoTuple;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ParserTest {
	private static Parser parser;

	@BeforeClass
	public static void loadModel() {
		parser = new Parser();
	}

	@Test
	public void itemQuestionLinksTheItemToItsOrder() {
		RDFSentence sentence = parser.parse("cost of fnSku1 on orderId1");
		// The id after "on" becomes a second tuple that links the item to its PurchaseOrder with
		// belongsTo, so an item question holds two tuples.
		List<RDFRepoTuple> question = Converter.convertToRDFQuestion(sentence).getTuples();
		assertEquals(2, question.size());
		// An id asked about together with an order becomes a PurchaseOrderItem URI, while an id
		// asked about alone, as in the next test, becomes a PurchaseOrder URI.
		assertEquals("<http://com.jaltarex.rdf/PurchaseOrderItem/fnSku1>", question.get(0).getRDFSubject().getName());
		assertEquals("<http://com.jaltarex.rdf/cost>", question.get(0).getRDFPredicate().getName());
		assertNull(question.get(0).getRDFObject());
		assertEquals("<http://com.jaltarex.rdf/PurchaseOrderItem/fnSku1>", question.get(1).getRDFSubject().getName());
		assertEquals("<http://com.jaltarex.rdf/belongsTo>", question.get(1).getRDFPredicate().getName());
		assertEquals("<http://com.jaltarex.rdf/PurchaseOrder/orderId1>", question.get(1).getRDFObject().getName());
		// A noun that starts with w is no question word.
		RDFTuple weight = parser.parse("weight of fnSku1 on orderId1").getTuples().get(0);
		// Parser tuples still carry the bare words; only Converter turns them into URIs.
		assertEquals("weight", weight.getRDFPredicate().getName());
		assertEquals("fnSku1", weight.getRDFSubject().getName());
	}

	@Test
	public void orderQuestionAsStatementOrWithQuestionWord() {
		// The leading "what is the" must not change the result, so both phrasings give the same
		// single tuple.
		for (String sentence : new String[] { "FC on orderId1", "what is the FC on orderId1" }) {
			List<RDFRepoTuple> question = Converter.convertToRDFQuestion(parser.parse(sentence)).getTuples();
			// The sentence is the assertion message, so a failure names the input that broke.
			assertEquals(sentence, 1, question.size());
			assertEquals(sentence, "<http://com.jaltarex.rdf/PurchaseOrder/orderId1>", question.get(0).getRDFSubject().getName());
			assertEquals(sentence, "<http://com.jaltarex.rdf/FC>", question.get(0).getRDFPredicate().getName());
			assertNull(sentence, question.get(0).getRDFObject());
		}
	}

	@Test
	public void sentenceWithoutTuplesGivesEmptyQuestion() {
		// An RDFSentence with no tuples converts to a question whose tuple list is empty rather
		// than null.
		RDFQuestion question = Converter.convertToRDFQuestion(new RDFSentence());
		assertTrue(question.getTuples().isEmpty());
	}
}
