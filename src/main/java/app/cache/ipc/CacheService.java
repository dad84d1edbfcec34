package app.cache.ipc;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * The binder interface of the cross-process preferences, written out as AIDL would generate it.
 * PrefsService implements it; RemotePrefs calls it.
 */
public interface CacheService extends IInterface {
    String DESCRIPTOR = "app.cache.ipc.CacheService";
    int TRANSACTION_putStringList_3 = IBinder.FIRST_CALL_TRANSACTION + 0;
    int TRANSACTION_putString_3 = IBinder.FIRST_CALL_TRANSACTION + 1;
    int TRANSACTION_putInt_3 = IBinder.FIRST_CALL_TRANSACTION + 2;
    int TRANSACTION_putLong_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
    int TRANSACTION_putBoolean_3 = IBinder.FIRST_CALL_TRANSACTION + 4;
    int TRANSACTION_putFloat_3 = IBinder.FIRST_CALL_TRANSACTION + 5;
    int TRANSACTION_putAll_2 = IBinder.FIRST_CALL_TRANSACTION + 6;
    int TRANSACTION_putBundle_2 = IBinder.FIRST_CALL_TRANSACTION + 7;
    int TRANSACTION_getStringList_2 = IBinder.FIRST_CALL_TRANSACTION + 8;
    int TRANSACTION_getString_3 = IBinder.FIRST_CALL_TRANSACTION + 9;
    int TRANSACTION_getInt_3 = IBinder.FIRST_CALL_TRANSACTION + 10;
    int TRANSACTION_getLong_3 = IBinder.FIRST_CALL_TRANSACTION + 11;
    int TRANSACTION_getBoolean_3 = IBinder.FIRST_CALL_TRANSACTION + 12;
    int TRANSACTION_getFloat_3 = IBinder.FIRST_CALL_TRANSACTION + 13;
    int TRANSACTION_getAll_1 = IBinder.FIRST_CALL_TRANSACTION + 14;
    int TRANSACTION_contains_2 = IBinder.FIRST_CALL_TRANSACTION + 15;
    int TRANSACTION_remove_2 = IBinder.FIRST_CALL_TRANSACTION + 16;
    int TRANSACTION_clear_1 = IBinder.FIRST_CALL_TRANSACTION + 17;
    int TRANSACTION_registerListener_3 = IBinder.FIRST_CALL_TRANSACTION + 18;
    int TRANSACTION_registerListener_2 = IBinder.FIRST_CALL_TRANSACTION + 19;
    int TRANSACTION_unregisterListener_3 = IBinder.FIRST_CALL_TRANSACTION + 20;
    int TRANSACTION_unregisterListener_2 = IBinder.FIRST_CALL_TRANSACTION + 21;

    void putStringList(String prefName, String key, List<String> list) throws RemoteException;
    void putString(String prefName, String key, String value) throws RemoteException;
    void putInt(String prefName, String key, int value) throws RemoteException;
    void putLong(String prefName, String key, long value) throws RemoteException;
    void putBoolean(String prefName, String key, boolean value) throws RemoteException;
    void putFloat(String prefName, String key, float value) throws RemoteException;
    void putAll(String prefName, Map map) throws RemoteException;
    void putBundle(String prefName, Bundle bundle) throws RemoteException;
    List<String> getStringList(String prefName, String key) throws RemoteException;
    String getString(String prefName, String key, String defaultValue) throws RemoteException;
    int getInt(String prefName, String key, int defaultValue) throws RemoteException;
    long getLong(String prefName, String key, long defaultValue) throws RemoteException;
    boolean getBoolean(String prefName, String key, boolean defaultValue) throws RemoteException;
    float getFloat(String prefName, String key, float defaultValue) throws RemoteException;
    CursorWindow getAll(String prefName) throws RemoteException;
    boolean contains(String prefName, String key) throws RemoteException;
    void remove(String prefName, String key) throws RemoteException;
    void clear(String prefName) throws RemoteException;
    void registerListener(String prefName, String key, PrefsListener listener) throws RemoteException;
    void registerListener(String prefName, PrefsListener listener) throws RemoteException;
    void unregisterListener(String prefName, String key, PrefsListener listener) throws RemoteException;
    void unregisterListener(String prefName, PrefsListener listener) throws RemoteException;

