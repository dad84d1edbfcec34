package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the hercules permission library's AIDL callback (org.hercules.prm): the permission
 * service reports the granted and the denied permissions of one request through it.
 */
public interface IResultCallback extends IInterface {

    void deny(String[] permissions) throws RemoteException;

    void accept(String[] permissions) throws RemoteException;

    abstract class Stub extends Binder implements IResultCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
