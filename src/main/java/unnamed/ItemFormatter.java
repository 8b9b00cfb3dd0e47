package unnamed;

import androidx.annotation.NonNull;

/**
 * Turns an item into its display text.
 */
public interface ItemFormatter {
    /**
     * @param value the item to format
     * @return the text for the item
     */
    String formatItem(@NonNull Object value);
}
