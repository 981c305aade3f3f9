/*
 * Seeds the repository with sample data: an abstract Entity root with PurchaseOrder and
 * PurchaseOrderItem beneath it, a description for PurchaseOrder, order orderId1 with vendorCode
 * and FC values, and item fnSku1 with cost and quantity. main must run first, because it creates
 * the static repository that every helper writes through.
 */
package com.jaltarex.rdf.bootstrap;

import com.jaltarex.rdf.ProcurementRDFRepository;

import org.json.JSONException;
import org.openrdf.query.MalformedQueryException;
import org.openrdf.query.QueryEvaluationException;
import org.openrdf.repository.RepositoryException;

public class Bootstrap {

	/**
	 * Assigned only in main, so calling a helper before main throws NullPointerException.
	 */
	private static ProcurementRDFRepository repo;

	public static void main(String[] args) throws Exception {

		repo = new ProcurementRDFRepository(
				"http://localhost:8080/openrdf-sesame/", "procurement");

		// Runs the seeding steps in sequence; an exception from any step stops the steps after it.
		createEntities();
		addAttributesToEntities();
		addPurchaseOrderAndAttributes();
		addPurchaseOrderItemAndAttributes();
	}

	public static void createEntities() throws Exception {
		String entity = "Entity";
		String purchaseOrderEntity = "PurchaseOrder";
		String purchaseOrderItemEntity = "PurchaseOrderItem";
		repo.createEntity(entity, null, true);
		repo.createEntity(purchaseOrderEntity, entity, false);
		repo.createEntity(purchaseOrderItemEntity, entity, false);
	}

	public static void addAttributesToEntities() throws RepositoryException {
		String purchaseOrderEntity = "PurchaseOrder";
		repo.addAttribute(purchaseOrderEntity, "description",
				"A PurchaseOrder is an agreement");
	}

	public static void addPurchaseOrderAndAttributes()
			throws RepositoryException {
		repo.addPurchaseOrder("orderId1");
		repo.addPurchaseOrderAttributes("orderId1", "vendorCode", "ING");
		repo.addPurchaseOrderAttributes("orderId1", "FC", "UTX");
	}

	public static void addPurchaseOrderItemAndAttributes() throws Exception {
		repo.addPurchaseOrderItem("orderId1", "fnSku1");
		repo.addPurchaseOrderItemAttribute("orderId1", "fnSku1", "cost", "5");
		repo.addPurchaseOrderItemAttribute("orderId1", "fnSku1", "quantity",
				"100");
	}

	public static void testOneWordAnswers() throws RepositoryException,
			MalformedQueryException, QueryEvaluationException, JSONException {
	}

}
