/*
 * Hashing helpers built on java.security.MessageDigest. They offer a one-shot digest of a byte
 * array, a streamed digest of a file, and a nested hasher that turns a name plus the fixed suffix
 * "booster" into a long or a hex string. Digest failures are swallowed and reported as null rather
 * than thrown. PackageHasher is used through the shared static instance hasher.
 */
package app.util5;

import app.digest.MessagesUtils;

import common.bits.ByteOps;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class HashUtils {

    public static final PackageHasher hasher = new PackageHasher();


    /**
     * Returns null when the algorithm name is unknown or hashing throws.
     */
    public static final byte[] digest(String algorithm, byte[] data) {
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(data);
            return instance.digest();
        } catch (Exception ignored) {
            return null;
        }
    }


    public static final byte[] hashFile(String algorithm, File file) {
        byte[] result = null;
        FileInputStream fileInputStream = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            try {
                Intrinsics.checkNotNullParameter(inputStream, "is");
                // Reads 1 KiB at a time, so large files such as APKs are never held in memory
                // whole.
                byte[] buffer = new byte[1024];
                MessageDigest instance = MessageDigest.getInstance(algorithm);
                while (true) {
                    int read = inputStream.read(buffer);
                    // A read of 0 bytes adds nothing; only -1 ends the loop.
                    if (read > 0) {
                        instance.update(buffer, 0, read);
                    }
                    if (read == -1) {
                        break;
                    }
                }
                // Reached only after the whole stream was read; on any exception result stays
                // null.
                result = instance.digest();
                inputStream.close();
            }catch (Exception ignored){
                fileInputStream = inputStream;

                try {
                    fileInputStream.close();
                }catch (Exception ignoredClose){

                }
            } finally {
                try {
                    // Runs on every path, including the one where the close above was skipped by
                    // an exception; close failures are ignored.
                    inputStream.close();
                }catch (Exception ignoredClose){

                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 包名 转 long 的 映射。
     */
    public static final class PackageHasher {

        /**
         * Folds the first 8 bytes of the MD5 of pkg + "booster" into a long, big-endian, so byte 0
         * lands in the top 8 bits. Returns 0 if the digest is null or not 16 bytes long.
         */
        public final long hashPackage(String pkg) {
            Intrinsics.checkNotNullParameter(pkg, "pkg");
            byte[] md5 = MessagesUtils.md5(((String) pkg+ "booster").getBytes(Charsets.UTF_8));
            Intrinsics.checkNotNullExpressionValue(md5, "MD5(tmpPkg.toByteArray())");
            long j = 0;
            if (md5 != null) {
                if (md5.length == 16) {
                    for (int i = 0; i < 8; i++) {
                        // Masking with 255 stops a negative byte from sign-extending over the
                        // whole long; for example, byte 0x80 contributes 128 rather than -128.
                        j = (j << 8) | ((long) (md5[i] & 255));
                    }
                }
            }
            return j;
        }


        /**
         * 目录名 转小写 加 "booster" 后 md5，再 转 hex
         */
        public final String hashDirectory(String dir) {
            Intrinsics.checkNotNullParameter(dir, "dir");
            // Locale.ROOT keeps lower-casing independent of the device language, so one directory
            // name always gives the same hash regardless of case.
            String lowerCase = dir.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            byte[] md5 = MessagesUtils.md5((lowerCase + "booster").getBytes(Charsets.UTF_8));
            if (md5 != null) {
                int length = md5.length;
                if (length == 0) {
                    return "";
                }
                char[] chars = new char[length * 2];
                for (int i = 0; i < length; i++) {
                    int index = i * 2;
                    // Each byte yields two characters, the one from the 240 mask shifted down by 4
                    // first, so the output is twice the digest length (32 characters for MD5).
                    chars[index] = HexEncoder.HEX_CHARS[ByteOps.mask(md5[i], 240) >>> 4];
                    chars[index + 1] = HexEncoder.HEX_CHARS[ByteOps.mask(md5[i], 15)];
                }
                return new String(chars);
            }
            return null;
        }
    }


}
