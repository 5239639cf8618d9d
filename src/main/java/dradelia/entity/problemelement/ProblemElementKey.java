/*
 * Identifies one valuation by its expert, alternative and criterion. It defines no equals or
 * hashCode, so as a map key it matches only the same instance.
 */
package dradelia.entity.problemelement;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.entity.problemelement.entities.ProblemElement;

public class ProblemElementKey {
	final Expert expert;
	final Alternative alternative;
	final Criterion criterion;

	public ProblemElementKey(Expert expert, Alternative alternative, Criterion criterion) {
		this.expert = expert;
		this.alternative = alternative;
		this.criterion = criterion;
	}

	public Alternative getAlternative() {
		return alternative;
	}

	public Criterion getCriterion() {
		return criterion;
	}

	public boolean contains(ProblemElement e) {
		// ProblemElement.equals needs the same class and name, so an Alternative never matches a
		// Criterion that has the same name.
		return expert.equals(e) || alternative.equals(e) || criterion.equals(e);
	}
}
