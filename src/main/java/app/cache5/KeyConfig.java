package app.cache5;

/** The config tag a refresh asks for when neither the host nor the stored config names one. */
public final class KeyConfig {
    public static final class Keys {
        public static String getLocalKey() {
            return "local";
        }

        public static String getDefaultKey() {
            return "online";
        }
    }
}
