/*
 * Declares one no-argument callback, onCleared, that implementers fill with their own logic.
 */
package unnamed;

public interface Clearable {

	void onCleared();
}
