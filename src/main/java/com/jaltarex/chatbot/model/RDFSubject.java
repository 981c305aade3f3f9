/*
 * Immutable holder for the subject word found in a parsed sentence.
 */
package com.jaltarex.chatbot.model;

public class RDFSubject {
	
	private final String name;

	public RDFSubject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
}
