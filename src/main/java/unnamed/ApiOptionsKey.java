/*
 * Final class that implements the Play services options interface named by its import path,
 * overriding both equality and hashing.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ApiOptionsKey implements com.google.android.gms.common.api.a.d.c {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
