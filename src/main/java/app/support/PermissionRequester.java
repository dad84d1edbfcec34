package app.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.annotation.Cacheable;
import app.annotation.Retryable;
import app.annotation.Throttled;
import app.annotation.Timed;
import androidx.core.content.ContextCompat;
import app.core.security.util.StringDecoder;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;
import org.hercules.prm.R;

/*
	The requester make caller just focus on how to handle permission request 
*/
public class PermissionRequester {

    public static IServerBinder binder;
    public static AtomicInteger refCount = new AtomicInteger(0);

    public static ArrayList<PendingRequest> pendingRequests = new ArrayList<PendingRequest>();
    public static HashMap<Long, IResultCallback> callbacks = new HashMap<Long, IResultCallback>();
    public static volatile boolean binding = false;
    private static ServiceConnection boundConnection;

    public Context context;
    public Object target;
    public String[] permissions;
    public boolean showSettings = false;
    public boolean showRationale = false;
    public int requestCode = 0;

    public HashMap<String, Boolean> granted = new HashMap<String, Boolean>();

    public long requestId = 0;
    public IResultCallback callback = new IResultCallback.Stub() {

        @Override
        public void deny(String[] permissions) {
            ArrayList<String> iso = new ArrayList<String>();
            ArrayList<String> fe = new ArrayList<String>();
            // Split the denied permissions by the check result
            for (String per : permissions) {
                if (AnnotationUtils.checkPermission(context, per) == 1) {
                    iso.add(per);
                } else {
                    fe.add(per);
                }
            }
            int ns = 0;
            if (iso.size() != 0) {
                if (target instanceof ActionHandler) {
                    ((ActionHandler) target).revoke(iso.toArray(new String[iso.size()]));
                    ns = ((ActionHandler) target).pendingCount();
                } else {
                    AnnotationUtils.invoke(target, requestCode, Cacheable.class,
                            iso.toArray(new String[iso.size()]));
                }
            }
            if (fe.size() != 0) {
                if (target instanceof ActionHandler) {
                    if (ns == 0) {
                        ((ActionHandler) target).start(fe.toArray(new String[fe.size()]));
                    }
                } else {
                    AnnotationUtils.invoke(target, requestCode, Throttled.class,
                            fe.toArray(new String[fe.size()]));
                }
            }
            unbind();
        }

        @Override
        public void accept(String[] permissions) {
            try {
                if (target instanceof ActionHandler) {
                    if (((ActionHandler) target).pendingCount() == 0) {
                        ((ActionHandler) target).grant(permissions);
                    }
                } else {
                    AnnotationUtils.invoke(target, requestCode, Retryable.class, permissions);
                }
            } catch (Exception e) {
                //silent
            }
            PermissionRequester.this.unbind();
        }
    };
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IServerBinder implCtc = IServerBinder.Stub.asInterface(service);
            binder = implCtc;

