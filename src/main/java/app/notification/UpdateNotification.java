/*
 * Builds the plain update notification: one custom layout holding the provider name, the label and
 * an icon, which closes when tapped. As the base NotificationFactory it also supplies the id
 * reported in show events and the icon lookup that the big-picture subclass reuses.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import com.nox.R;

import app.ads.util.AppInfoUtils;

import app.install2.InstallReceiver;
import app.image2.NotificationFactory;
import app.info.model.AppInfo;

import app.base.net.SdkFacade;

import androidx.core.app.NotificationCompat;

@SuppressLint("LongLogTag")
public class UpdateNotification implements NotificationFactory {

	/**
	 * The -2 initializer is always overwritten by the constructor argument.
	 */
	public long id = -2L;
	public final Bitmap iconBitmap;

	public UpdateNotification(long id, Bitmap iconBitmap) {
		this.id = id;
		this.iconBitmap = iconBitmap;
	}

	@Override
	public Notification build(Context context, AppInfo appInfo) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.nox_notification);

		remoteViews.setTextViewText(R.id.app_update_notification_title, appInfo.providerName);

		remoteViews.setTextViewText(R.id.app_update_notification_content, appInfo.label);
		Bitmap iconBitmap = loadIcon(context, appInfo.userId);
		if (iconBitmap != null) {
			remoteViews.setImageViewBitmap(R.id.app_update_notification_icon, iconBitmap);
		}

		int smallIconRes = InstallReceiver.getInstance().getConfig().getSmallIconRes();
		// When the config returns a zero resource, the application's own icon is used instead.
		if (smallIconRes == 0) {
			smallIconRes = context.getApplicationInfo().icon;
		}
		// Android 8 and later need the "nox" channel id; older versions use the builder without a
		// channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationCompat.Builder builder =
					new NotificationCompat.Builder(context, "nox");
			builder.setAutoCancel(true);
			builder.setContent(remoteViews);
			builder.setSmallIcon(smallIconRes);
			return builder.build();
		} else {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.setAutoCancel(true);
			builder.setContent(remoteViews);
			builder.setSmallIcon(smallIconRes);
			return builder.build();
		}
	}

	@Override
	public long getId() {
		return id;
	}

	/**
	 * Returns the constructor's bitmap when there is one. Otherwise it asks AppInfoUtils for the
	 * icon of the given package and keeps it only if it is a BitmapDrawable, so any other kind of
	 * drawable gives null.
	 */
	public Bitmap loadIcon(Context context, String packageName) {
		if (iconBitmap != null) {
			return iconBitmap;
		}
		Drawable drawable = AppInfoUtils.getAppIcon(context, packageName);
		if (drawable != null && drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		return null;
	}
}
