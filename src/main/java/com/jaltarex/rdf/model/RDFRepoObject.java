/*
 * Holds an object name that ask inserts verbatim into SPARQL.
 */
package com.jaltarex.rdf.model;

public class RDFRepoObject {

	private final String name;

	public RDFRepoObject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
