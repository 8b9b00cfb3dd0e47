/*
 * Defines a TypedItem bound to the fixed encoding-error credential type string.
 */
package unnamed

class EncodingErrorException : TypedItem("androidx.credentials.TYPE_ENCODING_ERROR") {

    companion object {

    }
}
