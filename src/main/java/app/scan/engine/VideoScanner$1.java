/*
 * Reads every video row from external MediaStore and turns each row into a ScanEntry. It then
 * groups the entries by formatted day under synthetic root entries, puts those roots in
 * ScanRegistry.pending and notifies the callback. VideoScanner runs it as the body of its scan
 * thread. Query failures are swallowed, so rows read before an error are still grouped and
 * reported.
 */
package app.scan.engine;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cache2.ScanEntry;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ServiceLocator2;
import app.util5.DateUtils;
import app.queue.ScanRegistry;
import app.clean.model.ScanType;

public final class VideoScanner$1 extends Lambda implements Function0 {
    public final Context context;
    public final ScanCallbacks callback;
    public final ScanType scanType;

    @Override
    public Object invoke() {
        SystemClock.elapsedRealtime();
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            // The projection requests id, path, size, MIME type, modified and added dates and
            // duration; the loader reads the current row through this same cursor.
            String[] cls = {"_id", "_data", MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE, "date_modified", "date_added", MediaStore.MediaColumns.DURATION};
            ContentResolver resolver = context.getContentResolver();
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
            // The sort clause is "date_added DESC", so the newest additions come first, and that
            // order holds inside each day group because children are appended in cursor order.
            String format = String.format("%s DESC", Arrays.copyOf(new Object[]{"date_added"}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            cursor = resolver.query(contentUri, cls, null, null, format);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int idx = cursor.getColumnIndex("_data");
                    // A missing _data column gives an empty path and the row is still loaded, but
                    // a null stored path skips the row.
                    String filePath = idx >= 0 ? cursor.getString(idx) : "";
                    if (filePath == null) {
                        continue;
                    }
                    Intrinsics.checkNotNullExpressionValue(filePath, "cursor.getString(dateIndex)");
                    // The loader gets the cursor positioned on the current row plus its path, and
                    // a null result drops the row.
                    app.cache2.ScanEntry aBean = ServiceLocator2.getVideoItemLoader().createFromCursor(cursor, filePath, JunkCategory.VIDEO);
                    if (aBean == null) {
                    } else {
                        list.add(aBean);
                    }
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception unused) {
                }
            }
        } catch (Exception unused2) {
            // Any Exception during the query or the loop is swallowed after the cursor is closed,
            // leaving list with the rows added so far.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception unused4) {
                }
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close the cursor but propagate, ending the
            // thread before pending is touched.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception unused3) {
                }
            }
            throw th;
        }
        // pending is emptied even after a failed query, so a failed scan publishes only a partial
        // or empty grouping.
        ScanRegistry.pending.clear();
        // Keyed by the day text, so groups are added to pending in key order.
        TreeMap hashMap = new TreeMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ScanEntry tmpBean = (ScanEntry) it.next();
            // Videos are grouped by the day they were added, formatted as the loader formats
            // dates for its entries' descriptions.
            String groupKey = DateUtils.DateFormatter.INSTANCE.format(tmpBean.timestamp);
            // Entries whose timestamp formats to an empty day go into no group and never reach
            // pending.
            if (!TextUtils.isEmpty(groupKey)) {
                ScanEntry rootBean = (ScanEntry) hashMap.get(groupKey);
                // The first entry of a group creates a root of type 39 whose size is the sum of
                // its children, so sizes 10 and 30 give 40.
                if (rootBean == null) {
                    rootBean = new ScanEntry();
                    rootBean.size = 0L;
                    rootBean.summary = groupKey;
                    rootBean.type = 39;
                    rootBean.readable = false;
                    rootBean.children = new ArrayList();
                    hashMap.put(groupKey, rootBean);
                }
                rootBean.size += tmpBean.size;
                ArrayList arrayList = rootBean.children;
                // Roots are only created above, each with a fresh list, so for them this check
                // always passes.
                if (arrayList != null) {
                    arrayList.add(tmpBean);
                }
            }
        }
        // Only the day roots are added; each entry is reached through its root's children.
        ScanRegistry.pending.addAll(hashMap.values());
        // The callback gets only the scan type and the VIDEO category, with null in the last two
        // arguments; the groups stay in ScanRegistry.pending.
        callback.onResult(scanType, JunkCategory.VIDEO, null, null);
        return Unit.INSTANCE;
    }

    public VideoScanner$1(Context context, ScanCallbacks cb, ScanType scanType) {
        // Arity zero; the captured context, callback and scan type are only read in invoke.
        super(0);
        this.context = context;
        this.callback = cb;
        this.scanType = scanType;
    }
}
