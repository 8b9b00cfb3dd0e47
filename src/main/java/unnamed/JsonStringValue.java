/*
 * A constraint-layout parser element for a string value that writes its content wrapped in single
 * quotes. The formatted form prepends the indent requested by the caller. allocate is a factory
 * that builds this element from the raw characters.
 */
package unnamed;

import androidx.constraintlayout.core.parser.CLElement;

/**
 * Holds a String value
 */
public class JsonStringValue extends CLElement {
  /**
   * return JSON representation of the content
   */
  @Override
  protected String toJSON() {
    return "'" + content() + "'";
  }

  @Override
  protected String toFormattedJSON(int indent, int forceIndent) {
    StringBuilder json = new StringBuilder();
    addIndent(json, indent);
    json.append("'");
    json.append(content());
    json.append("'");
    return json.toString();
  }

  public JsonStringValue(char[] content) {
    super(content);
  }

  public static CLElement allocate(char[] content) {
    return new JsonStringValue(content);
  }
}
