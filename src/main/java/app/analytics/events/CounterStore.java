/*
 * Keeps named integer counters in a Properties file per process, and runs every change on a
 * Handler bound to the given Looper. load must run first: it builds the handler and reads the
 * file, and increment and scheduleReport do nothing until then. An increment bumps a prefixed key
 * and schedules a save 3 s later, or at once after 10 unsaved increments. A report posts each
 * positive counter as an event, records the report time, clears the counters and saves the empty
 * set.
 */
package app.analytics.events;

import static app.analytics.sdk.util.ReportState.setLastReportTime;
import static app.core.security.util.ProcessUtils.getProcessName;
import static app.io.common.util.IoUtils.closeInput;
import static app.io.common.util.IoUtils.closeOutput;
import static app.core.security.util.StringDecoder.decode;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class CounterStore implements Handler.Callback {
    /**
     * The process name is part of the name, so each process reads and writes its own file.
     */
    public static final String FILE_NAME = getProcessName() + decode("PQAYER0tHyw=");
    public final Context context;
    /**
     * Shared by all instances; it is filled by load on the calling thread and then changed on the
     * handler thread.
     */
    public static final Properties counters = new Properties();
    /**
     * Increments since the last successful save; it is reset only when store succeeds.
     */
    public int pendingWrites;
    public static Handler handler;
    /**
     * Makes load run once per process, so later calls with another context or looper return at
     * once.
     */
    public static boolean loaded;

    public CounterStore(Context context) {
        this.context = context;
    }

    public static void load(Context context, Looper looper) {
        if (loaded) {
            return;
        }
        loaded = true;
        handler = new Handler(looper, new CounterStore(context));
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(FILE_NAME);
            if (inputStream != null) {
                // openFileInput throws FileNotFoundException, an IOException, when the file is
                // absent, so a first run lands in the IOException catch.
                counters.load(inputStream);
            } else {
                EventLogger.logIntEvent(22);
            }
        } catch (IOException e) {
            // no stored counters yet
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            // Only a message containing this text deletes the file so the next load starts empty;
            // other argument errors leave the file in place.
            boolean corrupt = message != null && message.contains(decode("Kw8CFQkbHX8mDx8GMAkEVAEMCRcEGhcA"));
            if (corrupt) {
                context.deleteFile(FILE_NAME);
                EventLogger.logIntEvent(21);
            }
        } finally {
            if (inputStream != null) {
                closeInput(inputStream);
            }
        }
    }

    public static void scheduleReport() {
        Handler h = handler;
        if (h == null) return;
        // Dropping the pending report first means repeated calls give one report, 3 s after the
        // last call.
        h.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 3000L);
    }

    public static void increment(String key) {
        Handler h = handler;
        if (h == null) return;
        h.sendMessage(h.obtainMessage(1, key));
    }

    // 1: increment a counter, 2: save counters to the file, 3: report counters and clear them
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 1: {
                String key = (String) msg.obj;
                // The prefix lets case 3 pick out counter keys only.
                String property = decode("AQ4BGhEt") + key;
                int prev = 0;
                try {
                    String val = counters.getProperty(property, decode("Ug=="));
                    // A value that will not parse counts as 0, so counting restarts at 1.
                    prev = Integer.parseInt(val);
                } catch (NumberFormatException ignored) {
                    prev = 0;
                }
                int updated = prev + 1;
                counters.setProperty(property, String.valueOf(updated));
                pendingWrites += 1;
                handler.removeMessages(2);
                // For example, the 9th unsaved increment saves after 3 s, while the 10th puts the
                // save at the front of the queue.
                if (pendingWrites < 10) {
                    handler.sendEmptyMessageDelayed(2, 3000L);
                } else {
                    Handler h = handler;
                    h.sendMessageAtFrontOfQueue(h.obtainMessage(2));
                }
                break;
            }
            case 2: {
                FileOutputStream out = null;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces the whole file.
                    out = context.openFileOutput(FILE_NAME, 0);
                    if (out != null) {
                        counters.store(out, null);
                        // After a failed write, pendingWrites keeps growing, so the next increment
                        // saves at once.
                        pendingWrites = 0;
                    }
                } catch (AssertionError e) {
                    // write failed; counters stay in memory
                } catch (Exception e) {
                    // write failed; counters stay in memory
                } finally {
                    if (out != null) {
                        closeOutput(out);
                    }
                }
                break;
            }
            case 3: {
                Enumeration<Object> keys = counters.keys();
                while (keys.hasMoreElements()) {
                    String k = (String) keys.nextElement();
                    String prefix = decode("AQ4BGhEt");
                    if (k.startsWith(prefix)) {
                        String stripped = k.substring(prefix.length());
                        int v = 0;
                        try {
                            String raw = counters.getProperty(k, decode("Ug=="));
                            v = Integer.parseInt(raw);
                        } catch (NumberFormatException ignored) {
                            v = 0;
                        }
                        // Zero, negative and unparseable counts are not posted but are still
                        // cleared below.
                        if (v <= 0) {
                            continue;
                        }
                        Bundle metric = new Bundle();
                        metric.putString(decode("BxcRGhEtFz4eBCkW"), stripped);
                        metric.putInt(decode("BxcRGhEtGjAGDwI6Mw=="), v);
                        try {
                            // Spaces successive posts by at least one millisecond.
                            Thread.sleep(1L);
                        } catch (InterruptedException ignored) {
                        }
                        EventLogger.getInstance().post(67297397, metric);
                    }
                }
                long now = System.currentTimeMillis();
                setLastReportTime(now);
                counters.clear();
                // Saving after the clear writes the empty set, so the file matches memory and the
                // same counts are not posted again.
                handler.sendEmptyMessage(2);
                break;
            }
            default:
                break;
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
