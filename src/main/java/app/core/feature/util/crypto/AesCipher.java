package app.core.feature.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 (no line breaks) output, used to hide the phone number sent to
 * the server. A key or IV that is not 16 bytes long is cut to, or padded with zero bytes up to,
 * 16 bytes; the server reads them the same way.
 */
public class AesCipher {

    public String encrypt(String content, String key, String iv) {
        if (content == null) {
            // A null content gives null, not an exception.
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(toBlock(key), "AES"), new IvParameterSpec(toBlock(iv)));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures are rethrown unchecked, so callers never get a null for content that is not
            // null.
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    private static byte[] toBlock(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        // Cut or padded to 16 bytes, which gives AES-128: a 20-byte key loses its last 4 bytes.
        return Arrays.copyOf(bytes, 16);
    }
}
