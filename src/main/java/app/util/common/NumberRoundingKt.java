/*
 * Formats a Number as a decimal string with at most scale fractional digits and no trailing zeros.
 * toPrettyString builds on prettyBigDecimal, and the $default variants fill in scale 2 and
 * RoundingMode.DOWN for omitted arguments before delegating.
 */
package app.util.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.jvm.internal.Intrinsics;

public final class NumberRoundingKt {
    public static final String toPrettyString(Number $this$toPrettyString, int scale, RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter($this$toPrettyString, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        // 直接返回去除多余的末尾0的结果
        String prettyString = prettyBigDecimal($this$toPrettyString, scale, roundingMode).toPlainString();
        Intrinsics.checkNotNullExpressionValue(prettyString, "toPrettyBigDecimal(scale = scale, roundingMode = roundingMode)\n        .toPlainString()");
        return prettyString;
    }

    // 默认参数的函数重载
    public static String toPrettyString$default(Number $this$toPrettyString, int scale, RoundingMode roundingMode, int mask, Object ignored) {
        // Bit 1 of mask marks scale as omitted. Bit 2 marks roundingMode as omitted. With both
        // bits set, 3.14159 gives "3.14".
        if ((mask & 1) != 0) {
            scale = 2;  // 默认保留两位
        }

        if ((mask & 2) != 0) {
            roundingMode = RoundingMode.DOWN;  // 默认直接截断
        }

        return toPrettyString($this$toPrettyString, scale, roundingMode);
    }

    // 将 Number 转换为保留 scale 位小数并去除末尾零的 BigDecimal
    public static final BigDecimal prettyBigDecimal(Number $this$toPrettyBigDecimal, int scale, RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter($this$toPrettyBigDecimal, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        // Parsing the toString form gives the decimal as it is printed, so a Double 0.1 stays
        // exactly 0.1. NaN or infinite values cannot be parsed and make the constructor throw
        // NumberFormatException.
        BigDecimal original = new BigDecimal($this$toPrettyBigDecimal.toString()); // 强制转换为 BigDecimal

        // 根据传入的 scale 和 roundingMode 设置小数位数，默认移除多余的0
        BigDecimal prettyDecimal = original.setScale(scale, roundingMode)  // 直接移除多余位数而不是四舍五入
                .stripTrailingZeros(); // 移除末尾的零
        Intrinsics.checkNotNullExpressionValue(prettyDecimal, "BigDecimal(toString())\n        .setScale(scale, roundingMode) // \u76f4\u63a5\u79fb\u9664\u591a\u4f59\u4f4d\u6570\u800c\u4e0d\u662f\u56db\u820d\u4e94\u5165\n        .stripTrailingZeros()");
        return prettyDecimal;
    }

    public static BigDecimal toPrettyBigDecimal$default(Number $this$toPrettyBigDecimal, int scale, RoundingMode roundingMode, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            scale = 2;  // 默认保留两位
        }

        if ((mask & 2) != 0) {
            roundingMode = RoundingMode.DOWN;  // 默认直接截断
        }

        return prettyBigDecimal($this$toPrettyBigDecimal, scale, roundingMode);
    }
}
