/*
 * Declares what a scoped extension must supply: itself as a Bundle, an integer type, and the
 * Scopes it implies, which may be null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;

import java.util.List;

public interface ScopedExtension {
   @KeepForSdk
   @NonNull
   Bundle toBundle();

   @KeepForSdk
   int getExtensionType();

   @KeepForSdk
   @Nullable
   List<Scope> getImpliedScopes();
}
