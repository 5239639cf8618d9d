/*
 * Stores valuations in insertion order under ProblemElementKey objects, which compare by identity.
 */
package dradelia.model.valuation.service;

import dradelia.entity.problemelement.ProblemElementKey;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.valuation.Valuation;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ValuationService implements IValuationService {
	final LinkedHashMap<ProblemElementKey, Valuation> valuations = new LinkedHashMap<>();

	public void add(ProblemElementKey key, Valuation valuation) {
		valuations.put(key, valuation);
	}

	@Override
	public Valuation[] getAll() {
		return valuations.values().toArray(Valuation[]::new);
	}

	@Override
	public HashMap<ProblemElementKey, Valuation> getAllValuationsKVWith(ProblemElement element) {
		// Copies every entry into a new HashMap, so the caller gets no ordering and can change the
		// result without touching the service.
		HashMap<ProblemElementKey, Valuation> result = new HashMap<>(valuations);
		// Keeps only entries whose key holds an expert, alternative or criterion equal to the
		// element.
		result.keySet().removeIf(k -> !k.contains(element));
		return result;
	}
}
