/*
 * Gates calls into the device-id SDK behind shared atomic flags. start marks the helper started
 * once, forces the SDK classes to load on the main thread, then runInit initializes the SDK on a
 * background thread and sets inited. Query, data and store calls return null, -1 or nothing until
 * the flags they check are set, and reportEvent also waits for a store. A query id from the
 * callback or from the synchronous call is cached in queryId.
 */
package app.deviceid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.security.util.LibraryLoader;

/** Thin wrapper over the Shuzilm device-id SDK. */
public class DeviceIdHelper {
    /**
     * Set by the init thread only after Main.init returns without throwing; query, data and event
     * calls check it.
     */
    public static AtomicBoolean inited = new AtomicBoolean(false);

    /**
     * Flipped once by start through getAndSet, so repeated start calls do nothing.
     */
    public static AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Set by setStore; reportEvent returns null until it is true.
     */
    public static AtomicBoolean storeSet=new AtomicBoolean(false);

    /** Runtime escape hatch. Set {@code false} to short-circuit all DU work. */
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * Cached query id; fetchQueryId asks the SDK again only while this is null or empty.
     */
    public static String queryId;


    public static Map queryIdWithCallback(Context context, String string, String string2, int i, QueryCallback queryCallback){
        if (!enabled.get()) return null;
        if (!started.get()) {
            return null;
        }
        if (!inited.get()) {
            return null;
        }
        return Main.getQueryID(context,string,string2,i,queryCallback);
    }




    public static void preload(){
        loadLibs();
    }

    public static void start(final Context context, final String id, final String store){
        if (!enabled.get()) return;
        if(started.getAndSet(true))return;

        // On the main thread, the libraries load and init starts at once. Otherwise both run from
        // a task posted at the front of the main queue, so loadLibs always runs on a thread that
        // has a Looper.
        if(Looper.getMainLooper()==Looper.myLooper()){
            loadLibs();
            runInit(context,  id,store );
        }else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    preload();
                    startDeferred(context,  id,store );
                }
            });
        }
    }



    public static String saveQueryId(String queryId){
        DeviceIdHelper.queryId = queryId;
        return queryId;
    }

    /** Forces the SDK classes to load; load failures are ignored. */
    public static void loadLibs() {
        // Throws when the calling thread has no Looper; start only calls it on the main thread.
        if (Looper.myLooper() == null) {
            throw new  RuntimeException();
        }

        try{
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        }catch (Throwable e){
        }
    }

    /** A value the device-id SDK sends along with its reports. */
    public static void put(String key, String value) {
        // Unlike putData, this skips the enabled, started and inited checks.
        Main.setData(key, value);
    }

    public static Map reportEvent(Context context, String string, String string2, String string3, QueryCallback queryCallback){
        if (!enabled.get()) return null;
        if (!inited.get()) {
            return null;
        }
        if(!storeSet.get()){
            return null;
        }

        // string2 is not passed on, and the count argument is fixed at 1.
        return Main.onEvent(context,string,string3,1,queryCallback);
    }



    public static String fetchQueryId(Context context,String string, String string2){
        if (!enabled.get()) return null;
        if (!started.get()) {
            return null;
        }
        if (!inited.get()) {
            return null;
        }
        if(TextUtils.isEmpty(queryId)){
            // Synchronous query; an empty result is stored too, so the next call queries again.
            queryId = Main.getQueryID(context,string,string2);
        }
        return queryId;
    }

    public static void setStore(Context context,String storeName) {
        if (!enabled.get()) return;
        if (!started.get()) {
            return;
        }
        // Checks started but not inited; runInit calls this only after init has succeeded.
        Main.setConfig("store", storeName);
        storeSet.set(true);
    }


    public static void startDeferred(Context context, String id, String store) {
        runInit(context,id,store);
    }

    /**
     * Initializes the SDK on a background thread, then sets the store and the id
     * and requests the query id when both are given.
     */
    public static void runInit(final Context context, final String id, final String store) {

        new Thread("SMI"){
            @Override
            public void run() {
                // Loads the native "du" library on this thread before Main.init.
                LibraryLoader.loadLibrary(context,"du");
                try{
                    Main.init(context,
                            "YOUR_SHUZILM_APP_KEY");
                    DeviceIdHelper.getInited().set(true);
                    // If the store or the id is null, the SDK is still initialized but no store,
                    // id or query is sent.
                    if (store != null && id != null) {
                        DeviceIdHelper.setStore(context, store);
                        DeviceIdHelper.putData("id",id);
                        DeviceIdHelper.queryIdWithCallback(context, store, null, 1, new QueryCallback() {
                            @Override
                            public void handler(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    // Empty results are dropped, so queryId keeps any earlier
                                    // value.
                                    DeviceIdHelper.saveQueryId(s);
                                }
                            }});
                    }
                }catch (Throwable e){
                }
            }
        }.start();
    }


    public static AtomicBoolean getInited() {
        return inited;
    }


    public static int putData(String k, String v) {
        if (!enabled.get()) {
            return  -1;
        }
        if (!started.get()) {
            return  -1;
        }
        if (!inited.get()) {
            return -1;
        }

        // Returns whatever Main.setData returns; the -1 results above mean a gate is closed.
        return Main.setData(k,v);
    }

}
