/*
 * Empty default hooks, so a subclass overrides only the one it needs.
 */
package unnamed;

public abstract class LayoutChangeAdapter {
    public void preLayoutChange(int i, int i2) {
    }

    public void postLayoutChange(int i, int i2) {
    }
}
