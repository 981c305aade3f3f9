/*
 * Turns a parsed sentence of one or two tuples into an RDFQuestion whose subject, predicate and
 * object are angle-bracketed URIs. Each word is first joined under a concept URI by addIdentifier
 * and then wrapped by decorateURI, in that order. A sentence with any other number of tuples gives
 * an empty question.
 */
package com.jaltarex.chatbot.model;

import com.jaltarex.rdf.model.Concepts;
import com.jaltarex.rdf.model.RDFQuestion;
import com.jaltarex.rdf.model.RDFRepoObject;
import com.jaltarex.rdf.model.RDFRepoPredicate;
import com.jaltarex.rdf.model.RDFRepoSubject;
import com.jaltarex.rdf.model.RDFRepoTuple;

public class Converter {

	/**
	 * With one tuple, the subject word is read as a purchase order. With two tuples, each subject
	 * is read as a purchase order item, and an object, when present, as a purchase order. For
	 * example, if Concepts gives U for "purchaseorderitem", subject fnSku1 becomes <U/fnSku1>. A
	 * tuple whose object is null gets a null repository object.
	 */
	public static RDFQuestion convertToRDFQuestion(RDFSentence rdfSentence) {
		RDFQuestion rdfQuestion = new RDFQuestion();
		if(rdfSentence.getTuples().size() == 1) {
			RDFTuple tuple = rdfSentence.getTuples().get(0);
			String subjectURI = Concepts.getURI("purchaseorder");
			subjectURI = addIdentifier(subjectURI, tuple.getRDFSubject().getName());
			subjectURI = decorateURI(subjectURI);
			String predicateURI = Concepts.getURI(tuple.getRDFPredicate().getName());
			predicateURI = decorateURI(predicateURI);
			RDFRepoTuple rdfRepoTuple = new RDFRepoTuple(new RDFRepoSubject(subjectURI), new RDFRepoPredicate(predicateURI), null);
			rdfQuestion.addSubjectPredicateObject(rdfRepoTuple);
		}else if (rdfSentence.getTuples().size() == 2) {
			for(RDFTuple tuple : rdfSentence.getTuples()) {
				if(tuple.getRDFObject() == null) {
					String subjectURI = Concepts.getURI("purchaseorderitem");
					subjectURI = addIdentifier(subjectURI, tuple.getRDFSubject().getName());
					subjectURI = decorateURI(subjectURI);
					String predicateURI = Concepts.getURI(tuple.getRDFPredicate().getName());
					predicateURI = decorateURI(predicateURI);
					RDFRepoTuple rdfRepoTuple = new RDFRepoTuple(new RDFRepoSubject(subjectURI), new RDFRepoPredicate(predicateURI), null);
					rdfQuestion.addSubjectPredicateObject(rdfRepoTuple);
				} else {
					String subjectURI = Concepts.getURI("purchaseorderitem");
					subjectURI = addIdentifier(subjectURI, tuple.getRDFSubject().getName());
					subjectURI = decorateURI(subjectURI);
					String predicateURI = Concepts.getURI(tuple.getRDFPredicate().getName());
					predicateURI = decorateURI(predicateURI);
					String objectURI = Concepts.getURI("purchaseorder");
					objectURI = addIdentifier(objectURI, tuple.getRDFObject().getName());
					objectURI = decorateURI(objectURI);
					RDFRepoTuple rdfRepoTuple = new RDFRepoTuple(new RDFRepoSubject(subjectURI), new RDFRepoPredicate(predicateURI), new RDFRepoObject(objectURI));
					rdfQuestion.addSubjectPredicateObject(rdfRepoTuple);
				}
			}
		}
		return rdfQuestion;
	}
	/**
	 * Brackets are added only after the identifier is joined, so they enclose the whole path.
	 */
	private static String decorateURI(String str) {
		return new StringBuilder("<").append(str).append(">").toString();
	}
	
	/**
	 * String.valueOf turns a null concept URI into the text "null" rather than throwing; the id is
	 * appended unchanged after a slash.
	 */
	private static String addIdentifier(String concept, String id) {
		return new StringBuilder(String.valueOf(concept)).append("/").append(id).toString();
	}
}
