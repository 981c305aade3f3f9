/*
 * Standalone entry point that runs Manage.test, letting its repository, I/O and query exceptions
 * propagate out of main.
 */
package com.vellabex.test;

import com.vellabex.rdf.Manage;

import java.io.IOException;

import org.openrdf.query.MalformedQueryException;
import org.openrdf.query.QueryEvaluationException;
import org.openrdf.repository.RepositoryException;

public class Test {
	public static void main(String[] args) throws RepositoryException, IOException, MalformedQueryException, QueryEvaluationException {
		Manage.test();
	}
}
