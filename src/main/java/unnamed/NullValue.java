/*
 * JSON null node: deepCopy returns the shared INSTANCE, and equals and hashCode make every
 * NullValue instance equal.
 */
package unnamed;

public final class NullValue extends JsonNode
{
  /**
   * Shared singleton instance.
   */
  public final static NullValue INSTANCE = new NullValue();
  
  @Override
  public NullValue deepCopy() { return INSTANCE; }

  
  @Deprecated
  public NullValue() {	}
  
  @Override
  public boolean equals(Object o) {
	    return this == o  || o instanceof NullValue;
  }
  
  @Override
  public int hashCode() { return NullValue.class.hashCode(); }
}
