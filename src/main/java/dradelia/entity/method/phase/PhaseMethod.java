package dradelia.entity.method.phase;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;

/** Fase de un método de decisión; las fases de un método comparten su contexto para pasarse datos. */
public abstract class PhaseMethod {
	/**
	 * Exports from one phase are visible to the others only through this shared context.
	 */
	@Inject private IEclipseContext context;

	public abstract String getName();

	public abstract String getInfo();

	public abstract void init();

	public void exportData(String key, Object data) {
		context.set(key, data);
	}

	/**
	 * A key exported with a null value cannot be told apart from a missing one, and both throw.
	 */
	public Object importData(String key) throws ImportedDataNotFoundException {
		Object data = context.get(key);
		if(data == null)
			throw new ImportedDataNotFoundException(key);
		return data;
	}
}
