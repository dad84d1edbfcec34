/*
 * Turns a non-negative byte count into a display size in binary units. splitSizeDecimal and
 * splitSizeString each pick the largest unit (Byte, KiloByte, MegaByte, GigaByte) whose threshold
 * the count reaches. They then divide by 1024 raised to that unit's power. formatSize joins the
 * string form directly to the unit symbol. Negative input throws IllegalArgumentException in both
 * split methods.
 */
package app.util.common;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class FileSizeFormatKt {

    @NotNull
    public static final String formatSize(long j) {
        // For example, 1536 bytes falls in the KiloByte branch, so the number text is whatever
        // toPrettyString gives for 1536/1024 = 1.5, followed by the KiloByte symbol with no space.
        Pair<String, ByteUnit> splitSizeString = splitSizeString(j);
        return splitSizeString.getFirst() + splitSizeString.getSecond().getSymbol();
    }

    @NotNull
    public static final Pair<BigDecimal, ByteUnit> splitSizeDecimal(long j) {
        // The thresholds are 1024, 1024^2 and 1024^3. Anything at or above 1024^3 stays in
        // GigaByte because there is no larger unit, so 5 * 1024^4 bytes reads as 5120 GigaByte.
        if (j < 0) {
            throw new IllegalArgumentException("sizeBytes shouldn't be less than zero!");
        } else if (j < 1024) {
            return TuplesKt.to(NumberRoundingKt.toPrettyBigDecimal$default((double) j, 0, null, 3, (Object) null), ByteUnit.Byte);
        } else if (j < 1048576L) {
            return TuplesKt.to(NumberRoundingKt.toPrettyBigDecimal$default(((double) j) / 1024.0d, 0, null, 3, (Object) null), ByteUnit.KiloByte);
        } else if (j < 1073741824L) {
            return TuplesKt.to(NumberRoundingKt.toPrettyBigDecimal$default(((double) j) / 1048576.0d, 0, null, 3, (Object) null), ByteUnit.MegaByte);
        } else {
            return TuplesKt.to(NumberRoundingKt.toPrettyBigDecimal$default(((double) j) / 1.073741824E9d, 0, null, 3, (Object) null), ByteUnit.GigaByte);
        }
    }

    @NotNull
    public static final Pair<String, ByteUnit> splitSizeString(long j) {
        // Uses the same branching as splitSizeDecimal but formats through toPrettyString. The two
        // branch chains must be kept in step, or formatSize and splitSizeDecimal will disagree.
        if (j < 0) {
            throw new IllegalArgumentException("sizeBytes shouldn't be less than zero!");
        } else if (j < 1024) {
            return TuplesKt.to(NumberRoundingKt.toPrettyString$default((double) j, 0, null, 3, (Object) null), ByteUnit.Byte);
        } else if (j < 1048576L) {
            return TuplesKt.to(NumberRoundingKt.toPrettyString$default(((double) j) / 1024.0d, 0, null, 3, (Object) null), ByteUnit.KiloByte);
        } else if (j < 1073741824L) {
            return TuplesKt.to(NumberRoundingKt.toPrettyString$default(((double) j) / 1048576.0d, 0, null, 3, (Object) null), ByteUnit.MegaByte);
        } else {
            return TuplesKt.to(NumberRoundingKt.toPrettyString$default(((double) j) / 1.073741824E9d, 0, null, 3, (Object) null), ByteUnit.GigaByte);
        }
    }
}
