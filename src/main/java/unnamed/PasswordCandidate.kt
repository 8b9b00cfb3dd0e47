/*
 * Models a password credential candidate by passing the fixed password credential type, the query
 * bundle and the optional calling app info up to CredentialCandidate.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.credentials.provider.CallingAppInfo
import kotlin.jvm.JvmStatic

class PasswordCandidate(callingAppInfo: CallingAppInfo?, candidateQueryData: Bundle) :
    CredentialCandidate(
        "android.credentials.TYPE_PASSWORD_CREDENTIAL",
        candidateQueryData,
        callingAppInfo
    ) {
    companion object {
        @JvmStatic
        @Throws(FrameworkClassParsingException::class)
        internal fun createFrom(data: Bundle, callingAppInfo: CallingAppInfo?): PasswordCandidate {
            // Any exception from construction is rethrown as FrameworkClassParsingException, so
            // callers handle one failure type.
            try {
                return PasswordCandidate(callingAppInfo, data)
            } catch (e: Exception) {
                throw FrameworkClassParsingException()
            }
        }
    }
}
