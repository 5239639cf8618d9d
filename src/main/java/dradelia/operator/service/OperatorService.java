/*
 * Fixed catalogue of two normalization and two aggregation operators. The lookup methods return
 * the same arrays whatever their arguments, and normalize and aggregate delegate to the first
 * operator whose id matches.
 */
package dradelia.operator.service;

import dradelia.entity.operator.AggregationOperator;
import dradelia.entity.operator.NormalizationOperator;
import dradelia.entity.valuation.Valuation;
import dradelia.entity.wvaluation.WValuation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.DoubleStream;

public class OperatorService implements IOperatorService {
	/**
	 * Sum divides by the column total. Max divides by the largest value, so 1 and 3 give 1/3 and
	 * 1. An empty column makes max's getAsDouble throw NoSuchElementException.
	 */
	final NormalizationOperator[] normalizationOperators = {
		new NormalizationOperator("normalization.sum", "Sum", DoubleStream::sum),
		new NormalizationOperator("normalization.max", "Max", s -> s.max().getAsDouble())
	};
	/**
	 * The geometric mean is exp of the mean log: for 1 and 3 it is exp((0 + ln 3) / 2) = sqrt(3).
	 * A zero value gives 0, and a negative one gives NaN.
	 */
	final AggregationOperator[] aggregationOperators = {
		new AggregationOperator("aggregation.arithmetic", "Arithmetic mean", s -> s.average().getAsDouble()),
		new AggregationOperator("aggregation.geometric", "Geometric mean", s -> Math.exp(s.map(Math::log).average().getAsDouble()))
	};

	// Todas las valoraciones son numéricas, así que todos los operadores las aceptan.
	@Override
	public NormalizationOperator[] getNormalizationOperatorsFor(Valuation valuation) {
		return normalizationOperators;
	}

	// Ninguno de estos operadores usa pesos: se ofrecen se hayan exportado pesos o no.
	@Override
	public AggregationOperator[] getAggregationOperatorsFor(Valuation valuation, boolean weights) {
		return aggregationOperators;
	}

	@Override
	public WValuation[] normalize(String id, List<WValuation> valuations) {
		// Matching is by id, not display name, and an unknown id makes get throw
		// NoSuchElementException.
		return Arrays.stream(normalizationOperators).filter(op -> op.getId().equals(id)).findFirst().get().normalize(valuations);
	}

	@Override
	public Valuation aggregate(String id, List<Valuation> valuations) {
		// Same id lookup as normalize, with the same exception for an unknown id.
		return Arrays.stream(aggregationOperators).filter(op -> op.getId().equals(id)).findFirst().get().aggregate(valuations);
	}
}
