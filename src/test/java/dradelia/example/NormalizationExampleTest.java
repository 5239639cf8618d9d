/*
 * Tests the normalization phase against valuations.csv in the working directory. setUp loads it
 * through NormalizationExample.load, then builds and initializes a fresh phase on that context for
 * each test. The tests check the operator names, the matrix cells and what is exported to the
 * context.
 */
package dradelia.example;

import static org.junit.Assert.*;

import dradelia.entity.ahp.decisionmatrix.DecisionMatrix;
import dradelia.entity.problemelement.entities.*;
import dradelia.method.decision.common.phase.normalization.NormalizationModel;

import java.nio.file.*;

import org.eclipse.e4.core.contexts.*;
import org.junit.*;

public class NormalizationExampleTest {
	IEclipseContext context;
	NormalizationModel phase;

	@Before
	public void setUp() throws Exception {
		context = NormalizationExample.load(Files.readAllLines(Path.of("valuations.csv")));
		phase = ContextInjectionFactory.make(NormalizationModel.class, context);
		phase.init();
	}

	void assertCells(DecisionMatrix dm, double a1c1, double a2c1, double a1c2, double a2c2) {
		double[] cells = {a1c1, a2c1, a1c2, a2c2};
		// Index i maps to criterion C(i / 2 + 1) and alternative A(i % 2 + 1): i = 0 is C1/A1, 1
		// is C1/A2, 2 is C2/A1 and 3 is C2/A2, matching the parameter order. Values are compared
		// within 1e-9.
		for(int i = 0; i < 4; i++)
			assertEquals(cells[i], dm.getColumn(new Criterion("C" + (i / 2 + 1))).get(new Alternative("A" + (i % 2 + 1))).getValuation().getValue(), 1e-9);
	}

	@Test
	public void executeNormalizesAggregatesAndExports() {
		// Max comes before Sum here, although OperatorService declares Sum first.
		assertArrayEquals(new String[] {"Max", "Sum"}, phase.getNormalizationOperators());
		assertArrayEquals(new String[] {"Arithmetic mean", "Geometric mean"}, phase.getAggregationOperators());
		DecisionMatrix dm = phase.execute("Sum", "Arithmetic mean");
		assertCells(dm, 0.375, 0.625, 0.625, 0.375);
		// The returned matrix must be the very object exported under decisionMatrix in the shared
		// context.
		assertSame(dm, context.get("decisionMatrix"));
		// Again on the same phase: the raw matrices stay as they were.
		assertCells(phase.execute("Max", "Geometric mean"), Math.sqrt(1 / 3.0), 1, 1, Math.sqrt(1 / 3.0));
	}

	@Test
	public void emptyNameGivesNullAndExportsNothing() {
		assertNull(phase.execute("", "Arithmetic mean"));
		// A failed execute leaves the context without a decisionMatrix entry.
		assertNull(context.get("decisionMatrix"));
	}
}
