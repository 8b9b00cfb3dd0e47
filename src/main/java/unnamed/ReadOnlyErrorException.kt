/*
 * Declares a typed item whose type is a fixed read-only error string.
 */
package unnamed

public class ReadOnlyErrorException : TypedItem(TYPE_READ_ONLY_ERROR) {
    public companion object {
        public const val TYPE_READ_ONLY_ERROR: String = "androidx.credentials.TYPE_READ_ONLY_ERROR"
    }
}
