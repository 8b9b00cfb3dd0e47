/*
 * Reports whether the calling thread is the one running the main Looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadUtil {
	public static boolean isMainThread() {
		return Looper.getMainLooper() == Looper.myLooper();
	}
}
