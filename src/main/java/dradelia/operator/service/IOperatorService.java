/*
 * Lets phases find operators for a valuation and apply one chosen by its id: normalize maps a
 * column to new cells, and aggregate reduces valuations to one.
 */
package dradelia.operator.service;

import dradelia.entity.operator.AggregationOperator;
import dradelia.entity.operator.NormalizationOperator;
import dradelia.entity.valuation.Valuation;
import dradelia.entity.wvaluation.WValuation;

import java.util.List;

public interface IOperatorService {
	NormalizationOperator[] getNormalizationOperatorsFor(Valuation valuation);

	AggregationOperator[] getAggregationOperatorsFor(Valuation valuation, boolean weights);

	WValuation[] normalize(String id, List<WValuation> valuations);

	Valuation aggregate(String id, List<Valuation> valuations);
}
