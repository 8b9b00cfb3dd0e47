/*
 * Turns a string into a file name. Its default-charset bytes are hashed with MD5, and the absolute
 * value of the hash is written as a base-36 number.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private static byte[] getMD5(byte[] data) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * 获取md5并转成36进制字符串作为文件名
     */
    public static String getMd5FileName(String string) {
        byte[] md5 = getMD5(string.getBytes());
        // The 16 hash bytes are read as a signed number. abs makes a hash and its negation give
        // the same name, and leading zero digits vanish, so name lengths vary.
        BigInteger bi = new BigInteger(md5).abs();
        return bi.toString(Character.MAX_RADIX);
    }
}
