/*
 * Immutable holder for a related-entity word that becomes a tuple's object.
 */
package com.jaltarex.chatbot.model;

public class RDFObject {
	
	private final String name;

	public RDFObject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	
	
}
