package app.proto;

import com.google.flatbuffers.Table;

public final class RecordView extends Table {

    // an offset of 0 means the field is absent and its default is returned

    public boolean getBooleanField4() {
        int o = fieldOffset(4);
        // Any nonzero byte reads as true, and an absent field reads as false.
        return o != 0 && buffer.get(o + offset) != 0;
    }

    public int getLevel() {
        // Level is stored in slot 8. An absent field reads as 0.
        int o = fieldOffset(8);
        return o != 0 ? buffer.getInt(o + offset) : 0;
    }

    public int getIntField6() {
        int o = fieldOffset(6);
        return o != 0 ? buffer.getInt(o + offset) : 0;
    }

    public boolean getBooleanField10() {
        int o = fieldOffset(10);
        return o != 0 && buffer.get(o + offset) != 0;
    }

    public boolean getBooleanField12() {
        int o = fieldOffset(12);
        return o != 0 && buffer.get(o + offset) != 0;
    }

    public boolean getBooleanField14() {
        int o = fieldOffset(14);
        return o != 0 && buffer.get(o + offset) != 0;
    }
}
