/*
 * Maps lower-case words a user may type to the repository URIs they mean. Several synonyms, such
 * as po, item, asin and fnsku, share one URI.
 */
package com.jaltarex.rdf.model;

import java.util.HashMap;

public class Concepts {
	private static final HashMap<String, String> map = new HashMap<String, String>() {
		{
			put("purchaseorder", "http://com.jaltarex.rdf/PurchaseOrder");
			put("po", "http://com.jaltarex.rdf/PurchaseOrder");
			put("purchaseorderitem",
					"http://com.jaltarex.rdf/PurchaseOrderItem");
			put("item", "http://com.jaltarex.rdf/PurchaseOrderItem");
			put("poitem", "http://com.jaltarex.rdf/PurchaseOrderItem");
			put("asin", "http://com.jaltarex.rdf/PurchaseOrderItem");
			put("fnsku", "http://com.jaltarex.rdf/PurchaseOrderItem");
			put("vendor", "http://com.jaltarex.rdf/vendorCode");
			put("quantity", "http://com.jaltarex.rdf/quantity");
			put("fc", "http://com.jaltarex.rdf/FC");
			put("belongsto", "http://com.jaltarex.rdf/belongsTo");
			put("cost", "http://com.jaltarex.rdf/cost");
		}
	};

	/**
	 * Lower-cases the input first, so PO and po match alike. An unknown word returns null, and a
	 * null argument throws NullPointerException.
	 */
	public static String getURI(String concept) {
		return map.get(concept.toLowerCase());
	}
}
