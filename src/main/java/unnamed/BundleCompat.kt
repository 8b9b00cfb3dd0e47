package unnamed

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import kotlin.jvm.JvmStatic

/**
 * Helper for accessing features in [android.os.Bundle] in a backwards compatible
 * fashion.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
internal object BundleCompat {

    /**
     * Inserts an IBinder value into the mapping of this Bundle,
     * replacing any existing value for the given key. The value
     * may be null.
     *
     * @param bundle The bundle in which the binder should be placed.
     * @param key a String
     * @param binder an IBinder object, or null
     */
    @JvmStatic
    @DoNotInline
    fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        // Bundle.putBinder exists from API 18, matching @RequiresApi on this object. A null binder
        // is stored under the key as is.
        bundle.putBinder(key, binder)
    }
}
