package app.binder.bridge;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Hands the binders of this process's ServiceBinder resolvers to the app's other processes
 * (authority "${applicationId}.binder", not exported). It serves only ContentResolver.call.
 */
public class BinderProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!ServiceBinder.METHOD_GET.equals(method) || arg == null) {
            return null;
        }
        IBinder binder = ServiceBinder.resolveLocal(getContext(), arg);
        if (binder == null) {
            return null;
        }
        Bundle result = new Bundle();
        result.putBinder(ServiceBinder.KEY_BINDER, binder);
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
