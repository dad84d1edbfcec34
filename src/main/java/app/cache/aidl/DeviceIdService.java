package app.cache.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface for samsung device id.
 */
public interface DeviceIdService extends IInterface {

  String getDeviceId() throws RemoteException;

  abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {
    public static DeviceIdService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface iInterface;
      // A binder in the same process returns its local object, so calls skip the transaction. The
      // instanceof check guards against an object of another type.
      if ((iInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService")) != null &&
          (iInterface instanceof DeviceIdService)) {
        return (DeviceIdService) iInterface;
      }
      // Otherwise every call goes through the proxy over the binder.
      return new DeviceIdServiceProxy(binder);
    }

    /**
     * implement Stub with static proxy class
     */
    public static class DeviceIdServiceProxy implements DeviceIdService {
      public IBinder remote;

      public DeviceIdServiceProxy(IBinder binder) {
        this.remote = binder;
      }

      @Override
      public String getDeviceId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The token must match the descriptor the service checks, or the call is rejected.
          data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          // Code 1 selects getDeviceId. Flags 0 make the call block until the reply arrives.
          remote.transact(1, data, reply, 0);
          // Rethrows an exception raised by the service before the result is read.
          reply.readException();
          return reply.readString();
        } finally {
          // Both parcels are recycled even when the call throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
