/*
 * Stores procurement facts as RDF triples in a repository reached over HTTP and answers simple
 * SPARQL questions about them. The constructor opens the repository once. Each method that adds
 * triples builds its URIs by appending names to one shared base namespace, opens its own
 * connection, adds the triples and closes the connection in a finally block. ask turns an
 * RDFQuestion into one SELECT over ?o and returns the first binding, or an error code, as a JSON
 * string.
 */
package com.jaltarex.rdf;

import com.jaltarex.rdf.model.RDFQuestion;
import com.jaltarex.rdf.model.RDFRepoTuple;

import org.json.JSONObject;
import org.openrdf.model.URI;
import org.openrdf.model.Value;
import org.openrdf.model.ValueFactory;
import org.openrdf.query.BindingSet;
import org.openrdf.query.QueryLanguage;
import org.openrdf.query.TupleQuery;
import org.openrdf.query.TupleQueryResult;
import org.openrdf.repository.RepositoryConnection;
import org.openrdf.repository.RepositoryException;
import org.openrdf.repository.http.HTTPRepository;

public class ProcurementRDFRepository {
	private final String repositoryEndpoint;
	private final String repositoryName;
	/**
	 * Created and initialized in the constructor and shared by every method, each of which opens
	 * and closes its own connection.
	 */
	private HTTPRepository repo;

	public ProcurementRDFRepository(String repositoryEndpoint,
			String repositoryName) throws Exception {
		this.repositoryEndpoint = repositoryEndpoint;
		this.repositoryName = repositoryName;
		repo = new HTTPRepository(repositoryEndpoint, repositoryName);
		repo.initialize();
	}

	public void bootstrapRepository() {
		ValueFactory f = repo.getValueFactory();
		String uri = "http://com.jaltarex.rdf/isa";
		f.createURI(uri);
		uri = "http://com.jaltarex.rdf/isAbstract";
		f.createURI(uri);
	}

	/**
	 * Adds two triples: an isa link to the parent and an isAbstract boolean literal. Names are
	 * appended unescaped, so the null parent that Bootstrap passes for the root Entity becomes the
	 * text null in the parent URI.
	 */
	public void createEntity(String entityName, String parentEntityName,
			boolean isAbstractBoolean) throws Exception {

		String url = "http://com.jaltarex.rdf/";
		ValueFactory f = repo.getValueFactory();
		URI isa = f.createURI(url + "isa");
		URI isAbstract = f.createURI(url + "isAbstract");
		URI entity = f.createURI(url + entityName);
		URI parentEntity = f.createURI(url + parentEntityName);
		RepositoryConnection con = repo.getConnection();
		try {

			con.add(entity, isa, parentEntity);
			con.add(entity, isAbstract, f.createLiteral(isAbstractBoolean));
		} catch (Exception e) {
			throw e;
		} finally {
			con.close();
		}
	}

	/**
	 * Stores value as a literal under the predicate named by attribute; a second call with another
	 * value adds another triple.
	 */
	public void addAttribute(String entity, String attribute, String value)
			throws RepositoryException {
		String url = "http://com.jaltarex.rdf/";
		ValueFactory f = repo.getValueFactory();

		URI entityURI = f.createURI(url + entity);
		URI attributeURI = f.createURI(url + attribute);
		RepositoryConnection con = repo.getConnection();
		try {

			con.add(entityURI, attributeURI, f.createLiteral(value));

		} catch (Exception e) {
			throw e;
		} finally {
			con.close();
		}
	}

	/**
	 * Creates the order node at PurchaseOrder/orderId, typed with isa, with the raw id stored as a
	 * hasId literal.
	 */
	public void addPurchaseOrder(String orderId) throws RepositoryException {
		String url = "http://com.jaltarex.rdf/";
		ValueFactory f = repo.getValueFactory();
		URI isaURI = f.createURI(url + "isa");
		URI hasId = f.createURI(url + "hasId");

		URI purchaseOrderURI = f.createURI(url + "PurchaseOrder");
		URI purchaseOrder = f.createURI(url + "PurchaseOrder" + "/" + orderId);
		RepositoryConnection con = repo.getConnection();
		try {
			con.add(purchaseOrder, isaURI, purchaseOrderURI);
			con.add(purchaseOrder, hasId, f.createLiteral(orderId));
		} catch (Exception e) {
			throw e;
		} finally {
			con.close();
		}
	}

	/**
	 * Adds a has link from the order to the attribute predicate, so the attribute names can be
	 * listed, and then stores the value under that same predicate.
	 */
	public void addPurchaseOrderAttributes(String orderId,
			String attributeName, String attributeKey)
			throws RepositoryException {
		String url = "http://com.jaltarex.rdf/";
		ValueFactory f = repo.getValueFactory();

		URI has = f.createURI(url + "has");
		URI attributeURI = f.createURI(url + attributeName);

		URI purchaseOrder = f.createURI(url + "PurchaseOrder" + "/" + orderId);
		// Declared outside the try so that the finally block can skip close when getConnection
		// itself failed.
		RepositoryConnection con = null;
		try {
			con = repo.getConnection();
			con.add(purchaseOrder, has, attributeURI);
			con.add(purchaseOrder, attributeURI, f.createLiteral(attributeKey));
		} catch (Exception e) {
			throw e;
		} finally {
			if (con != null) {
				con.close();
			}
		}
	}

