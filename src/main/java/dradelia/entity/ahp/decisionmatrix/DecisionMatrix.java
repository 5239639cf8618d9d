/*
 * Holds valuations as a grid of criterion columns, each mapping an alternative to its valuation
 * wrapped with the key it came from. Both levels are TreeMaps ordered by ProblemElement.compareTo,
 * so criteria and alternatives come out in name order. addContent fills the grid, getColumn and
 * set read and replace cells, and clone gives a copy whose columns change independently.
 */
package dradelia.entity.ahp.decisionmatrix;

import dradelia.entity.problemelement.ProblemElementKey;
import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.valuation.Valuation;
import dradelia.entity.wvaluation.WValuation;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/** Matriz de decisión: una columna por criterio con la valoración de cada alternativa. */
public class DecisionMatrix {
	final TreeMap<Criterion, TreeMap<ProblemElement, WValuation>> columns = new TreeMap<>();

	public void addContent(HashMap<ProblemElementKey, Valuation> valuations) {
		// The expert is dropped here, so two keys with the same alternative and criterion share
		// one cell. The later one in the map's iteration order wins.
		valuations.forEach((k, v) -> columns.computeIfAbsent(k.getCriterion(), c -> new TreeMap<>()).put(k.getAlternative(), new WValuation(k, v)));
	}

	public Set<Criterion> getCriterions() {
		return columns.keySet();
	}

	public List<Alternative> getAlternatives() {
		return columns.values().stream().flatMap(column -> column.keySet().stream()).distinct().map(Alternative.class::cast).toList();
	}

	public TreeMap<ProblemElement, WValuation> getColumn(Criterion c) {
		return columns.get(c);
	}

	public void set(Criterion c, Alternative a, Valuation v) {
		// The column and the cell must already exist. The cell keeps its original key and takes
		// only the new valuation.
		getColumn(c).put(a, new WValuation(getColumn(c).get(a).getPEK(), v));
	}

	@Override
	public Object clone() {
		DecisionMatrix dm = new DecisionMatrix();
		// Each column map is copied, so set on the copy leaves this matrix unchanged.
		columns.forEach((c, column) -> dm.columns.put(c, new TreeMap<>(column)));
		return dm;
	}
}
