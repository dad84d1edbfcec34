package app.cache5;

import android.content.ContentValues;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * One config value of table "a": key k, value v (stored XOR-coded), module m_n (stored encoded)
 * and the module's update time ut.
 */
public final class CacheRecord {
    public final String key;
    public final String value;
    public final String name;
    public final long time;

    public CacheRecord(String key, String value, String name, long time) {
        this.key = key;
        this.value = value;
        this.name = name;
        this.time = time;
    }

    /** One key/value item of a module in a config response. */
    public CacheRecord(app.proto.TableReader item, String name, long time) {
        this(item.getKey(), item.getValue(), name, time);
    }

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", XorCodec.encode(value));
        values.put("m_n", ModuleRecord.Base64Codec.encode(name));
        values.put("ut", time);
        return values;
    }

    /** A key and its values, sent in broadcasts. */
    public static final class ParcelablePair implements Serializable {
        public final String first;
        public final String second;

        public ParcelablePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    /** Value blobs: UTF-8 bytes XORed as module names are (ModuleRecord.Base64Codec.xorBytes). */
    public static final class XorCodec {
        public static byte[] encode(String s) {
            return s == null ? null : ModuleRecord.Base64Codec.xorBytes(s.getBytes(StandardCharsets.UTF_8));
        }

        public static String decodeString(byte[] bytes) {
            return bytes == null ? null : new String(ModuleRecord.Base64Codec.xorBytes(bytes), StandardCharsets.UTF_8);
        }
    }
}
