package dradelia.entity.problemelement.entities;

/** Elemento de un problema: dos son iguales si son del mismo tipo y tienen el mismo nombre. */
public abstract class ProblemElement implements Comparable<ProblemElement> {
	final String name;

	protected ProblemElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public int compareTo(ProblemElement o) {
		// Compares names only, ignoring type, so in one sorted map an Alternative and a Criterion
		// with the same name collide.
		return name.compareTo(o.name);
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((ProblemElement) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		// Uses the name only, which is consistent with equals because equal elements share a name.
		return name.hashCode();
	}
}
