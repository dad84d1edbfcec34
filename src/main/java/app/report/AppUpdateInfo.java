package app.report;

import java.io.Serializable;

/**
 * One event record of the event sender's payload: module name, event id, event time, network type,
 * event value, version code and name, channel id.
 */
public final class AppUpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mn;
    public int en;
    public long et;
    public int nt;
    public String ev;
    public int vc;
    public String vn;
    public String ci;

    public String getMN() { return mn; }
    public int getEN() { return en; }
    public long getET() { return et; }
    public int getNT() { return nt; }
    public String getEV() { return ev; }
    public int getVC() { return vc; }
    public String getVN() { return vn; }
    public String getCI() { return ci; }
}
