/*
 * Declares a credential option for a caller-chosen type, passing every argument on to
 * CredentialOption and rejecting an empty type or a priority of 100. Both secondary constructors
 * take type first and reorder the arguments into the primary, so every path runs the same init
 * checks.
 */
package unnamed

import android.content.ComponentName
import android.os.Bundle
import androidx.credentials.CredentialOption

open class CustomCredentialOption(
    requestData: Bundle,
    type: String,
    candidateQueryData: Bundle,
    requireSystemProvider: Boolean,
    isAutoSelectAllowed: Boolean = false,
    allowedProviders: Set<ComponentName> = emptySet(),
    priority: Int = 2000
) : CredentialOption(type, requestData, candidateQueryData, requireSystemProvider, isAutoSelectAllowed,
    allowedProviders, priority) {

    init {
        if (type.length <= 0) {
            throw IllegalArgumentException("type should not be empty")
        }
        // Only exactly 100 is refused; the default of 2000 passes.
        if (priority == 100) {
            throw IllegalArgumentException(
                "Custom types should not have passkey level priority.")
        }
    }

    /**
     * Leaves out priority, so the primary's default of 2000 applies; JvmOverloads adds Java
     * overloads for the trailing defaults.
     */
    @JvmOverloads
    constructor(
        type: String,
        requestData: Bundle,
        candidateQueryData: Bundle,
        requireSystemProvider: Boolean,
        isAutoSelectAllowed: Boolean = false,
        allowedProviders: Set<ComponentName> = emptySet()
    ) : this(requestData, type, candidateQueryData, requireSystemProvider, isAutoSelectAllowed,
        allowedProviders)

    constructor(
        type: String,
        requestData: Bundle,
        candidateQueryData: Bundle,
        requireSystemProvider: Boolean,
        isAutoSelectAllowed: Boolean = false,
        allowedProviders: Set<ComponentName> = emptySet(),
        priority: Int = 2000
    ) : this(requestData, type, candidateQueryData, requireSystemProvider, isAutoSelectAllowed,
        allowedProviders, priority)

}
