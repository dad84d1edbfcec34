package app.monitor;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

import app.cache.workers.CacheWorker;
import app.cache.workers.BatchSender;
import app.cache.workers.BatchUploader;
import app.tracking.EventTracker;
import app.base.net.SdkFacade;
import app.core.security.util.StringDecoder;

public class TimeoutApplier
{
	public TimeoutApplier() {
		new ConcurrentHashMap<>();
	}
	
	public void apply(Bundle params)
	{
		BatchSender eventSender = StatsTracker.getInstance().getEventSender();
		BatchSender detailSender = StatsTracker.getInstance().getDetailSender();
		BatchUploader uploader = StatsTracker.getInstance().getUploader();
		BatchUploader secondUploader = StatsTracker.getInstance().getSecondUploader();
		BatchUploader prefsUploader = StatsTracker.getInstance().getPrefs();
		BatchUploader thirdUploader = StatsTracker.getInstance().getThirdUploader();
		CacheWorker worker = StatsTracker.getInstance().getCacheWorker();
		
		int type = params.getInt(StringDecoder.decode(""), 0);

		if((type & 0x00000002) == 2)
			worker.setMode(2);
		
		if((type & 0x00000004) == 4)
			EventTracker.track(SdkFacade.getInstance(), StatsTracker.getInstance().getConfig(), StringDecoder.decode(""));
		
		if((type & 0x00000040) == 64)
			eventSender.flush();
		
		if((type & 0x100000) == 1048576)
			EventTracker.track(SdkFacade.getInstance(), StatsTracker.getInstance().getConfig(), StringDecoder.decode(""));
		
		if((type & 0x200000) == 2097152)
			EventTracker.track(SdkFacade.getInstance(), StatsTracker.getInstance().getConfig(), StringDecoder.decode(""));

		if((type & 0x00000800) == 2048) {
			eventSender.setTimeout(StringDecoder.decode(""), 500L);
			detailSender.setTimeout(StringDecoder.decode(""), 500L);
			uploader.setTimeout(StringDecoder.decode(""), 500L);
			secondUploader.setTimeout(StringDecoder.decode(""), 500L);
			prefsUploader.setTimeout(StringDecoder.decode(""), 500L);
			thirdUploader.setTimeout(StringDecoder.decode(""), 500L);
		}
	}
}
