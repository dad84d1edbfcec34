package app.deeplink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/** Loads a push message's image off the main thread and hands it back on the main thread (null when it fails). */
final class ImageLoadHelper {
    interface LoadCallback {
        void onLoaded(Bitmap largeBitmap, Bitmap defaultBitmap);
    }

    static void loadImage(Context context, String userId, String url, LoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap result = bitmap;
            main.post(() -> callback.onLoaded(result, null));
        }, "push-image").start();
    }
}
