/*
 * Wraps one double; the operators build new instances rather than changing one.
 */
package dradelia.entity.valuation;

public class Valuation {
	final double value;

	public Valuation(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
