/*
 * Holds a predicate name that ask inserts verbatim into SPARQL.
 */
package com.jaltarex.rdf.model;

public class RDFRepoPredicate {

	private final String name;

	public RDFRepoPredicate(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
