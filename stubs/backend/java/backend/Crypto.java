// Stand-in for the app's server (test scope): reads the AES-encrypted phone numbers.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding, Base64, keys and IVs cut or zero-padded to 16 bytes, as the app's
 * AesCipher writes them. The key/IV pairs tried come from the setting {@code backend.aes} (or
 * environment BACKEND_AES): "key:iv,key:iv"; the default holds the app's two placeholder pairs.
 */
public final class Crypto {
    public static final String DEFAULT_KEYS = "YOUR_AES_KEY_16B:YOUR_AES_KEY_16B,YOUR_AES_KEY:YOUR_AES_IV";

    private Crypto() {
    }

    static List<String[]> keyPairs() {
        String setting = System.getProperty("backend.aes");
        if (setting == null || setting.isEmpty()) {
            setting = System.getenv("BACKEND_AES");
        }
        if (setting == null || setting.isEmpty()) {
            setting = DEFAULT_KEYS;
        }
        List<String[]> pairs = new ArrayList<>();
        for (String pair : setting.split(",")) {
            String[] parts = pair.split(":", 2);
            pairs.add(new String[]{parts[0], parts.length > 1 ? parts[1] : parts[0]});
        }
        return pairs;
    }

    /** The plain text, or null when no configured key opens it. */
    public static String decrypt(String base64) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (String[] pair : keyPairs()) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(block(pair[0]), "AES"), new IvParameterSpec(block(pair[1])));
                String text = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
                if (text.matches("[\\x20-\\x7e]*")) {
                    return text;
                }
            } catch (Exception wrongKey) {
                // try the next pair
            }
        }
        return null;
    }

    static byte[] block(String value) {
        return Arrays.copyOf(value.getBytes(StandardCharsets.UTF_8), 16);
    }
}
