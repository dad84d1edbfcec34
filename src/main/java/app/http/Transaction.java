/*
 * Records the timing and outcome of one OkHttp call as a tree of plain mutable objects. A
 * Transaction holds a random id, connection references, response code and overall duration, and
 * owns a list of Sections that each own ConnectionInfo and TimingStats lists. The on* methods
 * follow call events: onConnectStart stores the start nanos, and onConnectFailed or onSucceeded
 * subtract it to get duration, so onConnectStart must run first. Most derived fields inside the
 * nested classes are likewise differences against a value set earlier, so each start or set method
 * must precede its matching end or record method.
 */
package app.http;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.base.net.DeviceIdentity;
import app.base.net.SdkInfo;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;
public class Transaction {
    /**
     * Shared by every Transaction and seeded from wall-clock millis; ids are random 64-bit values,
     * so distinct ids are not guaranteed.
     */
    public static final Random random = new Random(System.currentTimeMillis());

    public final List<Section> sections = new ArrayList<>();

    public final long id;

    public IOException exception;

    public long startTime;

    public long duration;

    public int responseCode;

    public Connection connection;

    public Connection pooledConnection;

    public boolean succeeded;

    public Transaction(boolean success) {
        this.id = random.nextLong();
    }

    /**
     * Delegates to String.valueOf, so a null argument yields the string "null".
     */
    public static String stringOf(Object obj) {
        return String.valueOf(obj);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Appends a new Section and returns it for the caller to fill in; sections keep creation
     * order.
     */
    public Section addSection() {
        Section section = new Section();
        sections.add(section);
        return section;
    }

    public void onConnectStart(Call call, long startNanos) {
        startTime = startNanos;
        // Casts to OkHttp's internal RealCall, so a call of any other type throws
        // ClassCastException here.
        pooledConnection = ((okhttp3.internal.connection.RealCall) call).getConnection();
    }

    public void onConnectFailed(IOException e, Call call, long endNanos) {
        // Elapsed nanos since onConnectStart; for example a start of 1000 and an end of 4500 give
        // 3500.
        duration = endNanos - startTime;
        exception = e;
    }

    public void onResponse(Response response) {
        responseCode = response.code();
    }

    public void onSucceeded(Call call, long endNanos) {
        duration = endNanos - startTime;
        succeeded = true;
    }

    /**
     * Grouping within a Transaction that owns its own connection and timing lists plus a start
     * offset and duration.
     */
    public static class Section {
        public final List<ConnectionInfo> connectionInfos = new ArrayList<>();
        public final List<TimingStats> timings = new ArrayList<>();
        /**
         * Computed once per Section from the SDK key when the Section is constructed.
         */
        public final byte encoded = DeviceIdentity.NetworkUtils.encode(SdkInfo.getSdkKey());
        public long startOffset;
        public long duration;

        @Override
        public String toString() {
            return super.toString();
        }

        public void setStartOffset(long startOffset) {
            this.startOffset = startOffset;
        }

        public ConnectionInfo addConnectionInfo() {
            ConnectionInfo info = new ConnectionInfo();
            connectionInfos.add(info);
            return info;
        }

        public TimingStats addTiming() {
            TimingStats stats = new TimingStats();
            timings.add(stats);
            return stats;
        }

        public void setDuration(long duration) {
            // Stores the span since startOffset rather than the argument; for example startOffset
            // 200 and 950 give 750, so setStartOffset must be called first.
            this.duration = duration - startOffset;
        }
    }

    /**
     * Timestamps for one request phase, from which several durations are derived as differences.
     */
    public static class TimingStats {
        /**
         * Starts as the boot-relative clock at construction; setCreatedAt can overwrite it.
         */
        public long createdAt = SystemClock.elapsedRealtime();
        public long baseTime;
        public long requestStart;
        public long secureStart;
        public long tlsStart;
        public long tlsEnd;
        public long connectDuration;
        public long totalDuration;
        public long timestamp;
        public long elapsed;
        public long responseDuration;

        public long dispatchTime;
        public long bodyStart;
        public long bodyEnd;

        @Override
        public String toString() {
            return super.toString();
        }

        public void setDispatchTime(long dispatchTime) {
            this.dispatchTime = dispatchTime;
            // result is not used
            Math.max(tlsEnd, timestamp);
        }

        public void recordBody(long startOffset, long endOffset) {
            this.bodyStart = startOffset;
            this.bodyEnd = endOffset;
            // Measured from requestStart, so setRequestStart must come first; for example
            // requestStart 100 and endOffset 400 give 300.
            this.totalDuration = endOffset - this.requestStart;
        }

        public void setRequestStart(long requestStart) {
            this.requestStart = requestStart;
        }

        public void recordTls(long startOffset, long endOffset) {
            this.tlsStart = startOffset;
            this.tlsEnd = endOffset;
            // Spans from secureStart, not tlsStart; for example secureStart 50 and endOffset 180
            // give 130.
            this.connectDuration = endOffset - this.secureStart;
        }

        public void setBaseTime(long baseTime) {
            this.baseTime = baseTime;
        }

        public void setSecureStart(long secureStart) {
            this.secureStart = secureStart;
        }

        public void recordAt(long timestamp, Request timeUtilService) {
            this.timestamp = timestamp;
            // elapsed is relative to baseTime, so setBaseTime must be called before this.
            this.elapsed = timestamp - this.baseTime;
        }

        public void setCreatedAt(long elapsedRealtime) {
            createdAt = elapsedRealtime;
        }

        public void recordResponse(okhttp3.Response response, long endOffset) {
            // Counts from dispatchTime; for example dispatchTime 300 and endOffset 520 give 220.
            responseDuration = endOffset - this.dispatchTime;
            response.code();
        }

        public void record(long l) {
        }
    }

    /**
     * DNS and connect timings plus the target address for one connection attempt.
     */
    public static class ConnectionInfo {
        public long dnsStart;
        public long dnsEnd;
        public long dnsDuration;
        public long connectStart;
        public long connectDuration;
        public InetSocketAddress address;

        @Override
        public String toString() {
            return super.toString();
        }

        public void startConnect(long startOffset, InetSocketAddress inetAddress, Proxy actualProxy) {
            // The start of the attempt is stored as dnsStart, which endDns later measures from.
            this.dnsStart = startOffset;
            this.address = inetAddress;
        }

        public void setDnsEnd(long dnsEnd) {
            this.dnsEnd = dnsEnd;
        }

        public void endDns(long endOffset) {
            // For example dnsStart 10 and endOffset 35 give 25.
            this.dnsDuration = endOffset - this.dnsStart;
        }

        public void endConnect(long connectDuration) {
            // Counts from dnsEnd rather than connectStart, so setDnsEnd must run first; for
            // example dnsEnd 35 and 90 give 55.
            this.connectDuration = connectDuration - this.dnsEnd;
        }

        public void setConnectStart(long connectStart) {
            this.connectStart = connectStart;
        }

        public void record(long l) {
        }
    }
}
