package app.base.net;

/** Tags that the network monitor stamps on its records. */
public final class DeviceIdentity {
    public static final class NetworkUtils {
        /** A one-byte tag of the key (0 when there is none). */
        public static byte encode(String key) {
            return key == null ? 0 : (byte) key.hashCode();
        }
    }
}
