/*
 * Holds a subject name that ask inserts verbatim into SPARQL.
 */
package com.jaltarex.rdf.model;

public class RDFRepoSubject {

	private final String name;

	public RDFRepoSubject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
