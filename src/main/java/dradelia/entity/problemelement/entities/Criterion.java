/*
 * Problem element used as a column, which its name orders.
 */
package dradelia.entity.problemelement.entities;

public class Criterion extends ProblemElement {
	public Criterion(String name) {
		super(name);
	}
}
