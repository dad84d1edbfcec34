package app.asset;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.core.security.util.StringIntLruCache;
import app.io.core.impl.IoUtils;
import app.core.security.util.StringDecoder;

public class AssetCache {
    public static FileLocator locator;

    public interface FileLocator {
        File locateFile(Context context, String name);
    }

    static {
        StringDecoder.decode("TBFG");
        new StringIntLruCache(1024);
    }

    public static void setLocator(FileLocator fileLocator) {
        locator = fileLocator;
    }

    /**
     * Null when neither asset nor local file opens; the stream is closed either way.
     */
    public static ByteBuffer readBuffer(Context context, String str) {
        InputStream open = openStream(context, str);
        if (open != null) {
            ByteBuffer readCompressed = readCompressed(open);
            IoUtils.closeQuietly(open);
            return readCompressed;
        }
        return null;
    }

    /**
     * Header is marker byte 2 then a big-endian int version; any other marker or a short read
     * gives -1. Read bytes stay consumed.
     */
    public static int readVersion(InputStream inputStream) {
        try {
            if (inputStream.read() == 2) {
                return new DataInputStream(inputStream).readInt();
            }
            return -1;
        } catch (Exception unused) {
            return -1;
        }
    }

    // Prefers the local file over the bundled asset when its version is newer.
    public static InputStream openStream(Context context, String str) {
        InputStream inputStream = null;
        // Stays 0 if the asset is missing, so a local file then needs version 1 or more; a bad
        // asset header gives -1.
        int i = 0;
        try {
            inputStream = context.getAssets().open(str);
        } catch (Exception unused) {
        }
        if (inputStream != null) {
            i = readVersion(inputStream);
        }
        FileLocator fileLocator = locator;
        File locateFile = fileLocator != null ? fileLocator.locateFile(context, str) : context.getFileStreamPath(str);
        if (locateFile != null && locateFile.isFile()) {
            try {
                InputStream fileInputStream = new FileInputStream(locateFile);
                // Only a strictly newer file wins; on a tie the asset is kept. The returned stream
                // is already past its header.
                if (readVersion(fileInputStream) > i) {
                    IoUtils.closeQuietly(inputStream);
                    return fileInputStream;
                }
                IoUtils.closeQuietly(fileInputStream);
            } catch (Exception unused) {
            }
        }
        return inputStream;
    }

    // Layout: length (u16), CRC32 (two u16), raw-deflated payload.
    public static ByteBuffer readCompressed(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        try {
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            // Decompressed size, so at most 65535 bytes.
            int length = dataInputStream.readUnsignedShort();
            // High half first: 0x1234 then 0xABCD gives 0x1234ABCD.
            long expectedCrc = ((long) dataInputStream.readUnsignedShort() << 16) | dataInputStream.readUnsignedShort();
            byte[] data = new byte[length];
            // Raw deflate, with no zlib header or trailer.
            inflaterInputStream = new InflaterInputStream(inputStream, new Inflater(true));
            IoUtils.readFully(inflaterInputStream, data);
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            // A CRC mismatch, short payload or any read error all yield null.
            if (crc32.getValue() != expectedCrc) {
                return null;
            }
            return ByteBuffer.wrap(data);
        } catch (Exception unused) {
            return null;
        } finally {
            IoUtils.closeQuietly(inflaterInputStream);
        }
    }
}
