/*
 * Holds the ordered triple patterns of one question. getTuples returns the live list, whose order
 * and size ask reads.
 */
package com.jaltarex.rdf.model;

import java.util.ArrayList;
import java.util.List;

public class RDFQuestion {

	private List<RDFRepoTuple> rdfTuples = new ArrayList<RDFRepoTuple>();

	public List<RDFRepoTuple> getTuples() {
		return rdfTuples;
	}

	public void addSubjectPredicateObject(RDFRepoTuple rdfTuple) {
		rdfTuples.add(rdfTuple);
	}

}
