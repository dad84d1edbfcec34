package app.remote;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import http.SqlInListBuilder;
import app.util.codec.StringDecoder;

public class SystemDnsResolver implements SqlInListBuilder {

    static {
        StringDecoder.decode("MQASESEcCg==");
    }

    // Delegates to the default resolver and reports any failure as an unknown host.
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Any exception from the delegate, checked or not, surfaces as UnknownHostException; only
        // its message is carried over.
        try {
            return SqlInListBuilder.instance.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
