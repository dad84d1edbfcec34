/*
 * Wraps JCA ciphers for one-shot encryption. It offers a public-key cipher taking an X.509-encoded
 * key, a symmetric cipher with key generation that returns the ciphertext together with its IV,
 * and a cipher whose DES key is derived from a string. Base64 encoding turns the byte results into
 * text. Every method catches its exceptions and returns null instead of throwing, or an empty
 * string in the case of Base64.
 */
package app.core.security.util;

import android.util.Base64;
import codec.text.base.decoder.StringDecoder;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

	public static final class RsaCipher {

		public static byte[] encrypt(byte[] publicKey, byte[] plainData) {
			try {
				KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode("MDI1"));
				// The key bytes must be a DER-encoded X.509 SubjectPublicKeyInfo; malformed bytes
				// throw, and the method then returns null.
				PublicKey publicKeyObj = keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));

				Cipher cipher = Cipher.getInstance(StringDecoder.decode("MDI1WysdFzpcMT0mDFwxFRYNEQwG"));
				cipher.init(Cipher.ENCRYPT_MODE, publicKeyObj);

				return cipher.doFinal(plainData);
			} catch (Exception e) {
				return null;
			}
		}
	}

	public static final class AesCipher {

		public static class AesResult {
			public byte[] data;
			public byte[] iv;

			public AesResult() {
			}
		}

		public static byte[] generateKey() {
			try {
				KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder.decode("IyQn"));
				// A 128-bit key size, so the encoded key returned below is 16 bytes long.
				keyGenerator.init(128);
				SecretKey key = keyGenerator.generateKey();
				return key.getEncoded();
			} catch (Exception e) {
				return null;
			}
		}

		public static AesResult encrypt(byte[] keyBytes, byte[] plainData) {
			try {
				Cipher cipher = Cipher.getInstance(StringDecoder.decode("IyQnWyYwOnAjKjU2aj0AEBYAFgU="));
				SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode("IyQn"));
				cipher.init(Cipher.ENCRYPT_MODE, keySpec);

				AesResult result = new AesResult();
				result.data = cipher.doFinal(plainData);
				// The cipher generates the IV during init, and it must be kept with the data to
				// allow decryption; getIV returns null for a transformation that uses none.
				result.iv = cipher.getIV();
				return result;
			} catch (Exception e) {
				return null;
			}
		}
	}

	public static byte[] encryptDes(String data, String key) {
		try {
			SecureRandom random = new SecureRandom();
			// DESKeySpec takes the first 8 bytes of the key string in the platform default
			// charset; a shorter key throws InvalidKeyException and a null key throws
			// NullPointerException, and both end in a null result.
			DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode("JiQn"));
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

			Cipher cipher = Cipher.getInstance(StringDecoder.decode("JiQn"));
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);

			return cipher.doFinal(data.getBytes());
		} catch (Throwable e) {
			return null;
		}
	}

	public static String encodeBase64(byte[] data) {
		String result = "";
		try {
			// NO_WRAP keeps the output on one line with no trailing newline.
			result = new String(Base64.encode(data, Base64.NO_WRAP));
		} catch (Exception e) {
		}
		return result;
	}
}