    abstract class Stub extends Binder implements CacheService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static CacheService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof CacheService) {
                return (CacheService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_putStringList_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    List<String> list = data.createStringArrayList();
                    putStringList(prefName, key, list);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putString_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    String value = data.readString();
                    putString(prefName, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putInt_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    int value = data.readInt();
                    putInt(prefName, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putLong_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    long value = data.readLong();
                    putLong(prefName, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putBoolean_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    boolean value = data.readInt() != 0;
                    putBoolean(prefName, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putFloat_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    float value = data.readFloat();
                    putFloat(prefName, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putAll_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    Map map = data.readHashMap(CacheService.class.getClassLoader());
                    putAll(prefName, map);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putBundle_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    putBundle(prefName, bundle);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getStringList_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    List<String> result = getStringList(prefName, key);
                    reply.writeNoException();
                    reply.writeStringList(result);
                    return true;
                }
                case TRANSACTION_getString_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    String defaultValue = data.readString();
                    String result = getString(prefName, key, defaultValue);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getInt_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    int defaultValue = data.readInt();
                    int result = getInt(prefName, key, defaultValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getLong_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    long defaultValue = data.readLong();
                    long result = getLong(prefName, key, defaultValue);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getBoolean_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    boolean defaultValue = data.readInt() != 0;
                    boolean result = getBoolean(prefName, key, defaultValue);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getFloat_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    float defaultValue = data.readFloat();
                    float result = getFloat(prefName, key, defaultValue);
                    reply.writeNoException();
                    reply.writeFloat(result);
                    return true;
                }
                case TRANSACTION_getAll_1: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    CursorWindow result = getAll(prefName);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_contains_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    boolean result = contains(prefName, key);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_remove_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    remove(prefName, key);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clear_1: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    clear(prefName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListener_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    PrefsListener listener = PrefsListener.Stub.asInterface(data.readStrongBinder());
                    registerListener(prefName, key, listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListener_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    PrefsListener listener = PrefsListener.Stub.asInterface(data.readStrongBinder());
                    registerListener(prefName, listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    String key = data.readString();
                    PrefsListener listener = PrefsListener.Stub.asInterface(data.readStrongBinder());
                    unregisterListener(prefName, key, listener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String prefName = data.readString();
                    PrefsListener listener = PrefsListener.Stub.asInterface(data.readStrongBinder());
                    unregisterListener(prefName, listener);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    final class Proxy implements CacheService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

            @Override
            public void putStringList(String prefName, String key, List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeStringList(list);
                    remote.transact(TRANSACTION_putStringList_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putString(String prefName, String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeString(value);
                    remote.transact(TRANSACTION_putString_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putInt(String prefName, String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeInt(value);
                    remote.transact(TRANSACTION_putInt_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putLong(String prefName, String key, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeLong(value);
                    remote.transact(TRANSACTION_putLong_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putBoolean(String prefName, String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeInt(value ? 1 : 0);
                    remote.transact(TRANSACTION_putBoolean_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putFloat(String prefName, String key, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeFloat(value);
                    remote.transact(TRANSACTION_putFloat_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putAll(String prefName, Map map) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeMap(map);
                    remote.transact(TRANSACTION_putAll_2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void putBundle(String prefName, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_putBundle_2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<String> getStringList(String prefName, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    remote.transact(TRANSACTION_getStringList_2, data, reply, 0);
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getString(String prefName, String key, String defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeString(defaultValue);
                    remote.transact(TRANSACTION_getString_3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getInt(String prefName, String key, int defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeInt(defaultValue);
                    remote.transact(TRANSACTION_getInt_3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getLong(String prefName, String key, long defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeLong(defaultValue);
                    remote.transact(TRANSACTION_getLong_3, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getBoolean(String prefName, String key, boolean defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeInt(defaultValue ? 1 : 0);
                    remote.transact(TRANSACTION_getBoolean_3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getFloat(String prefName, String key, float defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeFloat(defaultValue);
                    remote.transact(TRANSACTION_getFloat_3, data, reply, 0);
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public CursorWindow getAll(String prefName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    remote.transact(TRANSACTION_getAll_1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? CursorWindow.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean contains(String prefName, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    remote.transact(TRANSACTION_contains_2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void remove(String prefName, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    remote.transact(TRANSACTION_remove_2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clear(String prefName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    remote.transact(TRANSACTION_clear_1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(String prefName, String key, PrefsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_registerListener_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(String prefName, PrefsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_registerListener_2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(String prefName, String key, PrefsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeString(key);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterListener_3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(String prefName, PrefsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(prefName);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterListener_2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
    }
}
