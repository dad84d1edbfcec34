/* Stand-in for the analytics/app-list SDK's helpers: FlatBuffers strings and the same-day window. */
package analytics.core;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.Calendar;

public final class DeviceProbe {
    public static int writeString(FlatBufferBuilder builder, String s) {
        return builder.createString(s == null ? "" : s);
    }

    /** Whether the two times fall on the same calendar day (the calendars are reused). */
    public static boolean isWithinWindow(Calendar a, Calendar b, long first, long second) {
        a.setTimeInMillis(first);
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
