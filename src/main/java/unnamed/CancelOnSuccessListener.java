/*
 * On any success result, casts the value to Void and reports the event as onCanceled to the stored
 * callback.
 */
package unnamed;

final class CancelOnSuccessListener
  implements SuccessCallback
{
  final CancelCallback cancelCallback;
  
  @Override
  public final void onSuccess(Object obj)
  {
    Void result = (Void)obj;
    cancelCallback.onCanceled();
  }
  
  CancelOnSuccessListener(CancellationTokenImpl token, CancelCallback callback)
  {
    super();
    cancelCallback = callback;
  }
}
