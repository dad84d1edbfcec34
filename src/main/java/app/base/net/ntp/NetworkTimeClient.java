/*
 * Estimates the current time from one network time reading plus the elapsed realtime since it was
 * taken. estimateCurrentTime reads both fields under the lock, and calls requestTime when no
 * reading exists or an hour has passed. requestTime stores the result and notifies an optional
 * callback.
 */
package app.base.net.ntp;

import android.os.Looper;
import android.os.SystemClock;

import app.core.security.util.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkTimeClient {
	public SntpClient sntpClient;
	public ExecutorService executor;
	public volatile long ntpTime; // NTP time in milliseconds
	public volatile long syncElapsedRealtime; // SystemClock.elapsedRealtime() when NTP time was fetched

	public NetworkTimeClient() {
		sntpClient = new SntpClient();
		executor = Executors.newSingleThreadExecutor();
	}

	public static NetworkTimeClient getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * This rejects calls on the main looper's thread because the estimate may call requestTime
	 * synchronously.
	 */
	public static long currentTime() {
		if (Looper.myLooper() == Looper.getMainLooper())
			throw new RuntimeException(StringDecoder.decode("AQAaVAsdDX8XDlYMK00IGlIEGQsPVAANABw+Fw=="));

		return getInstance().estimateCurrentTime();
	}

	public final long estimateCurrentTime() {
		long time;
		long syncPoint;
		synchronized (this) {
			time = ntpTime;
			syncPoint = syncElapsedRealtime;
		}
		// Zero means no reading yet. For example, a reading of 1,000,000 taken at elapsed 500,
		// read again at elapsed 2,500, gives 1,002,000.
		if (time != 0) {
			long elapsedTime = SystemClock.elapsedRealtime() - syncPoint;
			long estimatedTime = time + elapsedTime;

			// Update ntpTime if more than 1 hour has passed
			if (estimatedTime - time >= 60 * 60 * 1000) {
				requestTime(null);
			}

			return estimatedTime;
		} else {
			requestTime(null);
			return ntpTime; // May return 0 if not yet initialized
		}
	}

	public final void requestTime(final TimeCallback callback) {
		if (sntpClient.requestTime(StringDecoder.decode("Eg4bGEscDS9dDgQC"), 10000)) {
			// Both fields are written together under the lock, so a reader never pairs a new time
			// with an old sync point.
			synchronized (this) {
				ntpTime = sntpClient.getCachedNtpTime();
				syncElapsedRealtime = SystemClock.elapsedRealtime();
			}

			if (callback != null) {
				callback.onTimeReceived(ntpTime);
			}
		} else if (callback != null) {
			callback.onError();
		}
	}

	public interface TimeCallback {

		void onTimeReceived(long time);
		void onError();
	}

	// Static inner class to hold the singleton instance
	public static class InstanceHolder {

		/**
		 * The JVM creates this instance when the holder class is first initialized.
		 */
		public static final NetworkTimeClient INSTANCE = new NetworkTimeClient();

		public static NetworkTimeClient getInstance() {
			return INSTANCE;
		}
	}
}
