package unnamed;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.CheckForNull;

/**
 * Builds a string of the form {@code className{key=value, ...}}. The field order is preserved
 * in the output.
 */

public final class ToStringBuilder {

  private final String className;
  /**
   * Linked list of the added fields: {@code head} is an empty first node, {@code tail} the last one.
   */
  private final ChainNode head = new ChainNode();
  private ChainNode tail = head;

  /**
   * className must be non-null; marker is not read.
   */
  ToStringBuilder(String className, ConstructorMarker marker) {
    this.className = Objects.requireNonNull(className);
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder(32).append(className).append('{');
    String separator = "";
    // Starts at head.next because head is an empty placeholder.
    for (ChainNode current = head.next; current != null; current = current.next) {
      Object value = current.value;
      stringBuilder.append(separator);
      // A null key prints only the value.
      if (current.key != null) {
        stringBuilder.append(current.key).append('=');
      }
      if (value != null && value.getClass().isArray()) {
        // Wrapping in Object[] makes deepToString handle primitive and nested arrays alike:
        // int[]{1, 2} gives "[[1, 2]]", trimmed to "[1, 2]".
        String arrayString = Arrays.deepToString(new Object[]{value});
        // Remove the brackets around the array.
        stringBuilder.append(arrayString, 1, arrayString.length() - 1);
      } else {
        stringBuilder.append(value);
      }
      // The separator is set after the first field, so there is no leading comma.
      separator = ", ";
    }
    return stringBuilder.append('}').toString();
  }

  /** Adds a name/value pair to the formatted output in {@code name=value} format. */

  public final ToStringBuilder addField(String fieldName, @CheckForNull Object value) {
    ChainNode node = new ChainNode();
    // Appends and moves tail, so output keeps insertion order.
    tail = tail.next = node;
    node.value = value;
    node.key = fieldName;
    return this;
  }
  /**
   * Adds the value under the key {@code errorCode}; {@code fieldName} is not used.
   */
  public final ToStringBuilder addErrorCode(String fieldName, int value) {
    // Rendered as a decimal string, e.g. 404 becomes "404".
    String text = String.valueOf(value);

    ChainNode holder = new ConstantHolder(null);
    tail = tail.next = holder;
    tail.value = text;
    tail.key = "errorCode";
    return this;
  }
}
