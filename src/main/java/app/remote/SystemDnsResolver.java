package app.remote;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import app.core.security.util.StringDecoder;

public class SystemDnsResolver implements Dns {

    static {
        StringDecoder.decode("MQASESEcCg==");
    }

    // Delegates to the default resolver and reports any failure as an unknown host.
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Any exception from the delegate, checked or not, surfaces as UnknownHostException; only
        // its message is carried over.
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
