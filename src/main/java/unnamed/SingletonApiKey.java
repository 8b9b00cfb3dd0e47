package unnamed;

import androidx.annotation.Nullable;

/**
 * Stateless option key: any two instances are equal and share one hash.
 */
public final class SingletonApiKey implements com.google.android.gms.common.api.a.d.c, com.google.android.gms.common.api.a.d {
   @Override
   public final boolean equals(@Nullable Object other) {
      // Equality depends only on type, so every instance compares equal to every other.
      return other instanceof SingletonApiKey;
   }

   @Override
   public final int hashCode() {
      return ClassHashing.hashCode(SingletonApiKey.class);
   }
}
