/*
 * An abstract holder that pairs a string key with an Android Handler; both start null and are set
 * separately.
 */
package unnamed;

import android.os.Handler;

public abstract class KeyedHandlerHolder {
  private String key;
  private Handler handler;

  public Handler getHandler() {
    return handler;
  }

  public String getKey() {
    return key;
  }

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