	/**
	 * Also adds the order's isa and hasId triples, then links order and item both ways with has
	 * and belongsTo. The item node path uses fnSku alone, while its hasId joins both ids: orderId1
	 * and fnSku1 give orderId1_fnSku1.
	 */
	public void addPurchaseOrderItem(String orderId, String fnSku)
			throws Exception {
		String url = "http://com.jaltarex.rdf/";
		ValueFactory f = repo.getValueFactory();

		URI isaURI = f.createURI(url + "isa");
		URI hasId = f.createURI(url + "hasId");
		URI has = f.createURI(url + "has");
		URI belongsTo = f.createURI(url + "belongsTo");

		URI purchaseOrderURI = f.createURI(url + "PurchaseOrder");
		URI purchaseOrder = f.createURI(url + "PurchaseOrder" + "/" + orderId);

		URI purchaseOrderItemURI = f.createURI(url + "PurchaseOrderItem");
		URI purchaseOrderItem = f.createURI(url + "PurchaseOrderItem" + "/"
				+ fnSku);
		RepositoryConnection con = null;
		try {
			con = repo.getConnection();
			con.add(purchaseOrder, isaURI, purchaseOrderURI);
			con.add(purchaseOrderItem, isaURI, purchaseOrderItemURI);

			con.add(purchaseOrder, hasId, f.createLiteral(orderId));
			con.add(purchaseOrderItem, hasId,
					f.createLiteral(orderId + "_" + fnSku));
			con.add(purchaseOrder, has, purchaseOrderItem);
			con.add(purchaseOrderItem, belongsTo, purchaseOrder);
		} catch (Exception e) {
			throw e;
		} finally {
			if (con != null) {
				con.close();
			}
		}
	}

	/**
	 * Same two-triple pattern as addPurchaseOrderAttributes, applied to the item node, which is
	 * addressed by fnSku alone.
	 */
	public void addPurchaseOrderItemAttribute(String orderId, String fnSku,
			String attributeName, String attributeKey)
			throws RepositoryException {
		String url = "http://com.jaltarex.rdf/";
		ValueFactory f = repo.getValueFactory();

		URI has = f.createURI(url + "has");
		URI attributeURI = f.createURI(url + attributeName);

		URI purchaseOrder = f.createURI(url + "PurchaseOrder" + "/" + orderId);
		URI purchaseOrderItem = f.createURI(url + "PurchaseOrderItem" + "/"
				+ fnSku);
		RepositoryConnection con = null;
		try {
			con = repo.getConnection();
			con.add(purchaseOrderItem, has, attributeURI);
			con.add(purchaseOrderItem, attributeURI, f.createLiteral(attributeKey));
		} catch (Exception e) {
			throw e;
		} finally {
			if (con != null) {
				con.close();
			}
		}
	}

	/**
	 * Joins every tuple into one WHERE clause in list order. Names are inserted verbatim, so they
	 * must already be valid SPARQL terms.
	 */
	public String ask(RDFQuestion question) throws Exception {

		repo.initialize();

		RepositoryConnection con = repo.getConnection();

		String queryString = "SELECT ?o WHERE { ";
		for (RDFRepoTuple rdfRepoTuple : question.getTuples()) {
			String rdfSubject = rdfRepoTuple.getRDFSubject().getName();
			String rdfPredicate = rdfRepoTuple.getRDFPredicate().getName();
			// A missing object becomes ?o, the only selected variable: subject S, predicate P and
			// no object give SELECT ?o WHERE { S P ?o . }.
			String rdfObject = (rdfRepoTuple.getRDFObject() != null) ? rdfRepoTuple
					.getRDFObject().getName() : "?o";
			queryString += rdfSubject + " " + rdfPredicate + " " + rdfObject
					+ " . ";
		}
		queryString += "}";

		System.out.println("Log - ProcurementRDFRepositoryClient.class SPARQL query = "
				+ queryString);

		TupleQueryResult result = null;
		Value valueOfO = null;
		try {
			TupleQuery tupleQuery = con.prepareTupleQuery(QueryLanguage.SPARQL,
					queryString);
			result = tupleQuery.evaluate();

			// Only the first row is read. On an empty result next() throws, and the catch turns
			// that into the 404 error reply.
			BindingSet bindingSet = result.next();
			valueOfO = bindingSet.getValue("o");
		} catch (Exception e) {
			return getJSONErrorString("404");
		} finally {
			if (result != null) {
				result.close();
			}
			con.close();
		}

		// The type label depends only on the tuple count: one tuple reports PurchaseOrder, any
		// other count PurchaseOrderItem.
		if (question.getTuples().size() == 1) {
			String[] answers = { valueOfO.toString() };
			return getJSONString("PurchaseOrder", null, answers);
		} else {
			String[] answers = { valueOfO.toString() };
			return getJSONString("PurchaseOrderItem", null, answers);
		}
	}

	/* Util methods */
	private String getJSONString(String entityType, String entityId,
			String[] answers) throws Exception {
		// Both calls from ask pass a null id.
		JSONObject object = new JSONObject();
		object.put("EntityType", entityType);
		object.put("EntityId", entityId);
		object.accumulate("Answer", answers);
		return object.toString();
	}

	private String getJSONErrorString(String errorCode) throws Exception {
		JSONObject object = new JSONObject();
		object.put("Error", errorCode);
		return object.toString();
	}

}
