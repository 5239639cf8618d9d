// Example host: does the part of the program that loads the phase, and no more.
package dradelia.example;

import dradelia.entity.ahp.decisionmatrix.DecisionMatrix;
import dradelia.entity.problemelement.ProblemElementKey;
import dradelia.entity.problemelement.entities.*;
import dradelia.entity.valuation.Valuation;
import dradelia.method.decision.common.phase.normalization.NormalizationModel;
import dradelia.model.problemelement.service.*;
import dradelia.model.valuation.service.*;
import dradelia.operator.service.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.e4.core.contexts.*;

public class NormalizationExample {
	public static void main(String[] args) throws Exception {
		// make builds the phase and fills its injected fields from the context returned by load,
		// so the services are registered before this call.
		NormalizationModel phase = ContextInjectionFactory.make(NormalizationModel.class, load(Files.readAllLines(Path.of(args[0]))));
		// init is called before the phase is asked for its name, operators or result.
		phase.init();
		System.out.println(phase.getName() + "\n" + phase.getInfo());
		System.out.println("Normalization: " + String.join(", ", phase.getNormalizationOperators()));
		System.out.println("Aggregation: " + String.join(", ", phase.getAggregationOperators()));
		// The second and third arguments name the chosen normalization and aggregation operators
		// as printed above. execute can return null, as it does for an empty name in the test.
		DecisionMatrix dm = phase.execute(args[1], args[2]);
		if(dm != null)
			for(Criterion c : dm.getCriterions())
				dm.getColumn(c).forEach((a, w) -> System.out.println(a.getName() + ";" + c.getName() + ";" + w.getValuation().getValue()));
	}

	/** Lee líneas experto;alternativa;criterio;valor en los servicios y los pone en un contexto nuevo. */
	public static IEclipseContext load(List<String> lines) {
		ProblemElementService problemService = new ProblemElementService();
		ValuationService valuationService = new ValuationService();
		for(String line : lines) {
			// A line with fewer than four fields throws ArrayIndexOutOfBoundsException below, and
			// a value that isn't a number throws NumberFormatException.
			String[] f = line.split(";");
			Expert e = new Expert(f[0]);
			Alternative a = new Alternative(f[1]);
			Criterion c = new Criterion(f[2]);
			// New objects are made for each line, but the service's set compares by class and
			// name, so a repeated name is kept once.
			problemService.add(e, a, c);
			// Keys compare by identity, so a repeated triple adds a second valuation instead of
			// replacing the first.
			valuationService.add(new ProblemElementKey(e, a, c), new Valuation(Double.parseDouble(f[3])));
		}
		// Services are stored under their interface classes, the types through which injection
		// looks them up.
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IProblemElementService.class, problemService);
		context.set(IValuationService.class, valuationService);
		context.set(IOperatorService.class, new OperatorService());
		return context;
	}
}
