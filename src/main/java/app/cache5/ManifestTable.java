/*
 * Reads a FlatBuffers table that describes a package and its device: mostly strings, plus version
 * code, target SDK and build number as ints. Call init first. Each getter looks up its field
 * through the vtable with __offset and returns null or 0 when the field was not written.
 */
package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ManifestTable extends Table {
    /** The table's position; the getters read fields relative to it. */
    public int pos;

    /**
     * Sets the table position that every getter adds to its field offset; a ManifestTable can be
     * reused by calling init again with another table.
     */
    public ManifestTable init(int rootOffset, ByteBuffer buffer) {
        __reset(rootOffset, buffer); // the vtable this flatbuffers version reads fields through
        this.pos = rootOffset;
        this.bb = buffer;
        return this;
    }

    /**
     * Int fields sit inline in the table, so they are read directly at pos plus offset, while
     * string getters go through __string, which follows a stored offset to the string data.
     */
    public int getVersionCode() {
        int offset = __offset(6);
        if (offset != 0) {
            return this.bb.getInt(offset + this.pos);
        }
        return 0;
    }

    public String getPackageName() {
        int offset = __offset(4);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getManufacturer() {
        int offset = __offset(8);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getDeviceName() {
        int offset = __offset(10);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getLanguage() {
        int offset = __offset(12);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public int getTargetSdk() {
        int offset = __offset(14);
        if (offset != 0) {
            return this.bb.getInt(offset + this.pos);
        }
        return 0;
    }

    public String getOsVersion() {
        int offset = __offset(16);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getCarrier() {
        int offset = __offset(24);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getModel() {
        int offset = __offset(18);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getProduct() {
        int offset = __offset(20);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getTimezone() {
        int offset = __offset(22);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getFingerprint() {
        int offset = __offset(26);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getKernel() {
        int offset = __offset(28);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    /**
     * The number passed to __offset is the byte position inside the vtable, 4 plus 2 per field
     * index. 34 is therefore field 15, and getBuildNumber's 40 is field 18. The getters are not
     * declared in slot order, so match a new getter by this number, not by its place in the class.
     */
    public String getHardware() {
        int offset = __offset(34);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getDisplay() {
        int offset = __offset(30);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getSerial() {
        int offset = __offset(36);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getLocale() {
        int offset = __offset(38);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getBrand() {
        int offset = __offset(32);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    /**
     * Returns 0 both when the field is absent and when it was written as 0; a caller cannot tell
     * the two apart.
     */
    public int getBuildNumber() {
        int offset = __offset(40);
        if (offset != 0) {
            return this.bb.getInt(offset + this.pos);
        }
        return 0;
    }
}
