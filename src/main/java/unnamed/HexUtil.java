/*
 * Null-tolerant wrappers over BitUtils: null bytes give an empty string, null text gives null, and
 * text is trimmed before parsing.
 */
package unnamed;

/**
 * Frames as lower-case hex text and back.
 */
public class HexUtil {

    public static String encodeHexStr(byte[] data) {
        return data == null ? "" : BitUtils.bytesToHex(data).toLowerCase();
    }

    public static byte[] hexStringToBytes(String hex) {
        return hex == null ? null : BitUtils.hexStringToByteArray(hex.trim());
    }
}
