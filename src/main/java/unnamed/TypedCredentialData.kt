/*
 * Credential subclass that rejects an empty type when it is constructed, throwing
 * IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.Credential

open class TypedCredentialData(
    type: String,
    data: Bundle,
) : Credential(type, data) {

    init {
        require(type.length > 0) { "type should not be empty" }
    }

}
