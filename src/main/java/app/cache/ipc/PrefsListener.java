/*
 * Binder interface that tells another process a preference changed, carrying the preference file
 * name and the changed key. On the receiving side, Stub accepts transaction code 1, checks the
 * interface token and calls onPreferenceChanged with the two strings. On the sending side, Proxy
 * writes the same token and strings and sends them as code 1. asInterface hands back the local
 * object when the binder lives in this process, and wraps it in a Proxy otherwise.
 */
package app.cache.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.security.util.StringDecoder;

public interface PrefsListener extends IInterface {
    void onPreferenceChanged(String pref, String key) throws RemoteException;

    public static abstract class Stub extends Binder implements PrefsListener {
        /**
         * Interface token that Proxy writes first and onTransact checks; both ends must hold the
         * same value or the call is rejected.
         */
        public static final String DESCRIPTOR = StringDecoder.decode("DRMTWg0dFDoDDRcLOhlPBxoICgcFBAYAFFcWMBMZFiw9ExsRDAsRMhwVFxcdDwEEEAAtCA8XFyoQAw8TESkbCisWDxMX");

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface in the same process returns it
            // directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.Binder
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Throws if the caller's token differs from DESCRIPTOR, so the strings are never
                // read for a mismatched interface.
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order Proxy writes them: preference name first, then
                // key.
                String pref = data.readString();
                onPreferenceChanged(pref, data.readString());
                reply.writeNoException();
                return true;
            }
            // Any other code, including the system's own interface transactions, gets Binder's
            // default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static PrefsListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so calls go through a Proxy
            // that marshals them into parcels.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof PrefsListener)) {
                return new Proxy(iBinder);
            }
            return (PrefsListener) queryLocalInterface;
        }

        public static final class Proxy implements PrefsListener {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // app.cache.ipc.PrefsListener
            public final void onPreferenceChanged(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // Flags 0 makes the call synchronous; readException then rethrows any
                    // exception the remote side wrote into the reply.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
