/*
 * Turns an English question into an RDFSentence using the Stanford lexicalized parser and its
 * collapsed typed dependencies. parse finds a predicate word, then the word joined to it by a
 * preposition relation as the subject. Any word joined to that subject by a further preposition
 * becomes the object of a belongsTo tuple. Each step feeds its word to the next, so a missing
 * predicate or subject leaves the later lookups empty. main runs one sample sentence through
 * Converter and asks a local Sesame repository.
 */
package com.jaltarex.chatbot.parser;

import com.jaltarex.chatbot.model.Converter;
import com.jaltarex.chatbot.model.RDFObject;
import com.jaltarex.chatbot.model.RDFPredicate;
import com.jaltarex.chatbot.model.RDFSentence;
import com.jaltarex.chatbot.model.RDFSubject;
import com.jaltarex.chatbot.model.RDFTuple;
import com.jaltarex.rdf.ProcurementRDFRepository;
import com.jaltarex.rdf.model.RDFQuestion;
import com.jaltarex.rdf.model.RDFRepoTuple;

import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.trees.GrammaticalStructure;
import edu.stanford.nlp.trees.GrammaticalStructureFactory;
import edu.stanford.nlp.trees.PennTreebankLanguagePack;
import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.TreeGraphNode;
import edu.stanford.nlp.trees.TreebankLanguagePack;
import edu.stanford.nlp.trees.TypedDependency;

import java.util.List;

public class Parser {
	private final LexicalizedParser lp;
	private final TreebankLanguagePack tlp;
	private final GrammaticalStructureFactory gsf;
	private static final String MODEL_PATH = "edu/stanford/nlp/models/lexparser/englishPCFG.ser.gz";

	/**
	 * The model is loaded from the classpath once per Parser. Sentences over 80 tokens are not
	 * parsed, and temporary subcategory tags are kept.
	 */
	public Parser() {
		lp = LexicalizedParser.loadModel(MODEL_PATH);
		lp.setOptionFlags(new String[]{"-maxLength", "80","-retainTmpSubcategories"});
		tlp = new PennTreebankLanguagePack();
		gsf = tlp.grammaticalStructureFactory();
	}

	public RDFSentence parse(String sentence) {
		Tree tree =  lp.parse(sentence);
        GrammaticalStructure gs = gsf.newGrammaticalStructure(tree);
		// CC-processed dependencies fold prepositions into relation names such as prep_on, which
		// the "prep" prefix checks below depend on.
		List<TypedDependency> tdl = gs.typedDependenciesCCprocessed();
		RDFSentence rdfSentence = new RDFSentence();
		RDFPredicate rdfPredicate = new RDFPredicate(getPredicate(tdl));
		RDFSubject mainRdfSubject = new RDFSubject(getSubject(tdl, rdfPredicate.getName()));
		rdfSentence.addSubjectPredicateObject(new RDFTuple(mainRdfSubject, rdfPredicate, null));
		// For example, suppose the root is cost and the dependencies hold prep_of(cost, fnSku1)
		// and prep_on(fnSku1, orderId1). The sentence then gets (fnSku1, cost, null) followed by
		// (fnSku1, belongsTo, orderId1).
		String relatedEntity = getRelatedEntityIfAny(tdl, mainRdfSubject.getName());
		if(relatedEntity != null ) {
			//Get if anything else is associated with the current entity using some other keywords
			RDFPredicate belongsToPredicate = new RDFPredicate("belongsTo");
			RDFObject relatedEntityObject = new RDFObject(relatedEntity);
			rdfSentence.addSubjectPredicateObject(new RDFTuple(mainRdfSubject, belongsToPredicate, relatedEntityObject));
		}
		return rdfSentence;
	}

	/**
	 * Takes the dependent of the first relation governed by the root node; the list must hold such
	 * a relation, because its tag is read next. For question words, predicate stays null when no
	 * nsubj relation exists.
	 */
	private String getPredicate(List<TypedDependency> tdl) {
		String predicate = null;
		TreeGraphNode mostImportantWord = null;
		for(TypedDependency dependency : tdl) {
			if(dependency.gov().nodeString().equalsIgnoreCase("root")) {
				mostImportantWord = dependency.dep();
				break;
			}
		}		
		// For question words (what, which, ...; tags WDT, WP, WP$, WRB) the predicate is the nominal subject
		if(mostImportantWord.label().tag().startsWith("W")) {
			for(TypedDependency dependency : tdl) {
				if(dependency.reln().getShortName().equalsIgnoreCase("nsubj")) {
					predicate = dependency.dep().nodeString();
					break;
				}
			}
		} else {
			predicate = mostImportantWord.nodeString();
		}
		return predicate;
	}

	/**
	 * Compares the governor word to the predicate case-insensitively and returns the first
	 * matching prep dependent, or null. A null predicate matches nothing.
	 */
	private String getSubject(List<TypedDependency> tdl, String predicate) {
		String subject = null;
		for(TypedDependency dependency : tdl) {
			if(dependency.reln().getShortName().toLowerCase().startsWith("prep")) {
				if(dependency.gov().nodeString().equalsIgnoreCase(predicate)) {
					subject = dependency.dep().nodeString();
					break;
				}
			}
		}
		return subject;
	}

	/**
	 * Same search as getSubject, but anchored on the subject; a null subject returns null, so
	 * parse adds only the main tuple.
	 */
	private String getRelatedEntityIfAny(List<TypedDependency> tdl, String entity) {
		for(TypedDependency dependency : tdl) {
			if(dependency.reln().getShortName().toLowerCase().startsWith("prep")) {
				if(dependency.gov().nodeString().equalsIgnoreCase(entity)) {
					return dependency.dep().nodeString();
				}
			}
		}
		return null;
	}
	
	/**
	 * Parses only sentence8 and prints each converted tuple as subject - predicate. It then prints
	 * the repository's answer to the question.
	 */
	public static void main(String[] args) throws Exception {
		String sentence1 = "what is the FC on orderId1";
		String sentence2 = "FC on orderId1";
		String sentence3 = "what is the FC on orderId1";
		String sentence4 = "vendor against which orderId1 was cut ?";
		String sentence5 = "vendor of orderId1";
		String sentence6 = "what is the quantity of fnSku1 on orderId1";
		String sentence7 = "Please give the quantity of fnSku1 on orderId1";
		String sentence8 = "cost of fnSku1 on orderId1";
		
		Parser parser = new Parser();
		RDFSentence rdfSentence = parser.parse(sentence8);
		RDFQuestion rdfQuestion = Converter.convertToRDFQuestion(rdfSentence);
		for(RDFRepoTuple rdfRepoTuple : rdfQuestion.getTuples()) {
			System.out.println(rdfRepoTuple.getRDFSubject().getName() + " - " + rdfRepoTuple.getRDFPredicate().getName());
		}
		ProcurementRDFRepository repo = new ProcurementRDFRepository("http://localhost:8080/openrdf-sesame/", "procurement");
		System.out.println(repo.ask(rdfQuestion));
	}
	
}
