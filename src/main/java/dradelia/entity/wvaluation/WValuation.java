/*
 * Pairs a valuation with its key, so normalized or edited cells still carry their expert,
 * alternative and criterion.
 */
package dradelia.entity.wvaluation;

import dradelia.entity.problemelement.ProblemElementKey;
import dradelia.entity.valuation.Valuation;

public class WValuation {
	final ProblemElementKey pek;
	final Valuation valuation;

	public WValuation(ProblemElementKey pek, Valuation valuation) {
		this.pek = pek;
		this.valuation = valuation;
	}

	public ProblemElementKey getPEK() {
		return pek;
	}

	public Valuation getValuation() {
		return valuation;
	}
}
