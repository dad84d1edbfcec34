/*
 * Builds the expanded form of the update notification: both a collapsed layout and a big-picture
 * layout show the provider name, the label and the icon, and only the big layout gets the large
 * image. It extends the plain update notification and reuses that class's id and icon lookup.
 * NotificationHelper.create chooses this class whenever a large image is supplied.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.nox.R;

import app.install2.InstallReceiver;
import app.info.model.AppInfo;

import androidx.core.app.NotificationCompat;

@SuppressLint("LongLogTag")
public class BigPictureUpdateNotification extends UpdateNotification {


	/**
	 * Shown only in the expanded layout; when it is null, that image view keeps whatever the
	 * layout defines.
	 */
	public final Bitmap largeImage;

	public BigPictureUpdateNotification(long id, Bitmap iconBitmap, Bitmap largeImage) {
		super(id, iconBitmap);
		this.largeImage = largeImage;
	}


	@Override
	public Notification build(Context context, AppInfo appInfo) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.nox_notification);
		RemoteViews bigRemoteViews = new RemoteViews(context.getPackageName(), R.layout.nox_notification_big_picture);

		remoteViews.setTextViewText(R.id.app_update_notification_title, appInfo.providerName);
		remoteViews.setTextViewText(R.id.app_update_notification_content, appInfo.label);


		bigRemoteViews.setTextViewText(R.id.app_update_notification_title, appInfo.providerName);
		bigRemoteViews.setTextViewText(R.id.app_update_notification_content, appInfo.label);

		// Takes the bitmap passed to the constructor if there is one, otherwise a looked-up app
		// icon; when neither exists, both icon views keep their layout default.
		Bitmap iconBitmap = loadIcon(context, appInfo.userId);
		if (iconBitmap != null) {
			remoteViews.setImageViewBitmap(R.id.app_update_notification_icon, iconBitmap);
			bigRemoteViews.setImageViewBitmap(R.id.app_update_notification_icon, iconBitmap);
		}
		if (largeImage != null) {
			bigRemoteViews.setImageViewBitmap(R.id.app_update_notification_large_image, largeImage);
		}
		NotificationCompat.Builder builder;
		// On Android 8 and later the builder needs the "nox" channel, which
		// NotificationHelper.show creates before any build.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			 builder =
					new NotificationCompat.Builder(context, "nox");
		} else {
			builder = new NotificationCompat.Builder(context);
		}
		builder.setAutoCancel(true);
		builder.setCustomHeadsUpContentView(remoteViews);
		builder.setContent(remoteViews);
		builder.setSmallIcon(InstallReceiver.getInstance().getConfig().getSmallIconRes());
		builder.setCustomBigContentView(bigRemoteViews);
		Notification notification = builder.build();
		// On Jelly Bean and later the expanded layout is also assigned directly on the built
		// notification, in addition to being set through the builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			notification.bigContentView = bigRemoteViews;
		}
		return notification;
	}
}
