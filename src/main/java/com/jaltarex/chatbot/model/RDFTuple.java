/*
 * Subject, predicate and object set at construction. Parser leaves the object null for the main
 * tuple, and Converter relies on this to tell the two tuples apart.
 */
package com.jaltarex.chatbot.model;

public class RDFTuple {
	private RDFSubject rdfSubject;
	private RDFPredicate rdfPredicate;
	private RDFObject rdfObject;
	
	
	public RDFTuple(RDFSubject rdfSubject, RDFPredicate rdfPredicate, RDFObject rdfObject) {
		super();
		this.rdfSubject = rdfSubject;
		this.rdfPredicate = rdfPredicate;
		this.rdfObject = rdfObject;
	}

	public RDFSubject getRDFSubject() {
		return rdfSubject;
	}
	public RDFPredicate getRDFPredicate() {
		return rdfPredicate;
	}
	public RDFObject getRDFObject() {
		return rdfObject;
	}
	
}
