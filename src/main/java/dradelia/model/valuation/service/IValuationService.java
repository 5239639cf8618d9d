package dradelia.model.valuation.service;

import dradelia.entity.problemelement.ProblemElementKey;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.valuation.Valuation;

import java.util.HashMap;

public interface IValuationService {
	/** Las valoraciones en el orden en que se definieron. */
	Valuation[] getAll();

	/**
	 * Only the entries whose key contains the element; the result is an unordered copy.
	 */
	HashMap<ProblemElementKey, Valuation> getAllValuationsKVWith(ProblemElement element);
}
