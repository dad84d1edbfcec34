package app.digest;

import java.security.MessageDigest;

/** Digest helpers used by app.util5.HashUtils. */
public final class MessagesUtils {
    private MessagesUtils() {
    }

    /** MD5 of the bytes; null when the platform has no MD5 digest. */
    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            return null;
        }
    }
}
