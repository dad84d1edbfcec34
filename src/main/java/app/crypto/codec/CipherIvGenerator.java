/*
 * Produces an IV sized to the cipher's block size by filling a scratch buffer of twice that size
 * from the characters of the given string.
 */
package app.crypto.codec;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

/**
 * Derives an IV of the cipher's block size from a string.
 */
public class CipherIvGenerator {

    public static byte[] generateIv(Cipher cipher, String str) {

        SecureRandom r = new SecureRandom();
        int ivSize = cipher.getBlockSize();
        // A null or empty string becomes the text of a random number, so the modulo below never
        // divides by zero.
        if (TextUtils.isEmpty(str))
            str = String.valueOf(r.nextDouble());

        byte[] buffer = new byte[ivSize * 2];
        byte[] iv = new byte[ivSize];

        r.nextBytes(iv);
        for (int i = 1; i < ivSize * 2; i++) {
            buffer[i] = (byte) (str.codePointAt(i % str.length()) & 0x7F);
            if (i >= ivSize)
                buffer[i] &= buffer[0];
        }
        // Only the buffer's second half reaches the IV, overwriting the random bytes written
        // earlier.
        System.arraycopy(buffer, ivSize, iv, 0, ivSize);

        return iv;
    }
}
