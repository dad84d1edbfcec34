/*
 * Records one entry's times, tag, count and upload state, and orders entries by timestamp so a
 * list sorts oldest first.
 */
package sdk.api.util.crashreport.crash;

public final class BatteryInfo implements Comparable {
    public long createTime = -1L;
    public long timestamp = -1L;
    public String tag = null;
    public boolean uploaded = false;
    public boolean reported = false;
    public int count = 0;

    @Override
    public final int compareTo(Object o) {
        BatteryInfo other = (BatteryInfo) o;
        if (other != null) {
            // A null argument returns 1, so this entry ranks after null.
            long diff = this.timestamp - other.timestamp;
            return diff > 0L ? 1 : (diff < 0L ? -1 : 0);
        }
        return 1;
    }
}
