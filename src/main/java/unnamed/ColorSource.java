package unnamed;

import top.defaults.colorpicker.ColorObserver;

/**
 * Source of color data that publishes updates to indicate when changes are made.
 */
public interface ColorSource {
    /**
     * Subscribe to receive push updates when the color data changes
     *
     * @param listener The listener that should receive this call when the color updates.
     */
    void subscribe(ColorObserver listener);

    /**
     * Stops updates to a listener passed to subscribe.
     */
    void unsubscribe(ColorObserver listener);

    /**
     * The current color, readable without subscribing.
     */
    int getColor();
}
