package androidx.tabmanagers.cores;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service class that app.bootstrap.DataServiceClassProvider hands out for the scan data
 * providers of this package. Nothing starts or binds it yet; it offers no binder.
 */
public class DataService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
