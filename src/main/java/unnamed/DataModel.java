/*
 * Implements Clearable with an empty onCleared, so clearing a DataModel has no effect.
 */
package unnamed;

public class DataModel implements Clearable {

  @Override
  public void onCleared() { }

}
