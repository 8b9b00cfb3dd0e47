/*
 * Singly linked node holding a key, a value and the next node, all three nullable.
 */
package unnamed;

import javax.annotation.CheckForNull;

class ChainNode {

	@CheckForNull
	String key;
	@CheckForNull
	Object value;
	@CheckForNull
	ChainNode next;
}
