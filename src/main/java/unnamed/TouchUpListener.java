/*
 * Callback given float x and y at touch-up, returning an int to the caller.
 */
package unnamed;

public interface TouchUpListener {
    int onTouchUp(float x, float y);
}
