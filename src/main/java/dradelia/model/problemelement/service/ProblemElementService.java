/*
 * Keeps distinct problem elements in first-insertion order. getSubElements returns those that are
 * instances of the given class, so passing ProblemElement.class returns all of them.
 */
package dradelia.model.problemelement.service;

import dradelia.entity.problemelement.entities.ProblemElement;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class ProblemElementService implements IProblemElementService {
	final LinkedHashSet<ProblemElement> elements = new LinkedHashSet<>();

	public void add(ProblemElement... es) {
		// Repeats, meaning the same class and name, are dropped.
		elements.addAll(Arrays.asList(es));
	}

	@Override
	public List<ProblemElement> getSubElements(Class<? extends ProblemElement> type) {
		return elements.stream().filter(type::isInstance).toList();
	}
}
