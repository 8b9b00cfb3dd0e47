/*
 * Turns a boolean-result callback into the outcome of a task: a result completes the task with
 * that Boolean value, and a status fails it with an ApiException wrapping that status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

final class SetResultCallback extends BooleanCallbackStub {
    final TaskCompletionSource completionSource;

    SetResultCallback(ApiClient2 googleApi, TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onResult(boolean result) {
        // setResult throws if the task is already complete, whereas trySetException below only
        // returns false in that case.
        this.completionSource.setResult(Boolean.valueOf(result));
    }

    @Override
    public final void onStatus(Status status) {
        this.completionSource.trySetException(new ApiException(status));
    }
}
