/*
 * Computes, once at class load, the hex text of an MD5 digest of a fixed string and keeps it in a
 * constant.
 */
package app.battery;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hex {
    // Hex form of the MD5 digest of "source", or empty if it could not be computed.
    public static final String HEX;

    static {
        String str;
        byte[] digest;
        // getBytes uses the platform's default charset.
        byte[] bytes = "source".getBytes();
        if (bytes == null || bytes.length <= 0) {
            digest = null;
        } else {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(bytes);
                digest = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                digest = null;
            }
        }
        if (digest != null && digest.length > 0) {
            int length = digest.length;
            // Two hex characters per digest byte, so MD5's 16 bytes give 32 characters.
            char[] hexChars = new char[length << 1];
            int i = 0;
            for (int byteIndex = 0; byteIndex < length; byteIndex++) {
                int next = i + 1;
                char[] digits = IapH5ViewModel.HEX_DIGITS;
                // The arithmetic shift sign-extends negative bytes, and masking with 15 brings
                // each nibble back into 0..15; for example, byte 0xA3 looks up index 10 and then
                // index 3 of the table.
                hexChars[i] = digits[(digest[byteIndex] >> 4) & 15];
                i = next + 1;
                hexChars[next] = digits[digest[byteIndex] & 15];
            }
            str = new String(hexChars);
        } else {
            str = "";
        }
        HEX = str;
    }
}
