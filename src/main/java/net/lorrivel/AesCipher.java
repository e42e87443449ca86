/*
 * Decrypts hex-encoded ciphertext into text with a javax.crypto Cipher whose key algorithm,
 * transformation and charset names come from EncodedText constants. The constructors turn the key
 * and IV into bytes, then build separate encrypt and decrypt Cipher objects, each initialised once
 * with the same key and IV. decrypt parses the hex input, runs the shared decryptor under a lock,
 * and decodes the resulting bytes with the charset name.
 */
package net.lorrivel;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements StringDecryptor {

    public AesCipher(String key, String iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        this(hexToBytes(key), hexToBytes(iv));
    }

    /**
     * Both Cipher objects are created and initialised here, so a bad key, IV or algorithm name
     * fails construction with the declared exceptions rather than failing later inside decrypt.
     */
    public AesCipher(byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SecretKeySpec sk = new SecretKeySpec(key, keyAlgorithm.getValue());
        IvParameterSpec ivps = new IvParameterSpec(iv);
        encryptor = Cipher.getInstance(cipherTransform.getValue());
        encryptor.init(Cipher.ENCRYPT_MODE, sk, ivps);
        decryptor = Cipher.getInstance(cipherTransform.getValue());
        decryptor.init(Cipher.DECRYPT_MODE, sk, ivps);
    }

    private static final EncodedText keyAlgorithm = new EncodedText(new char[] { }, (true));
    private static final EncodedText cipherTransform = new EncodedText(new char[] { }, (true));
    private static final EncodedText charsetName = new EncodedText(new char[] { }, (true));
    private static final EncodedText hexDigitError = new EncodedText(new char[] { }, (true));
    private static final EncodedText oddLengthError = new EncodedText(new char[] { }, (true));
    /**
     * Cipher objects keep state between calls, so decrypt locks decryptor around doFinal; doFinal
     * also resets it to its initialised state, so each call starts again from the same key and IV.
     */
    final Cipher encryptor, decryptor;

    /**
     * Maps one hex digit of either case to 0–15, so 'b' and 'B' both give 11; any other character
     * throws.
     */
    private static int hexDigitValue(char ch) {
        if (ch >= 'a' && ch <= 'f')
            return ch - 'a' + 10;
        if (ch >= 'A' && ch <= 'F')
            return ch - 'A' + 10;
        if (ch >= '0' && ch <= '9')
            return ch - '0';
        throw new IllegalArgumentException(hexDigitError.getValue());
    }

    /**
     * Reads two characters per byte, high nibble first, so "1aF0" gives {0x1a, 0xf0}; null passes
     * through as null and an empty string gives an empty array.
     */
    private static byte[] hexToBytes(String s) {
        if (s == null) return null;
        if (s.length() % 2 != 0) throw new IllegalArgumentException(oddLengthError.getValue());
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = hexDigitValue(s.charAt(i * 2));
            int low = hexDigitValue(s.charAt(i * 2 + 1));
            // For "7f", high is 7 and low is 15, so (7<<4)|15 = 127; pairs above 127 such as "f0"
            // wrap to negative byte values in the cast.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    private static final char[] lowerHexDigits = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] upperHexDigits = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    @Override
    public String decrypt(String hexString) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
        // Hex parsing runs outside the lock, so only the doFinal call is serialised between
        // threads.
        byte[] data = hexToBytes(hexString);
        synchronized(decryptor) {
            data = decryptor.doFinal(data);
        }
        return new String(data, charsetName.getValue());
    }
}
