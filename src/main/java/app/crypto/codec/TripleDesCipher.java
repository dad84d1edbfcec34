/*
 * Encrypts and decrypts with Triple DES in CBC mode with PKCS5 padding. The key is the bytes of a
 * password string, and the IV comes from CipherIvGenerator applied to an iv string. The string
 * methods wrap the byte methods with Base64Codec. Every method swallows exceptions and returns
 * null on failure.
 */
package app.crypto.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {

    /**
     * Shared by both directions; because it is not final, reassigning it changes every later call.
     */
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static byte[] decryptBytes(String pwd, byte[] data, String iv) {

        byte[] decryptedData = null;
        Cipher cipher = null;
        try {
            // The key is the password's bytes in the platform default charset; a key of unusable
            // length makes init throw, which yields null.
            SecretKeySpec key = new SecretKeySpec(pwd.getBytes(), "DESede");
            cipher = Cipher.getInstance(TRANSFORMATION);
            // Both directions build their IV through the same generator from the iv argument, so
            // decryption needs the iv string used for encryption.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(CipherIvGenerator.generateIv(cipher, iv)));
            decryptedData = cipher.doFinal(data);
        } catch (Exception e) {
        }
        return decryptedData;
    }

    public static String decryptString(String pwd, String str, String iv) {
        byte[] data;
        String decryptedStr = null;
        try {
            data = Base64Codec.decode(str);
            // A failed decrypt returns null, so the String constructor throws and the method
            // returns null; the default charset matches encryptString's getBytes.
            decryptedStr = new String(decryptBytes(pwd, data, iv));
        } catch (Exception e) {
        }
        return decryptedStr;
    }

    public static String encryptString(String pwd, String str, String iv) {
        String encryptedStr = null;
        try {
            encryptedStr = Base64Codec.encodeToString(encryptBytes(pwd, str.getBytes(), iv));
        } catch (Exception e) {
        }
        return encryptedStr;
    }

    public static byte[] encryptBytes(String pwd, byte[] data, String iv) {
        byte[] encryptedData = null;
        Cipher cipher;
        try {
            SecretKeySpec key = new SecretKeySpec(pwd.getBytes(), "DESede");
            cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(CipherIvGenerator.generateIv(cipher, iv)));
            encryptedData = cipher.doFinal(data);
        } catch (Exception e) {
        }
        return encryptedData;
    }
}
