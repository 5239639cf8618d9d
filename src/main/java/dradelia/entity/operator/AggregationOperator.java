/*
 * Named operator that reduces valuations to one. aggregate streams their numeric values into the
 * stored function and wraps the resulting double in a new Valuation. An empty list yields whatever
 * the function returns for an empty stream.
 */
package dradelia.entity.operator;

import dradelia.entity.valuation.Valuation;

import java.util.List;
import java.util.function.ToDoubleFunction;
import java.util.stream.DoubleStream;

public class AggregationOperator {
	final String id;
	final String name;
	final ToDoubleFunction<DoubleStream> function;

	public AggregationOperator(String id, String name, ToDoubleFunction<DoubleStream> function) {
		this.id = id;
		this.name = name;
		this.function = function;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Valuation aggregate(List<Valuation> valuations) {
		return new Valuation(function.applyAsDouble(valuations.stream().mapToDouble(Valuation::getValue)));
	}
}
