/*
 * Named column normalizer that applies the divisor function once to the whole column before
 * dividing any cell.
 */
package dradelia.entity.operator;

import dradelia.entity.valuation.Valuation;
import dradelia.entity.wvaluation.WValuation;

import java.util.List;
import java.util.function.ToDoubleFunction;
import java.util.stream.DoubleStream;

/** Divide cada valoración de una columna por un valor calculado sobre la columna. */
public class NormalizationOperator {
	final String id;
	final String name;
	final ToDoubleFunction<DoubleStream> divisor;

	public NormalizationOperator(String id, String name, ToDoubleFunction<DoubleStream> divisor) {
		this.id = id;
		this.name = name;
		this.divisor = divisor;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public WValuation[] normalize(List<WValuation> column) {
		// The divisor comes from a first pass over the column, and the next line streams the list
		// again. For example, values 3 and 5 with a sum divisor give d = 8 and results 0.375 and
		// 0.625.
		double d = divisor.applyAsDouble(column.stream().mapToDouble(w -> w.getValuation().getValue()));
		// Each result keeps its cell's key and gets a new Valuation. A divisor of 0 gives infinite
		// or NaN values by double division.
		return column.stream().map(w -> new WValuation(w.getPEK(), new Valuation(w.getValuation().getValue() / d))).toArray(WValuation[]::new);
	}
}
