/*
 * Bridges a StatusCallback to a task. onResult passes the received Status, the optional
 * PendingIntent resolution and the stored TaskCompletionSource to
 * TaskResultUtils.setResultOrApiException, which settles the task.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

/**
 * Completes a task with the status received in a callback
 */
final class ResultListener extends StatusCallback {
    final TaskCompletionSource taskSource;

    ResultListener(ApiClient2 apiClient, TaskCompletionSource completionSource) {
        this.taskSource = completionSource;

    }

    @Override
    public final void onResult(Status status, @Nullable PendingIntent resolution) {
        TaskResultUtils.setResultOrApiException(status, resolution, this.taskSource);
    }

}
