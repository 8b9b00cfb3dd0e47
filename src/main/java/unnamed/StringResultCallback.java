/*
 * Completes the wrapped pending result from a string. A non-null string becomes a StatusResult
 * carrying it; null completes it with a StatusResult holding status code 3006.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class StringResultCallback extends StubCallback {
    final ResultSetter callback;

    StringResultCallback(ResultSetter callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(String result) {
        if (result != null) {
            this.callback.setResult(new StatusResult(result));
            return;
        }
        BasePendingResult basePendingResult = this.callback;
        basePendingResult.setResult(new StatusResult(new Status(3006)));
    }
}
