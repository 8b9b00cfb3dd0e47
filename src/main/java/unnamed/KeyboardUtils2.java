/*
 * Static helpers that turn a null reference into a NullPointerException with a chosen message, and
 * that read or map lists while treating null as empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Null checks and list helpers for the shop's data. */
public final class KeyboardUtils2 {

    /**
     * Private, so the class is never instantiated.
     */
    private KeyboardUtils2() {
    }

    /** The reference, or a NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** The first item of list, or null when it is null or empty. */
    public static <T> T firstItem(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Each item of list mapped, in order; an empty list for null. */
    public static <T, R> List<R> mapItems(List<T> list, Function<T, R> mapper) {
        // The result is always a new list and never null. A null mapper throws
        // NullPointerException only when the list has items.
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }
}
