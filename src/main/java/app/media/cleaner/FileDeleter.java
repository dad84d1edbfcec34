package app.media.cleaner;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import app.cache2.PathCollector;
import app.cleaner.scan.DocumentFiles;
import app.util5.ExternalStoragePaths;
import app.util5.FileSystemHelper;
import app.util5.PathUtils;
import app.clean.junk.AppContext;
import storage.document.tree.Companion;

/**
 * Deletes the paths or document URIs listed in a DeleteInfo, records in ScanCache whatever the
 * cleaner did not handle, and, when deleteDirs is set, drops matching MediaStore rows.
 */
public final class FileDeleter implements Callback {

  /**
   * Delete file from MediaStore db.
   *
   * @return the number of deleted rows, or -1 on failure.
   */
  public final int deleteFromMediaStore(final Context cxt, final String path) {
    // Stays -1 when the resolver throws; 0 means no row had exactly this path.
    int rows = -1;
    try {
      ContentResolver cr = cxt.getContentResolver();
      // The Files table of the external volume covers every media type, so one DATA match removes
      // the row whatever its kind.
      Uri uri = MediaStore.Files.getContentUri("external");
      rows = cr.delete(uri,
          MediaStore.Files.FileColumns.DATA + "=?", new String[]{path});
    } catch (Exception e) {
    }
    return rows;
  }

  @Override
  public void delete(final Context context, final DeleteInfo deleteInfo) {
    // Only one of filePaths or dirPaths is walked; the MediaStore step below makes the same
    // choice.
    if (deleteInfo.pathsAreFiles){
      if (deleteInfo.filePaths != null) {
        for (String path : deleteInfo.filePaths) {
          FileSystemHelper.CacheCleaner cleaner = FileSystemHelper.instance;
          boolean recursive = deleteInfo.recursive;
          String rootPath = deleteInfo.rootPath;
          PathCollector collector;
          // An empty or null path is never passed to deletePath; it gets a fresh collector
          // instead.
          if (TextUtils.isEmpty((CharSequence) path)) {
            collector = new PathCollector();
          } else {
            collector = cleaner.deletePath(new File(path), recursive, rootPath);
          }
      
          if (!collector.handled) {
            ScanCache scanCache = ScanCache.instance;
            scanCache.addScannedPath(path);
          }
        }
      }
    }else{
      if (deleteInfo.dirPaths != null) {
        for (String path : deleteInfo.dirPaths) {
          FileSystemHelper.CacheCleaner cleaner = FileSystemHelper.instance;
          boolean recursive = deleteInfo.recursive;
          String rootPath = deleteInfo.rootPath;
          PathCollector collector;
          if (TextUtils.isEmpty((CharSequence) path)) {
            collector = new PathCollector();
          } else {
            collector = cleaner.deletePath(new File(path), recursive, rootPath);
          }
      
          if (!collector.handled) {
            ScanCache scanCache = ScanCache.instance;
            scanCache.addScannedPath(path);
          }
        }
      }
    }

    // URIs are processed whatever pathsAreFiles says.
    if (deleteInfo.uris != null) {
      for (String path2 : deleteInfo.uris) {
        long mediaSize = deleteInfo.mediaSize;
        DocumentFiles.DocumentReader reader = DocumentFiles.instance;
        boolean recursive = deleteInfo.recursive;
        PathCollector pathCollector = new PathCollector();
        if (!TextUtils.isEmpty((CharSequence) path2)) {
          Context ctx;
          // Without an app context nothing is deleted for this URI, and the fresh collector
          // decides whether it is cached.
          if ((ctx = AppContext.context()) != null) {
            reader.deleteFiles(Companion.listChildren(ctx, Uri.parse(path2)), mediaSize, recursive, pathCollector);
          }
        }
        
        if (!pathCollector.handled) {
          ScanCache scanCache = ScanCache.instance;
          // The URI is turned into a filesystem path so ScanCache holds paths only.
          scanCache.addScannedPath(ExternalStoragePaths.instance.toPath(context, path2));
        }
      }
    }
    if (deleteInfo.deleteDirs) {
      if (!deleteInfo.pathsAreFiles) {
        if (deleteInfo.dirPaths != null) {
          for (String path : deleteInfo.dirPaths) {
            // remove the MediaStore rows of the entries below the directory
            try {
              ContentResolver cr = context.getContentResolver();
              Uri uri = MediaStore.Files.getContentUri("external");
              // Failures here are swallowed so the directory's own row below is still removed.
              cr.delete(uri,
                   MediaStore.Files.FileColumns.DATA + " > ? AND " + MediaStore.Files.FileColumns.DATA + " < ?", new String[]{PathUtils.withSeparator(path), PathUtils.trimTrailingSeparator(path)});
            } catch (Exception e) {
            } catch (Throwable throwable) {
              // Only Exceptions are swallowed; Errors propagate.
              throw throwable;
            }
            // The directory's own row is removed by exact match; the count is ignored.
            deleteFromMediaStore(context, path);
          }
        }
      } else {
        if (deleteInfo.filePaths != null) {
          for (String path2 : deleteInfo.filePaths) {
            // For files only the exact row is removed.
            deleteFromMediaStore(context, path2);
          }
        }
      }
    }
  }
}
