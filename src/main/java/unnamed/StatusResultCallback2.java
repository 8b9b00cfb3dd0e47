/*
 * Callback that completes a TaskCompletionSource from a Status. It wraps the optional
 * PendingIntent in a PendingIntentResolution and passes both to
 * TaskResultUtils.setResultOrApiException.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback2 extends on5 {
   final TaskCompletionSource resultCallback;

   StatusResultCallback2(ApiClient2 genericApiClient, TaskCompletionSource resultCallback) {
      this.resultCallback = resultCallback;
   }

   @Override
   public final void onStatusResult(Status status, @Nullable PendingIntent intent) {
      TaskResultUtils.setResultOrApiException(status, new PendingIntentResolution(intent), this.resultCallback);
   }

}
