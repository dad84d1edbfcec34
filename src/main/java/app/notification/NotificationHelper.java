/*
 * Picks, builds and posts the update notification for an icon request, and manages the fixed pool
 * of ids it posts under. show first checks the config gate and makes sure the "nox" channel exists
 * on Android 8 and later. It then takes a factory from the config or falls back to create, reports
 * a sampled show event, and posts under an id from nextId. nextId and cancelAll share the static
 * id queue.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.LinkedList;

import app.image.EventBundles;
import app.image.EventReporter;

import app.install2.InstallReceiver;
import app.install2.IconRequest;
import app.image2.NotificationFactory;
import app.image2.Tracker;
import app.info.model.AppInfo;

public class NotificationHelper {

	/**
	 * With one entry here, each new notification replaces the one before it.
	 */
	public static final int[] DEFAULT_IDS = new int[]{1110};
	public static final LinkedList<Integer> idQueue = new LinkedList<>();
	static {
		for (int id : DEFAULT_IDS) {
			idQueue.addLast(id);
		}
	}

	public static  NotificationFactory create(Context context, Bitmap smallImage,
	                                          Bitmap largeImage, long id) {
		NotificationFactory notificationFactory;
		// A null large image gives the plain layout; any other large image selects the big-picture
		// variant.
		if (largeImage == null) {
			notificationFactory = new UpdateNotification(id, smallImage);
		} else {
			notificationFactory = new BigPictureUpdateNotification(id, smallImage, largeImage);
		}
		return notificationFactory;
	}

	// Rotates through the ids so the next notification reuses the oldest one
	public static int nextId() {
		if (idQueue.isEmpty()) {
			throw new IllegalStateException("impossible");
		}
		// With the queue [1110], poll returns 1110 and addLast puts it back to give [1110], so
		// every call returns the same id.
		int id = idQueue.poll();
		idQueue.addLast(id);
		return id;
	}

	public static void cancelAll(Context context, AppInfo appInfo) {
		final NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels every pooled id; appInfo is not used.
		for (int id : idQueue) {
			notificationManager.cancel(id);
		}
	}

	public static boolean show(Context context,
	                           IconRequest iconRequest) {

		if (!InstallReceiver.getInstance().getConfig()
				.canShowNotification(context, iconRequest)) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the channel for O and higher newer
			final NotificationManager notificationManager =
					(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel is created only when it is missing, so repeated calls don't recreate it.
			if (notificationManager != null && notificationManager.getNotificationChannel(
					"nox") == null) {
				NotificationChannel channel = new NotificationChannel(
						"nox",
						"nox",
						NotificationManager.IMPORTANCE_HIGH);
				notificationManager.createNotificationChannel(channel);
			}
		}
		NotificationFactory notificationFactory =
				InstallReceiver.getInstance().getConfig().getFactory(iconRequest);
		if (notificationFactory == null) {
			notificationFactory =
					create(context, iconRequest.icon, iconRequest.largeImage, iconRequest.id);
		}

		EventReporter.reportSampled(
				67305333,
				EventBundles.buildShowBundle(notificationFactory.getId(), iconRequest.source,
						"notify"),true);
		Notification notification = notificationFactory.build(context, iconRequest.appInfo);

		// The request's intents replace whatever the factory set, even when they are null.
		notification.contentIntent = iconRequest.contentIntent;

		notification.deleteIntent = iconRequest.deleteIntent;
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		int id = NotificationHelper.nextId();
		// Removes any earlier notification under this id before the new one is posted.
		notificationManager.cancel(id);
		notificationManager.notify(id, notification);
		Tracker tracker = InstallReceiver.getInstance().getConfig().getTracker();
		if (tracker != null) {
			tracker.pause();
		}
		return true;
	}
}
