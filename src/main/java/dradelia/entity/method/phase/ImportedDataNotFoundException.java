/*
 * Thrown by importData with the missing context key as its message.
 */
package dradelia.entity.method.phase;

public class ImportedDataNotFoundException extends Exception {
	public ImportedDataNotFoundException(String key) {
		super(key);
	}
}
