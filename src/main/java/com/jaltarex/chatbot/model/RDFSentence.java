/*
 * Collects parsed tuples in insertion order; getTuples returns the live list, not a copy.
 */
package com.jaltarex.chatbot.model;

import java.util.ArrayList;
import java.util.List;

public class RDFSentence {
	private List<RDFTuple> rdfTuples = new ArrayList<RDFTuple>();

	public List<RDFTuple> getTuples() {
		return rdfTuples;
	}
	
	public void addSubjectPredicateObject(RDFTuple rdfTuple) {
		rdfTuples.add(rdfTuple);
	}
	
}
