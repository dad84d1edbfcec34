/*
 * Formats epoch milliseconds as 24-hour HH:mm; a null time throws on unboxing.
 */
package app.powersaving.time;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {

    public static String format(Long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }
}
