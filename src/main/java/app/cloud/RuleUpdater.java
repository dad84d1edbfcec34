/*
 * Runs two background refresh jobs, cloud cache rules and rule descriptions, on one lazily started
 * HandlerThread. Unless forced, each request method compares a stored timestamp with a configured
 * day interval. When the interval has passed, it sets a volatile running flag and posts a message:
 * what 1 for rules, 2 for descriptions. The handler runs the matching job and then clears that
 * flag, so a request made while the same job is queued or running is dropped.
 */
package app.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.clean.junk.AppContext;

import app.cache.scan.CacheQueryResult;
import app.cache.scan.CacheScanEngine;
import app.scan5.ScanHelperKt;
import app.sync.DescSync;
import app.prefs.Prefs;
import app.util5.DateUtils;
import app.util5.PackageSizeHelper;

public class RuleUpdater {

	/**
	 * Null until ensureHandler first runs; both request methods call ensureHandler before posting.
	 */
	public Handler handler = null;
	/**
	 * Set by requestCloudRules before posting and reset on the handler thread after the job. It is
	 * volatile so callers see the reset made on the handler thread.
	 */
	public volatile boolean ruleRunning = false;
	public volatile boolean descRunning = false;

	public RuleUpdater(){

	}

	/**
	 * Unforced, this posts only when the days since "desc_update_time_tag" reach the configured
	 * description interval. An exception in that check leaves daily false and skips the request.
	 */
	public void requestRule(boolean isReset, boolean isForce) {

		if(isReset && !isForce){
			Prefs.getLong("rule_update_time_tag", 0L);
		}

		if(!isForce){
			boolean daily = false;
			try{
				long last = Prefs.getLong("desc_update_time_tag", 0L);
				daily |= DateUtils.daysSince(last) >= AppContext.INSTANCE.getConfig().getRuleDescUpdateIntervalTimeOfDay();
			}catch(Throwable e){}
			if(!daily) return;
		}

		if(descRunning) return;
		descRunning = true;

		ensureHandler();
		// isReset is boxed into msg.obj; handleMessage casts it back to Boolean, so every sender
		// must put a Boolean there.
		handler.sendMessage(handler.obtainMessage(2, isReset));

	}

	public void requestCloudRules(boolean isReset, boolean isForce) {
		if(!isForce) {
			boolean daily = false;
			try {
				long last = Prefs.getLong("rule_update_time_tag", 0L);
				// For example, with 3 days since the last update and an interval of 7, the test 3
				// >= 7 is false and the request returns without posting.
				daily |= DateUtils.daysSince(last) >= AppContext.INSTANCE.getConfig().getRuleUpdateIntervalTimeOfDay();
			} catch (Throwable e) {}
			if (!daily) return;
		}

		if (ruleRunning) return;
		ruleRunning = true;

		ensureHandler();
		handler.sendMessage(handler.obtainMessage(1, isReset));
	}
	
	/**
	 * The first call starts the thread and builds the handler on its looper; later calls reuse
	 * both.
	 */
	public final void ensureHandler() {
		if (handler == null) {
			HandlerThread thread = new HandlerThread("cloud_rule_update_thread"); 
			thread.start();
			handler = new Handler(thread.getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					boolean thisTime = (Boolean) msg.obj;
					switch (msg.what) {
						case 1: {
							doCloudRulesUpdateCheck(AppContext.getAppContext());
							// Reset only after the job returns. Both jobs catch every Throwable,
							// so a failing job still clears its flag.
							ruleRunning = false;
						} break;
						case 2: {
							doDescUpdateCheck(AppContext.getAppContext());
							descRunning = false;
						} break;
					}
				}
			};
		}
	}
	
	/**
	 * The timestamp moves only when sync() returns true. A false result or a throw keeps the old
	 * time, so the next unforced request tries again.
	 */
	private void doDescUpdateCheck(Context context) {
		try {
			DescSync worker = new DescSync();
			if(worker.sync()) {
				Prefs.putLong("desc_update_time_tag", System.currentTimeMillis());
			}
		}catch (Throwable ignored) {}
	}
	
	/**
	 * Joins system junk packages and installed packages into one list and asks the scan engine for
	 * cloud results. A non-empty result is saved. An empty package list or any throwable ends the
	 * job quietly.
	 */
	private void doCloudRulesUpdateCheck(Context context) {
		try {
			List<String> sysAppPkgs = PackageSizeHelper.getSystemJunkPackages();
			List<String> appPkgs = PackageSizeHelper.getInstalledPackageNames(context);
			ArrayList<String> pkgs = new ArrayList<>();
			pkgs.addAll(sysAppPkgs);
			pkgs.addAll(appPkgs);
			if (pkgs.size() == 0) return;
			CacheQueryResult result = CacheScanEngine.getInstance(context).loadCloudResults(pkgs);
			if (result != null && result.items != null
					&& result.items.size() > 0) {
				ScanHelperKt.saveToDatabase(context, result);
			}
		} catch (Throwable ignored) {}
	}
	
	
	/**
	 * Holds the shared instance, created when Holder is first used.
	 */
	public static class Holder {
		public static RuleUpdater INSTANCE = new RuleUpdater();
	}
}
