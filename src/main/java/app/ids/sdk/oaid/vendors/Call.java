/*
 * Implements IdProvider by querying a content provider URI and reading the device_ids_grndid
 * column of the first row, returning null for a null context, a null cursor or an empty result.
 */
package app.ids.sdk.oaid.vendors;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import app.ids.core.IdProvider;

public class Call implements IdProvider {

    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        String oaid = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("device_ids_grndid");
                oaid = cursor.getString(columnIndex);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return oaid;
    }
}
