/*
 * Decodes an embedded hex string to bytes and decrypts them with DES under a fixed key. It returns
 * the plaintext as a String in the platform charset, or null after printing the stack trace on any
 * failure.
 */
package app.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesHexDecryptor {
    public final String decrypt() throws Exception {
        try {
            byte[] encrypted = hexToBytes("".getBytes());
            byte[] keyBytes = "DES_KEY_PLACEHOLDER".getBytes();
            SecureRandom secureRandom = new SecureRandom();
            DESKeySpec dESKeySpec = new DESKeySpec(keyBytes);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dESKeySpec);
            Cipher instance = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE. The bare "DES" transformation takes the provider's
            // default mode and padding.
            instance.init(2, secretKey, secureRandom);
            byte[] decrypted = instance.doFinal(encrypted);
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns each pair of hex digits into one byte, so "0aFF" becomes {0x0A, -1}, because parseInt
     * yields 255 and the byte cast wraps it. An odd length throws IllegalArgumentException, and a
     * non-hex pair throws NumberFormatException.
     */
    public final byte[] hexToBytes(byte[] hex) {
        if (hex.length % 2 != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] bytes = new byte[hex.length / 2];
        for (int i = 0; i < hex.length; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(new String(hex, i, 2), 16);
        }
        return bytes;
    }
}
