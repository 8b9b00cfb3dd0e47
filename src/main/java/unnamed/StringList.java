/*
 * A List of strings under its own interface type, adding no methods.
 */
package unnamed;

import java.util.List;

public interface StringList extends List<String> {
}
