/*
 * Bridges a Status into a TaskCompletionSource: a successful status completes the task with a
 * result, and any other status fails it with an exception that ApiExceptionHelper builds from the
 * status.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@KeepForSdk
public class TaskResultUtils {

    @KeepForSdk
    public static void setResultOrApiException(@NonNull Status status, @NonNull TaskCompletionSource<Void> source) {
        // The Void overload completes with a null result when the status succeeds.
        setResultOrApiException(status, (Void) null, source);
    }

    @ResultIgnorabilityUnspecified
    @KeepForSdk
    public static <ResultT> boolean trySetResultOrApiException(@NonNull Status status, @Nullable ResultT result, @NonNull TaskCompletionSource<ResultT> source) {
        // Returns whatever trySetResult or trySetException reports, so the caller can tell whether
        // this call completed the source.
        return status.isSuccess() ? source.trySetResult(result) : source.trySetException(ApiExceptionHelper.fromStatus(status));
    }

    @KeepForSdk
    public static <ResultT> void setResultOrApiException(@NonNull Status status, @Nullable ResultT successResult, @NonNull TaskCompletionSource<ResultT> source) {
        if (status.isSuccess()) {
            source.setResult(successResult);
        } else {
            source.setException(ApiExceptionHelper.fromStatus(status));
        }

    }

    @Deprecated
    @NonNull
    @KeepForSdk
    public static Task<Void> toVoidTaskThatFailsOnFalse(@NonNull Task<Boolean> task) {
        // Maps a Boolean task through FailOnFalseContinuation to a Void task.
        return task.continueWith(new FailOnFalseContinuation());
    }

}
