/*
 * Wraps a CallingAppInfo and exposes it as a read-only property.
 */
package unnamed

import androidx.credentials.provider.CallingAppInfo

class CallingAppInfoHolder(val callingAppInfo: CallingAppInfo)
