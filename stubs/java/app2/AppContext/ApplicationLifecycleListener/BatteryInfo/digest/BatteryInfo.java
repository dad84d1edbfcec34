package app2.AppContext.ApplicationLifecycleListener.BatteryInfo.digest;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for internals of the Alipay security SDK (bundled in com.alipay.sdk:alipaysdk-android, not
 * on this machine), renamed in the tree: AES encryption of stored values (Base64 text), under a fixed key of this stand-in.
 */
public final class BatteryInfo {
    public static String getKey() { return "apsecstandinkey1"; }

    public static String encrypt(String key, String value) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(c.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new String(c.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
    }
}
