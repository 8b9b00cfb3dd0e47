/*
 * @JvmStatic lets Java call ResourceHelper.getString(id) directly. The lookup goes through
 * StringUtils and needs no Context.
 */
package unnamed

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils

/**
 * Reads app resources where no Context is at hand (database migrations).
 */
object ResourceHelper {
    @JvmStatic
    fun getString(@StringRes id: Int): String = StringUtils.getString(id)
}
