/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 text. The input is split
 * into block-sized chunks, and each chunk's ciphertext is appended in order. Any failure is passed
 * to CrashSdk.report, and the method returns null instead of throwing.
 */
package app.crypto.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.crash.core.CrashSdk;

public class RsaCipher {

    public static PublicKey loadPublicKey(String algorithm, String publicKey) throws NoSuchAlgorithmException, Exception {
        // decode returns null for malformed Base64, which makes building the key spec fail;
        // encrypt catches that failure.
        byte[] keyBytes = Base64Codec.decode(publicKey);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory factory = KeyFactory.getInstance(algorithm);
        return factory.generatePublic(spec);
    }

    public static byte[] encrypt(String data, String publicKey) {

        byte[] result = null;
        ByteArrayOutputStream outputStream = null;
        try {
            PublicKey pk = loadPublicKey("RSA", publicKey);
            Cipher cipher = null;
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pk);
            byte[] dataBytes = data.getBytes("UTF-8");
            int blocksize = cipher.getBlockSize();
            outputStream = new ByteArrayOutputStream();

            // For example, 300 bytes with a block size of 128 are encrypted as chunks of 128, 128
            // and 44 bytes. Empty input skips the loop and yields an empty array.
            for (int i = 0; i < dataBytes.length; i += blocksize) {
                outputStream.write(cipher.doFinal(dataBytes, i,
                        (dataBytes.length - i) < blocksize ? (dataBytes.length - i) : blocksize));
            }
            result = outputStream.toByteArray();
        } catch (Exception e) {
            CrashSdk.report(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    CrashSdk.report(e);
                }
            }
        }

        // Stays null when any step above threw.
        return result;
    }

}
