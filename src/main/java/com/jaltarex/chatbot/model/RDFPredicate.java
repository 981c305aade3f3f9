/*
 * Immutable holder for a predicate word, or the fixed "belongsTo" link.
 */
package com.jaltarex.chatbot.model;

public class RDFPredicate {
	
	private final String name;

	public RDFPredicate(String name) {
		super();
		this.name = name;
	}

	public String getName() {
		return name;
	}

	
	
	
}
