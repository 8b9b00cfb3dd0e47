/*
 * Animates content in or out, each after a given start delay and over a given duration.
 */
package unnamed;

public interface ContentAnimator {
    void animateContentIn(int delay, int duration);

    void animateContentOut(int delay, int duration);
}
