/*
 * Maps a string result to a Status: Status.f when the result is non-null, code 3006 when it is
 * null. It passes that status, the result and the held taskSource to
 * TaskResultUtils.setResultOrApiException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class ResultStatusCallback extends StubCallback {
    final TaskSource taskSource;

    @Override
    public final void onResult(String result) throws RemoteException {
        Status status;
        if (result != null) {
            status = Status.f;
        } else {
            status = new Status(3006);
        }
        TaskResultUtils.setResultOrApiException(status, result, this.taskSource);
    }

    ResultStatusCallback(ApiClient apiClient, TaskSource taskSource) {
        super();
        this.taskSource = taskSource;
    }
}
