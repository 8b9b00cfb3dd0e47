/*
 * Contract for objects that store a float progress and report it back.
 */
package unnamed;

public interface ProgressAware {
    void setProgress(float progress);
    float getProgress();
}
