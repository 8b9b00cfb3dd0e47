/*
 * Defines a TypedItem bound to the fixed timeout-error credential type string.
 */
package unnamed

class TimeoutErrorException : TypedItem("androidx.credentials.TYPE_TIMEOUT_ERROR") {

    companion object {

    }
}
