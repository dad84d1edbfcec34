package app.oaid;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import app.base.net.SdkFacade;
import app.core.security.util.DeviceEnvironment;

public class OaidClient implements IIdentifierListener {
    public static int retryCount = 0;
    public static boolean requesting = false;
    public static String oaid = "";
    public ResultCallback callback;
    public Handler handler;
    public boolean reported = false;
    public long startTime;

    public static String setOaid(String str) {
        oaid = str;
        return str;
    }

    public interface ResultCallback {
        void onResult(boolean success, String value);
    }

    public OaidClient(ResultCallback resultCallback) {
        this.callback = resultCallback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static String getOaid() {
        String str = "";
        // Below API 26 this always returns empty without fetching.
        if (Build.VERSION.SDK_INT < 26) {
            return str;
        }
        if (!isEmpty(oaid)) {
            return oaid;
        }
        // At most two fetches are started from here, counted across all calls; after that the
        // cached value is returned as is.
        if (retryCount < 2) {
            retryCount++;
            fetch(null);
            if (isEmpty(oaid)) {
                synchronized (OaidClient.class) {
                    try {
                        // Blocks the caller up to 200 ms for the async result; interrupts are
                        // ignored and the value may still be empty.
                        OaidClient.class.wait(200);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
        return oaid;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static void fetch(final ResultCallback resultCallback) {
        if (!isEmpty(oaid)) {
            if (resultCallback != null) {
                resultCallback.onResult(true, oaid);
            }
            return;
        }
        synchronized (OaidClient.class) {
            // A caller arriving while a request is pending gets (false, current value) at once
            // instead of waiting.
            if (requesting) {
                if (resultCallback != null) {
                    resultCallback.onResult(false, oaid);
                }
                return;
            }
            requesting = true;
        }
        new OaidClient(new ResultCallback() {
            @Override
            public final void onResult(boolean success, String value) {
                boolean valid;
                if (success) {
                    try {
                        valid = !TextUtils.isEmpty(value);
                    } catch (Throwable unused) {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                // Only a successful, non-empty value is cached; "N/A" from the timeout or
                // unsupported path clears it to empty. The caller still gets the raw value.
                if (valid) {
                    OaidClient.setOaid(value);
                } else {
                    OaidClient.setOaid("");
                }
                if (resultCallback != null) {
                    resultCallback.onResult(success, value);
                }
            }
        }).initMdid();
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        String str;
        boolean success = false;
        // A real answer arrived, so the pending two-second timeout is cancelled.
        this.handler.removeCallbacksAndMessages(null);
        // Unsupported devices report "N/A" with success false, the same as a timeout.
        if (!isSupport) {
            str = "N/A";
        } else if (idSupplier != null) {
            try {
                str = idSupplier.getOAID();
                success = true;
            } catch (Exception unused) {
                str = "";
            }
        } else {
            str = "";
        }
        ReportUtil.reportEvent("O_S", String.valueOf(isSupport), String.valueOf(SystemClock.elapsedRealtime() - this.startTime));
        notifyResult(success, str);
    }

    public final void queryAdvertisingId() {
        // Races the MDID callback on its own thread; whichever reaches notifyResult first wins. A
        // null info or an exception leaves the timeout armed.
        if (DeviceEnvironment.isAllowed()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(SdkFacade.getContext());
                        if (advertisingIdInfo != null) {
                            OaidClient.this.handler.removeCallbacksAndMessages(null);
                            OaidClient.this.notifyResult(true, advertisingIdInfo.getId());
                        }
                    } catch (Exception unused) {
                    }
                }
            }).start();
        }
    }

    // Only the first result reaches the callback.
    public final void notifyResult(boolean success, String str) {
        synchronized (this) {
            if (!this.reported) {
                this.reported = true;
            } else {
                return;
            }
        }
        // Runs outside the lock, on whichever thread delivered the result: main for the timeout, a
        // worker for the advertising id.
        this.callback.onResult(success, str);
    }

    public final void initMdid() {
        // Fall back to "N/A" if no id arrives within two seconds.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OaidClient.this.notifyResult(false, "N/A");
            }
        }, 2000);
        // Kept if InitSdk throws, so a throw counts as unsupported and the advertising id query is
        // skipped.
        int i = 1008610;
        try {
            i = MdidSdkHelper.InitSdk(SdkFacade.getContext(), false, this);
            queryAdvertisingId();
        } catch (Throwable unused) {
        }
        // These result codes mean no id will be delivered.
        boolean supported;
        if (i != 1008610 && i != 1008612 && i != 1008611 && i != 1008613) {
            if (i != 1008615) {
                supported = true;
            } else {
                Log.e("miit", "Reflection call failed!Please call JLibrary.InitEntry(base)");
                supported = false;
            }
        } else {
            supported = false;
        }
        this.startTime = SystemClock.elapsedRealtime();
        ReportUtil.reportEvent("I_S", String.valueOf(i));
        if (!supported) {
            // Unsupported: drop the timeout and report "N/A" at once.
            this.handler.removeCallbacksAndMessages(null);
            notifyResult(false, "N/A");
        }
    }

    public static void dispatchResult(OaidClient oaidClient, boolean success, String str) {
        oaidClient.notifyResult(success, str);
    }

    public static Handler getHandler(OaidClient oaidClient) {
        return oaidClient.handler;
    }
}
