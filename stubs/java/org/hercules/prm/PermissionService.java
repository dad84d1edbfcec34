package org.hercules.prm;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hercules permission library's bound service (org.hercules.prm). A service can't
 * show the system dialog, so each request is answered from the current grants: accept when all are
 * held, otherwise deny with the missing ones. The request given in the bind extras ("request_id",
 * "permissions") is answered once its callback is registered.
 */
public class PermissionService extends Service {

    private final Map<Long, IResultCallback> callbacks = new HashMap<>();
    private final Map<Long, String[]> waiting = new HashMap<>();

    private final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void registerCallback(long requestId, IResultCallback callback) throws RemoteException {
            callbacks.put(requestId, callback);
            String[] permissions = waiting.remove(requestId);
            if (permissions != null) {
                requestpermission(requestId, permissions);
            }
        }

        @Override
        public void requestpermission(long requestId, String[] permissions) throws RemoteException {
            IResultCallback callback = callbacks.remove(requestId);
            if (callback == null) {
                waiting.put(requestId, permissions);
                return;
            }
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                callback.accept(permissions);
            } else {
                callback.deny(denied.toArray(new String[0]));
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.getStringArray("permissions") != null) {
            waiting.put(extras.getLong("request_id"), extras.getStringArray("permissions"));
        }
        return binder;
    }
}
