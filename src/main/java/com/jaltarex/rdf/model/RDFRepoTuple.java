/*
 * Groups the subject, predicate and object of one question pattern. The object may be null, and
 * ask then queries for it as the variable ?o.
 */
package com.jaltarex.rdf.model;

public class RDFRepoTuple {

	private RDFRepoSubject rdfSubject;
	private RDFRepoPredicate rdfPredicate;
	private RDFRepoObject rdfObject;

	public RDFRepoTuple(RDFRepoSubject rdfSubject,
			RDFRepoPredicate rdfPredicate, RDFRepoObject rdfObject) {
		this.rdfSubject = rdfSubject;
		this.rdfPredicate = rdfPredicate;
		this.rdfObject = rdfObject;
	}

	public RDFRepoSubject getRDFSubject() {
		return rdfSubject;
	}

	public RDFRepoPredicate getRDFPredicate() {
		return rdfPredicate;
	}

	public RDFRepoObject getRDFObject() {
		return rdfObject;
	}

}
