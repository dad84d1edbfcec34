/*
 * Abstract request worker whose final execute first records the local IP address and a network
 * code taken from the current OkHttp connection's socket, then hands the chain to the superclass
 * execute. Subclasses supply the channel, region, app and device ids, routes, SDK version, payload
 * and token. The recorded values live in public fields that each execute call overwrites, and
 * getLocalIp and getNetworkType read them back.
 */
package app.net.cipher;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import app.base.net.ntp.NetworkUtils;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Connection;
public abstract class BaseWorker extends BaseRequest {
    public Context context;
    public String localIp;
    public int networkType = 0;

    @Deprecated
    public BaseWorker(Context context) {
        super();
        this.context = context;
    }

    public abstract String getChannel();

    public abstract String getRegionCode();

    public abstract String getRegion();

    public abstract String getAppId(Context context);

    public abstract List<String> getRoutes(Context context);

    public abstract String getDeviceId(Context context);

    public abstract String getSdkVersion(Context context);

    public abstract byte[] getPayload();

    public abstract String getToken();

    @Override
    public final Response execute(Interceptor.Chain connection) throws IOException {
        String localAddress = null;
        byte networkType = 0;
        try {
            Connection realConnection = connection.connection();
            if (realConnection != null) {
                Socket socket = realConnection.socket();
                if (socket != null) {
                    InetAddress localAddress1 = socket.getLocalAddress();
                    if (localAddress1 != null) {
                        localAddress = localAddress1.getHostAddress();
                        networkType = NetworkUtils.getNetworkCode(context, localAddress1);
                    }
                }
            }
        } catch (Exception e) {
            // the local address lookup is best effort; keep whatever was found
        }
        // Assigned even when the lookup failed, so values from a previous call never carry over
        // into this one.
        this.localIp = localAddress;
        this.networkType = networkType;
        return super.execute(connection);
    }

    public final String getLocalIp() {
        return localIp;
    }

    public final int getNetworkType() {
        return networkType;
    }

    @Override
    public final Context getContext() {
        return context;
    }
}
