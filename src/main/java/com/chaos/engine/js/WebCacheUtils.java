/*
 * Injects a script into a WebView page and wipes web caches. clearWebCache removes icons, web
 * storage, the app cache directory and the app_webview/Cache directory beside it. Each step has
 * its own try, so one failure does not stop the rest.
 */
package com.chaos.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class WebCacheUtils {

  public static void injectScript(WebView view, String scriptName) {
    view.loadUrl("javascript:" + buildScriptTag(view.getContext(), scriptName));
  }

  /**
   * For example, "chaos.js" gives newscript.src="chaos.js", which the page resolves against its
   * own URL.
   */
  public static String buildScriptTag(Context ctx, String scriptName) {
    String script = "var newscript = document.createElement(\"script\");";
    script += "newscript.src=\"" + scriptName + "\";";
    script += "document.body.appendChild(newscript);";
    return script;
  }

  public static void clearWebCache(Context context) {
    try {
      WebIconDatabase.getInstance().removeAllIcons();
    } catch (Exception ignored) {
    }
    try {
      WebStorage.getInstance().deleteAllData();
    } catch (Exception ignored) {
    }
    try {
      File cacheDir = context.getCacheDir();
      File upper = null;
      if (cacheDir != null && cacheDir.exists()) {
        // The parent is captured before deletion. It is the app data directory, where app_webview
        // sits.
        upper = cacheDir.getParentFile();
        WebCacheUtils.deleteRecursively(cacheDir.getAbsolutePath());
      }
      if (upper != null && upper.exists()) {
        File webview = new File(upper, "app_webview");
        if (webview.exists()) {
          File cache = new File(webview, "Cache");
          if (cache.exists()) {
            WebCacheUtils.deleteRecursively(cache.getAbsolutePath());
          }
        }
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Walks depth-first into each directory's children first; only non-directory paths are deleted
   * by the final step.
   */
  public static void deleteRecursively(String filePath) {
    if (TextUtils.isEmpty(filePath)) {
      return;
    }
    File file = new File(filePath);
    if (!file.exists()) {
      return;
    }

    if (file.isDirectory()) {
      File[] files = file.listFiles();
      for (File innerFile : files) {
        deleteRecursively(innerFile.getAbsolutePath());
      }
    }

    if (!file.isDirectory()) {
      file.delete();
    } else {
      int fileCount = file.listFiles().length;
    }
  }
}
