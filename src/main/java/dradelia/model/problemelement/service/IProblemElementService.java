/*
 * Lists a problem's elements filtered by class, such as all alternatives.
 */
package dradelia.model.problemelement.service;

import dradelia.entity.problemelement.entities.ProblemElement;

import java.util.List;

public interface IProblemElementService {
	List<ProblemElement> getSubElements(Class<? extends ProblemElement> type);
}
