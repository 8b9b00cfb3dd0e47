/*
 * getRealPwd returns "" at once for null or empty input. Otherwise it creates a new Cipher on
 * every call, so no state is shared between threads. Every failure also ends as "".
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the DesPwd field of a login reply: the password DES-encrypted (ECB, PKCS5) under KEY, in
 * Base64. An empty field (no password set yet) gives "".
 */
public class PasswordUtils {
    public static final String KEY = "AnLight1";

    public static String getRealPwd(String desPwd) {
        if (desPwd == null || desPwd.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DES uses eight key bytes. Fewer UTF-8 bytes in KEY would make init throw, and the
            // catch below would turn that into "".
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return new String(cipher.doFinal(Base64.decode(desPwd, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
