/*
 * Carries out a DeleteInfo request. Each local path, either from filePaths or dirPaths as
 * pathsAreFiles selects, goes to CacheCleaner.collectFrom. Each document URI's children go to
 * DocumentFiles.deleteFiles. When the resulting PathCollector is not dirty, the path is added to
 * ScanCache. When deleteDirs is set, MediaStore rows for the same paths are removed afterwards.
 */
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

public final class FileDeleter implements Callback {

  /**
   * Delete file from MediaStore db.
   *
   * @return the number of deleted rows, or -1 on failure.
   */
  public final int deleteFromMediaStore(final Context cxt, final String path) {
    // -1 signals an exception, while 0 means no row matched the path.
    int rows = -1;
    try {
      ContentResolver cr = cxt.getContentResolver();
      // The external files table spans all media types, so one delete by DATA covers images, video
      // and others.
      Uri uri = MediaStore.Files.getContentUri("external");
      rows = cr.delete(uri,
          MediaStore.Files.FileColumns.DATA + "=?", new String[]{path});
    } catch (Exception e) {
    }
    return rows;
  }

  @Override
  public void onResult(final Context context, final DeleteInfo deleteInfo) {
    // Only one of the two path sets is processed per request.
    if (deleteInfo.pathsAreFiles){
      if (deleteInfo.filePaths != null) {
        for (String path : deleteInfo.filePaths) {
          FileSystemHelper.CacheCleaner cleaner = FileSystemHelper.CacheCleaner.INSTANCE;
          boolean recursive = deleteInfo.recursive;
          String rootPath = deleteInfo.rootPath;
          PathCollector collector;
          // An empty path skips collection and uses a fresh collector.
          if (TextUtils.isEmpty((CharSequence) path)) {
            collector = new PathCollector();
          } else {
            collector = cleaner.collectFrom(new File(path), recursive, rootPath);
          }
      
          // Only paths whose collector stayed clean are recorded as scanned.
          if (!collector.dirty) {
            ScanCache scanCache = ScanCache.INSTANCE;
            scanCache.addScannedPath(path);
          }
        }
      }
    }else{
      // Mirrors the file branch for directory paths.
      if (deleteInfo.dirPaths != null) {
        for (String path : deleteInfo.dirPaths) {
          FileSystemHelper.CacheCleaner cleaner = FileSystemHelper.CacheCleaner.INSTANCE;
          boolean recursive = deleteInfo.recursive;
          String rootPath = deleteInfo.rootPath;
          PathCollector collector;
          if (TextUtils.isEmpty((CharSequence) path)) {
            collector = new PathCollector();
          } else {
            collector = cleaner.collectFrom(new File(path), recursive, rootPath);
          }
      
          if (!collector.dirty) {
            ScanCache scanCache = ScanCache.INSTANCE;
            scanCache.addScannedPath(path);
          }
        }
      }
    }

    if (deleteInfo.uris != null) {
      for (String path2 : deleteInfo.uris) {
        long mediaSize = deleteInfo.mediaSize;
        DocumentFiles.DocumentFileHelper reader = DocumentFiles.INSTANCE;
        boolean recursive = deleteInfo.recursive;
        PathCollector pathCollector = new PathCollector();
        if (!TextUtils.isEmpty((CharSequence) path2)) {
          Context ctx;
          // Without an application context nothing is passed to deleteFiles, and the collector is
          // left as created.
          if ((ctx = AppContext.context()) != null) {
            reader.deleteFiles(DocumentFiles.INSTANCE.listChildren(ctx, Uri.parse(path2)), mediaSize, recursive, pathCollector);
          }
        }
        
        if (!pathCollector.dirty) {
          ScanCache scanCache = ScanCache.INSTANCE;
          // ScanCache receives the URI resolved to a filesystem path, not the raw URI string.
          scanCache.addScannedPath(ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, path2));
        }
      }
    }
    // MediaStore cleanup runs only after all disk and URI work above.
    if (deleteInfo.deleteDirs) {
      if (!deleteInfo.pathsAreFiles) {
        if (deleteInfo.dirPaths != null) {
          for (String path : deleteInfo.dirPaths) {
            // remove the MediaStore rows of the entries below the directory
            try {
              ContentResolver cr = context.getContentResolver();
              Uri uri = MediaStore.Files.getContentUri("external");
              cr.delete(uri,
                   MediaStore.Files.FileColumns.DATA + " > ? AND " + MediaStore.Files.FileColumns.DATA + " < ?", new String[]{PathUtils.ensureTrailingSeparator(path), PathUtils.trimTrailingSeparator(path)});
            } catch (Exception e) {
            } catch (Throwable throwable) {
              // Exceptions are swallowed, but Errors and other Throwables still propagate.
              throw throwable;
            }
            // The directory's own row is removed after the rows for its contents.
            deleteFromMediaStore(context, path);
          }
        }
      } else {
        if (deleteInfo.filePaths != null) {
          for (String path2 : deleteInfo.filePaths) {
            // Each file's row is removed individually, and a failure only yields -1, which is
            // ignored.
            deleteFromMediaStore(context, path2);
          }
        }
      }
    }
  }
}
