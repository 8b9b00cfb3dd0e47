/*
 * Callback with a single no-argument completion method, with both marked @KeepForSdk.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface CompletionCallback {

	@KeepForSdk
	void onComplete();
}
