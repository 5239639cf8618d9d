/*
 * Problem element for whoever gave a valuation; Type holds its class.
 */
package dradelia.entity.problemelement.entities;

public class Expert extends ProblemElement {
	public static final Class<Expert> Type = Expert.class;

	public Expert(String name) {
		super(name);
	}
}
