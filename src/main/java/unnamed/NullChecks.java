/*
 * Returns the reference unchanged or throws NullPointerException; a null message becomes the text
 * "null" through String.valueOf.
 */
package unnamed;

import androidx.annotation.Nullable;

final class NullChecks {
    static <T> T requireNonNull(T  reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }
}
