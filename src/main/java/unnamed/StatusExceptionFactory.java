/*
 * A keep-for-SDK contract that turns a Google API Status into the Exception to report for it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public interface StatusExceptionFactory {

    @KeepForSdk
    @NonNull
    Exception getException(@NonNull Status status);

}
