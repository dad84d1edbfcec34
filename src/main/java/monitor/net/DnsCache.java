package monitor.net;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** The last addresses each host resolved to, for when the system lookup later fails. */
public final class DnsCache {
    public static final ConcurrentHashMap<String, List<InetAddress>> CACHE = new ConcurrentHashMap<>();

    /** Stores addresses under the host, where getCached looks, and hands them back. */
    public static List<InetAddress> record(String key, String host, List<InetAddress> addresses) {
        if (addresses != null && !addresses.isEmpty()) CACHE.put(host, new ArrayList<>(addresses));
        return addresses;
    }

    public static List<InetAddress> getCached(String host) {
        return CACHE.get(host);
    }
}