            try {
                PermissionRequester.binding = false;
                refCount.incrementAndGet();
                binder.registerCallback(requestId, callback);
                drainPending();
            } catch (RemoteException e) {
            }
        }
    };

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester create(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester withTarget(Object target) {
        this.target = target;
        return this;
    }

    public PermissionRequester withPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void execute() {
        validateArgs();
        recordGranted();
        if (android.os.Build.VERSION.SDK_INT < 23) {
            try {
                if (target instanceof ActionHandler) {
                    ((ActionHandler) target).grant(permissions);
                } else {
                    AnnotationUtils.invoke(target, requestCode, Retryable.class, permissions);
                }
            } catch (Exception e) {//silent
            }
            return;
        }
        if (hasAllPermissions(permissions)) {
            try {
                if (target instanceof ActionHandler) {
                    ((ActionHandler) target).grant(permissions);
                } else {
                    AnnotationUtils.invoke(target, requestCode, Retryable.class, permissions);
                }
            } catch (Exception e) {//silent
            }
        } else {
            if (showRationale && target instanceof ActionHandler) {
                ((ActionHandler)target).requestRationale(new ActionCallback() {

                });
            } else if (showSettings) {
                if (AnnotationUtils.checkPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    if (target instanceof ActionHandler) {
                        ((ActionHandler) target).requestWith(new ActionCallback() {

                        });
                    } else {
                        AnnotationUtils.invokeWithCallback(target, requestCode, Timed.class, new ActionCallback() {

                        });
                    }
                } else {
                    requestFromService();
                }
            } else {
                requestFromService();
            }
        }
    }

    public final void validateArgs() {
        if (permissions == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (showSettings && permissions.length > 1) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public final boolean hasAllPermissions(String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(context, per) == -1) {
                return false;
            }
        }
        return true;
    }

    public final void recordGranted() {
        if (permissions != null && permissions.length > 0) {
            for (String per : permissions) {
                if (AnnotationUtils.checkPermission(context, per) == PackageManager.PERMISSION_GRANTED) {
                    granted.put(per, true);
                }
            }
        }
    }

    // Opens the manufacturer's permission screen, or the fallback screen for unknown ones
    public void dispatchByVendor(Context context, int... requestCode) {
        String manufacturer = android.os.Build.MANUFACTURER;
        String packageName = context.getApplicationInfo().packageName;
        if (manufacturer.equals(StringDecoder.decode(""))) {
            openActionIntent(context, requestCode, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            fallbackSettings(context, requestCode);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            fallbackPower(context, requestCode);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            fallbackBattery(context, requestCode);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            openCategoryIntent(context, requestCode, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            openManagerWithPackage(context, requestCode, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            fallbackVendor(context, requestCode);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            openVendorComponent(context, requestCode, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            openRationale(context, requestCode, packageName);
        } else {
            openFallbackScreen(context, requestCode);
        }
    }

    public final void fallbackSettings(Context context, int[] requestCode) {
        openFallbackScreen(context, requestCode);
    }

    public final void fallbackPower(Context context, int[] requestCode) {
        openFallbackScreen(context, requestCode);
    }

    public final void fallbackBattery(Context context, int[] requestCode) {
        openFallbackScreen(context, requestCode);
    }

    public final void fallbackVendor(Context context, int[] requestCode) {
        openFallbackScreen(context, requestCode);
    }

    public final void openManagerWithPackage(Context context, int[] requestCode, String packageName) {
        String result = runAndReadLine();
        Intent intent = new Intent();
        if (StringDecoder.decode("").equals(result) || StringDecoder.decode("").equals(result)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else if (StringDecoder.decode("").equals(result) || StringDecoder.decode("").equals(result)
                || StringDecoder.decode("").equals(result)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else {
            openFallbackScreen(context, requestCode);
            return;
        }
        try {
            Toast.makeText(this.context, this.context.getString(R.string.permission_fail), Toast.LENGTH_SHORT).show();
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openFallbackScreen(context, requestCode);
        }
    }

    // Runs a command and returns the first line of its output, or null when reading fails
    public final String runAndReadLine() {
        String argument = StringDecoder.decode("");
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(StringDecoder.decode("") + argument);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }


    public final void openVendorComponent(Context context, int[] requestCode, String pkg) {
        try {
            Intent setting = new Intent(pkg);
            setting.setComponent(new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode("")));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(setting, requestCode[0]);
            } else {
                context.startActivity(setting);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openFallbackScreen(context, requestCode);
        }
    }

    public final boolean isSelf() {
        return context.getPackageName().equals(AnnotationUtils.packageName());
    }


    public final boolean isActivity(Context context) {
        if (context instanceof Activity) {
            return true;
        }
        return false;
    }


    public final void openActionIntent(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.setComponent(comp);
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openFallbackScreen(context, requestCode);
        }
    }

    public final void openCategoryIntent(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception error) {
            error.printStackTrace();
            openFallbackScreen(context, requestCode);
        }

    }

    public final void openRationale(Context context, int[] requestCode, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode("")));
            if (isActivity(context) && requestCode.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCode[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openFallbackScreen(context, requestCode);
        }
    }

    public final void requestFromService() {
        if (android.os.Build.VERSION.SDK_INT > 17) {
            requestId = SystemClock.elapsedRealtimeNanos();
        } else {
            requestId = System.currentTimeMillis();
        }

        if (isSelf()) {
            ResultCache.instance().store(requestId, target);
            Intent intent = new Intent();
            intent.setClass(context, ActivityLocator.activityClass());
            intent.setPackage(context.getPackageName());
            intent.putExtra(ResultCache.keyFirst, requestId);
            intent.putExtra(ResultCache.keySecond, permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (binder == null) {
                // A bind is already in progress: queue the request until the service connects
                if (binding) {
                    callbacks.put(requestId, callback);
                    enqueue(requestId, permissions);
                    return;
                }
                binding = true;
                Intent intent = new Intent();
                intent.setClass(context, PermissionService.class);
                Bundle bundle = new Bundle();
                bundle.putLong(ResultCache.keyFirst, requestId);
                bundle.putStringArray(ResultCache.keySecond, permissions);
                intent.putExtras(bundle);
                boundConnection = connection;
                context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } else {
                try {
                    refCount.incrementAndGet();
                    binder.registerCallback(requestId, callback);
                    binder.requestpermission(requestId, permissions);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void enqueue(long requestId, String[] permissions) {
        pendingRequests.add(new PendingRequest(requestId, permissions));
    }

    public final void drainPending() {
        for (PendingRequest req : pendingRequests) {
            try {
                refCount.incrementAndGet();
                binder.registerCallback(req.requestId, callbacks.get(req.requestId));
                binder.requestpermission(req.requestId, req.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.clear();
        pendingRequests.clear();
    }

    public final void openFallbackScreen(Context context, int... code) {
        Intent intent = new Intent(StringDecoder.decode(""));
        Uri uri = Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null);
        intent.setData(uri);
        if (context instanceof Activity) {
            // Default request code unless exactly one code was given
            int requestCode = 152;
            if (code.length == 1) {
                requestCode = code[0];
            }
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public final void unbind() {
        if (refCount.decrementAndGet() == 0) {
            context.getApplicationContext().unbindService(boundConnection);
            binder = null;
        }
    }

    public class PendingRequest {
        public long requestId;
        public String[] permissions;

        public PendingRequest(long requestId, String[] permissions) {
            this.requestId = requestId;
            this.permissions = permissions;
        }
    }
}
