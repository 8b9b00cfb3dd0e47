/*
 * Formats one byte as two uppercase hex digits, for example 10 gives 0A.
 */
package soldafen.nginx.annularlight.fragment

/**
 * 将单个字节格式化为两位大写十六进制字符串的 `CharSequence` 形式。
 */
private object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02X".format(b)
}
