/*
 * Single switch that turns debug behavior on or off for an implementer.
 */
package unnamed;

public interface DebugToggle {

  void setDebug(boolean debug);

}
