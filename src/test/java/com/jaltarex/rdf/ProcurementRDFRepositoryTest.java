package com.jaltarex.rdf;

import static org.junit.Assert.assertEquals;

import com.jaltarex.chatbot.model.Converter;
import com.jaltarex.chatbot.model.RDFObject;
import com.jaltarex.chatbot.model.RDFPredicate;
import com.jaltarex.chatbot.model.RDFSentence;
import com.jaltarex.chatbot.model.RDFSubject;
import com.jaltarex.chatbot.model.RDFTuple;

import org.json.JSONObject;
import org.junit.Test;

/** Needs the Sesame server of server/start.sh. */
public class ProcurementRDFRepositoryTest {

	@Test
	public void answersStoredItemAttributeAndErrorForMissingOrder() throws Exception {
		ProcurementRDFRepository repo = new ProcurementRDFRepository("http://localhost:8080/openrdf-sesame/", "procurement");
		repo.addPurchaseOrderItem("orderIdRepoTest", "fnSkuRepoTest");
		repo.addPurchaseOrderItemAttribute("orderIdRepoTest", "fnSkuRepoTest", "quantity", "42");

		RDFSubject item = new RDFSubject("fnSkuRepoTest");
		RDFSentence itemSentence = new RDFSentence();
		itemSentence.addSubjectPredicateObject(new RDFTuple(item, new RDFPredicate("quantity"), null));
		itemSentence.addSubjectPredicateObject(new RDFTuple(item, new RDFPredicate("belongsTo"), new RDFObject("orderIdRepoTest")));
		JSONObject answer = new JSONObject(repo.ask(Converter.convertToRDFQuestion(itemSentence)));
		assertEquals("PurchaseOrderItem", answer.getString("EntityType"));
		assertEquals("\"42\"", answer.getJSONArray("Answer").getString(0));

		RDFSentence missingOrder = new RDFSentence();
		missingOrder.addSubjectPredicateObject(new RDFTuple(new RDFSubject("orderIdRepoTestMissing"), new RDFPredicate("FC"), null));
		assertEquals("{\"Error\":\"404\"}", repo.ask(Converter.convertToRDFQuestion(missingOrder)));
	}
}
