/*
 * Subclass of CreateCredentialRequest that forwards its arguments in the parent's order and
 * rejects an empty type; @JvmOverloads gives Java callers overloads that omit the trailing
 * defaulted parameters.
 */
package unnamed

import android.os.Bundle

public open class CredentialEntry @JvmOverloads constructor(type: String,
   credentialData: Bundle,
   candidateQueryData: Bundle,
   requireSystemProvider: Boolean,
   displayInfo: CreateCredentialRequest.DisplayInfo,
   isAutoSelectAllowed: Boolean = false,
   origin: String? = null,
   preferDefaultProvider: Boolean = false
) : CreateCredentialRequest(type, credentialData, candidateQueryData, requireSystemProvider, isAutoSelectAllowed, displayInfo, origin, preferDefaultProvider) {
   init {
      require(type.length > 0) { "type should not be empty" };
   }
}
