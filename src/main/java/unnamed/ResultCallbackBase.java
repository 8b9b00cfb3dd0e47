package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

/**
 * 将实现的方法拆开
 * 以便进行非统一的Result解析处理
 */
public abstract class ResultCallbackBase< R extends ApiResult > implements ResultCallback<R> {
    /**
     * On success only onSuccess runs and nothing is released here; on failure onFailure runs
     * first, then a Releasable result is released.
     */
    @Override
    @KeepForSdk
    public final void onResult(@NonNull R result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            onSuccess(result);
            return;
        }
        onFailure(status);
        if (result instanceof Releasable) {
            try {
                ((Releasable)result).release();
            } catch (RuntimeException e) {
                // A failed release is only logged, so no exception leaves the callback after
                // onFailure has already run.
                Log.w("ResultCallbacks", "Unable to release " + result, e);
            }
        }
    }

    /**
     * Called when the {@link ApiResult} from an asynchronous is successful.
     * @param result the completed {@link ApiResult} from an asynchronous API call
     */
    public abstract void onSuccess(@NonNull R result);


    /**
     * Called when the {@link Status} from an asynchronous API call is not successful.
     * @param status the {@link Status} from an asynchronous API call
     */
    public abstract void onFailure(@NonNull Status status);
}
