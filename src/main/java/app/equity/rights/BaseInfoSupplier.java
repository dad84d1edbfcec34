/*
 * Builds a new JSONObject filled by DeviceInfo on each call, as a zero-argument Kotlin function
 * shared through one static instance.
 */
package app.equity.rights;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.config.core.DeviceInfo;

public final class BaseInfoSupplier
        extends Lambda<JSONObject>
        implements Function0<JSONObject> {

    @Override
    public final JSONObject invoke(){
        JSONObject json = new JSONObject();
        try {
            DeviceInfo.populate(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public BaseInfoSupplier() {
        super(0);
    }

    public static final BaseInfoSupplier instance = new BaseInfoSupplier();
}
