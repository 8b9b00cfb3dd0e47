/*
 * Joins strings into one byte array with one byte per char.
 */
package unnamed

object StringBytesUtils {
    @JvmStatic
    fun stringsToBytes(strings: Array<String>): ByteArray {
        // Sizing by char count matches the one-byte-per-char write below.
        var length = 0
        for (str in strings) {
            length += str.length
        }

        val bytes = ByteArray(length)
        var offset = 0
        for (str in strings) {
            for (char in str.toCharArray()) {
                // Keeps only the low 8 bits of each char, so 'é' (233) becomes -23.
                bytes[offset] = char.toInt().toByte()
                offset += 1
            }
        }
        return bytes
    }
}
