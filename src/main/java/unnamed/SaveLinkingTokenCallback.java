package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.api.Status;

/**
 * Bridges a callback for the account linking token save into a task: success delivers the result,
 * any other status fails the task.
 */
final class SaveLinkingTokenCallback extends vf5 {

  /** Completed with the save result, or with the failure status as an exception. */
  final pr4 completer;

  @Override
  public final void zbb(Status status, SaveAccountLinkingTokenResult result) throws RemoteException {
    if (status.isSuccess()) {
      completer.setResult(result);
    } else {
      // A non-success status becomes the task's exception, so callers see the failure rather than
      // a null result.
      completer.setException(o8.fromStatus(status));
    }
  }

  /**
   * @param completer The task completed when the save call returns.
   */
  SaveLinkingTokenCallback(AccountLinkingClient client, pr4 completer) {
    this.completer = completer;
  }
}
