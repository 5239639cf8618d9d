/*
 * Builds one decision matrix per expert from that expert's valuations, normalizes each matrix
 * column by column with a chosen normalization operator, then aggregates the matrices cell by cell
 * into a single matrix that is exported as "decisionMatrix". The call order matters: init fills
 * the per-expert matrices, and the two operator getters fill the name-to-operator maps that
 * execute later reads by name. Both operator lists are filtered by the first valuation the
 * valuation service returns, and aggregation operators also by whether an earlier phase exported
 * weights.
 */
package dradelia.method.decision.common.phase.normalization;

import dradelia.entity.ahp.decisionmatrix.DecisionMatrix;
import dradelia.entity.method.phase.ImportedDataNotFoundException;
import dradelia.entity.method.phase.PhaseMethod;
import dradelia.entity.operator.AggregationOperator;
import dradelia.entity.operator.NormalizationOperator;
import dradelia.entity.problemelement.ProblemElementKey;
import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.valuation.Valuation;
import dradelia.entity.wvaluation.WValuation;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.valuation.service.IValuationService;
import dradelia.operator.service.IOperatorService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class NormalizationModel extends PhaseMethod {
	@Inject IValuationService valuationService;
	@Inject IOperatorService operatorService;
	@Inject IProblemElementService problemService;
	@Inject IEclipseContext context;
	
	/**
	 * Holds each expert's raw matrix; init fills it, and normalization only clones from it, so
	 * these matrices keep the unnormalized valuations.
	 */
	final HashMap<Expert, DecisionMatrix> expertsMatrix = new HashMap<>();
	/**
	 * Filled by getNormalizationOperators; a name passed to execute resolves only if that getter
	 * returned it earlier.
	 */
	final HashMap<String, NormalizationOperator> normalizationOperators = new HashMap<>();
	/**
	 * Filled by getAggregationOperators, with the same lookup rule as the normalization map.
	 */
	final HashMap<String, AggregationOperator> aggregationOperators = new HashMap<>();
	
	@Override
	public String getName() {
		return "Normalization";
	}
	
	@Override
	public String getInfo() {
		return "Se normalizan las valoraciones creando una matrix de decisión para cada experto.\n" + 
				"Normalizando por columnas esa matrix \n" + 
				"Y finalmente se agregan en una única matrix de decisión";
	}
	
	@Override
	public void init() {
		// Every expert sub-element gets its own matrix, created through the injection context so
		// its dependencies are supplied.
		for(ProblemElement e : problemService.getSubElements(Expert.Type)) {
			DecisionMatrix dm = ContextInjectionFactory.make(DecisionMatrix.class, context);
			
			HashMap<ProblemElementKey,Valuation> valuations = valuationService.getAllValuationsKVWith(e);
			dm.addContent(valuations);
			
			expertsMatrix.put(Expert.class.cast(e), dm);
		}
	}
	
	/**
	 * 
	 * @return Nombres de los operadores de normalización que acepten la primera valoración definida en el sistema.
	 */
	public String[] getNormalizationOperators() {
		// Index 0 requires at least one valuation in the system; an empty array throws
		// ArrayIndexOutOfBoundsException.
		NormalizationOperator[] operators = operatorService.getNormalizationOperatorsFor(
			valuationService.getAll()[0] /* se toma la primera valoración del sistema */
		);
		
		ArrayList<String> operatorNames = new ArrayList<>();
		for(NormalizationOperator op : operators) {
			operatorNames.add(op.getName());
			// If two operators share a name, the later one replaces the earlier in the map, while
			// the list keeps both names.
			normalizationOperators.put(op.getName(), op);
		}
		
		// Names are returned in natural String order, not in the order the service gave them.
		return operatorNames.stream().sorted().toArray(String[]::new);
	}
	
	/**
	 * 
	 * @return Nombres de los operadores de agregación que acepten la primera valoración definida en el sistema y que concuerden con la
	 * existencia o no de pesos exportados en otras partes del método.
	 */
	public String[] getAggregationOperators() {
		AggregationOperator[] operators = operatorService.getAggregationOperatorsFor(
			valuationService.getAll()[0] /* se toma la primera valoración del sistema */,
			checkWeightsExported()								/* indica si fases anteriores exportaron pesos */
		);
		
		ArrayList<String> operatorNames = new ArrayList<>();
		for(AggregationOperator op : operators) {
			operatorNames.add(op.getName());
			aggregationOperators.put(op.getName(), op);
		}
		
		return operatorNames.stream().sorted().toArray(String[]::new);
	}
	
	/**
	 * Returns true when either "criterionWeights" or "expertWeights" can be imported; the second
	 * is tried only after the first throws.
	 */
	private boolean checkWeightsExported() {
		try {
		    importData("criterionWeights");
		}catch(ImportedDataNotFoundException e) {
			try {
			    importData("expertWeights");
			}catch(ImportedDataNotFoundException e1) {
				return false;
			}
		}
		
		return true;
	}

	public DecisionMatrix execute(String normalizationName, String aggregationName) {
		// An empty name returns null before anything is normalized or exported.
		if(normalizationName.equals("") || aggregationName.equals(""))
			return null;
		
		HashMap<Expert, DecisionMatrix> normalizedDecisionMatrix = normalize(normalizationName);
		DecisionMatrix aggregatedDecisionMatrix = aggregate(aggregationName, normalizedDecisionMatrix);
		
		// The aggregated matrix is exported for later phases before it is returned.
		exportData("decisionMatrix", aggregatedDecisionMatrix);
		return aggregatedDecisionMatrix;
	}
	
	private DecisionMatrix aggregate(String aggregationName, HashMap<Expert, DecisionMatrix> normalizedDecisionMatrix) {
		String aggregationId = aggregationOperators.get(aggregationName).getId();
		

		// An arbitrary expert's normalized matrix is cloned as a template for the alternatives and
		// criteria; each of its cells is then overwritten. At least one expert is needed, or
		// next() throws NoSuchElementException.
		DecisionMatrix finalDM = (DecisionMatrix) normalizedDecisionMatrix.values().iterator().next().clone();
		for(Alternative a : finalDM.getAlternatives()) {
			for(Criterion c : finalDM.getCriterions()) {
				// Gathers one valuation per expert, so with three experts each cell aggregates a
				// list of three.
				ArrayList<Valuation> cellValuations = getEveryValuationFor(a, c, normalizedDecisionMatrix);
				
				Valuation aggValuation = operatorService.aggregate(
						aggregationId,
						cellValuations
					);
				
				finalDM.set(c, a, aggValuation);
			}
		}
		
		return finalDM;
	}
	
	/**
	 * Expects every matrix to have a column for c holding an entry for a; the list order follows
	 * the map's iteration order.
	 */
	public ArrayList<Valuation> getEveryValuationFor(Alternative a, Criterion c, HashMap<Expert, DecisionMatrix> normalizedDecisionMatrix){
		ArrayList<Valuation> valuations = new ArrayList<Valuation>();
		for(DecisionMatrix dm : normalizedDecisionMatrix.values()) {
			TreeMap<ProblemElement, WValuation> column = dm.getColumn(c);
			WValuation wv = column.get(a);
			Valuation v = wv.getValuation();
			valuations.add(v);
		}
		
		return valuations;
	}
	
	private HashMap<Expert, DecisionMatrix> normalize(String normalizationName) {
		String normalizationId = normalizationOperators.get(normalizationName).getId();
		
		HashMap<Expert, DecisionMatrix> normalizedDecisionMatrix = new HashMap<Expert, DecisionMatrix>();
		
		for(Map.Entry<Expert, DecisionMatrix> entry : expertsMatrix.entrySet()) {
			//Obtenemos las valoraciones del experto
			Expert e = entry.getKey();
			DecisionMatrix dm = entry.getValue();
			// The clone keeps expertsMatrix raw, so execute can run again with a different
			// operator.
			DecisionMatrix normDm = (DecisionMatrix) dm.clone();
			
			//Normalizamos las valoraciones en cada columna
			for(Criterion c : normDm.getCriterions()) {
				//Obtenemos las columnas necesarias
				TreeMap<ProblemElement, WValuation> column = normDm.getColumn(c);
				
				//Las normalizamos
				WValuation[] beforeValuations = column.values().stream().toArray(WValuation[]::new);
				// Each criterion column is normalized independently, across all alternatives in
				// that column.
				WValuation[] afterValuations = operatorService.normalize(normalizationId, Arrays.asList(beforeValuations));
				
				//Las ponemos en nuestro normDm
				Arrays.stream(afterValuations).forEach(w -> {
					// Results are written back by the key each one carries, so the order of the
					// returned array does not matter.
					normDm.set(w.getPEK().getCriterion(), w.getPEK().getAlternative(), w.getValuation());
				});
			}
			
			normalizedDecisionMatrix.put(e, normDm);
		}
		
		return normalizedDecisionMatrix;
	}
}
