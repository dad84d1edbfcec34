/*
 * Writes one 21-field FlatBuffers table from strings and vectors created beforehand and from
 * scalars, and returns the table's offset for the caller to pass to finish.
 */
package app.cache5;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class MetadataWriter extends Table {
    public static int build(FlatBufferBuilder builder,
                            int appId, long newUserId, short newOrgId, int allocation, int userType,
                            int netType, int accountKind, int connId, long oldUserId, long oldOrgId,
                            int oldUserIds, int newLangToken, int runtimeSdk, byte conn, int resVer,
                            int stackType, int deviceBrand, int deviceMan, int deviceModel, int ua) {
        // Fields are added largest first: longs, then ints, then the short and the byte, so
        // FlatBuffers needs less alignment padding. The first argument of each add call, not the
        // call order, fixes a value's field index. Any value equal to its default 0 is not stored
        // and reads back as absent.
        builder.startTable(21);
        builder.addLong(10, oldOrgId, 0);
        builder.addLong(9, oldUserId, 0);
        builder.addLong(2, newUserId, 0);
        builder.addInt(20, ua, 0);
        builder.addInt(19, deviceModel, 0);
        builder.addInt(18, deviceMan, 0);
        builder.addInt(17, deviceBrand, 0);
        builder.addInt(16, stackType, 0);
        builder.addInt(15, resVer, 0);
        builder.addOffset(13, runtimeSdk, 0);
        builder.addInt(12, newLangToken, 0);
        builder.addInt(11, oldUserIds, 0);
        builder.addInt(8, connId, 0);
        builder.addOffset(7, accountKind, 0);
        builder.addInt(6, netType, 0);
        builder.addInt(5, userType, 0);
        builder.addInt(4, allocation, 0);
        builder.addInt(1, 0, 0);
        builder.addInt(0, appId, 0);
        builder.addShort(3, newOrgId, 0);
        builder.addByte(14, conn, 0);
        return builder.endTable();
    }
}
