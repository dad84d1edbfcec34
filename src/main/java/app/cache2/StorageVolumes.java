/*
 * Finds mounted storage volumes and returns their root paths as ExternalStorageItem values. The
 * primary volume comes from Environment and gets type 1; the others come from StorageManager
 * methods that are looked up by reflection, and they get type 2. Every path is canonicalised and
 * then normalised, and it is dropped if either step yields an empty result. listVolumes merges the
 * two sources. getVolumePaths and getPrimaryVolume store their answers in static fields on first
 * use, so volumes mounted later are not seen.
 */
package app.cache2;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util5.FilePaths;
import app.util5.FileSystemHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StorageVolumes {

  public static final class VolumeFinder {
    /**
     * Puts the primary volume first, then adds each StorageManager volume whose root differs from
     * it. For example, primary A plus manager volumes [A, B] gives [A(1), B(2)]. If one source is
     * missing, the other is returned on its own; if both are missing, the result is an empty list,
     * never null.
     */
    public final List<ExternalStorageItem> listVolumes(Context ctx) {
      List<ExternalStorageItem> mgrList = listStorageManagerVolumes(ctx);
      ExternalStorageItem primary =
          findPrimaryVolume();
      List<ExternalStorageItem> result = new ArrayList<>();
      if (primary != null && mgrList != null && !mgrList.isEmpty()) {
        result.add(primary);
        Iterator<ExternalStorageItem> iterator = mgrList.iterator();
        while (iterator.hasNext()) {
          ExternalStorageItem item = iterator.next();
          if (!Intrinsics.areEqual(item.rootPath, primary.rootPath)) {
            result.add(item);
          }
        }
        return result;
      }
      if (primary != null) {
        result.add(primary);
      }
      if (mgrList != null && !mgrList.isEmpty()) {
        result.addAll(mgrList);
      }
      return result;
    }

    /**
     * Returns a volume only when the external storage state is "mounted" and both the canonical
     * path and the normalised path are non-empty; any Throwable is printed and turns into null.
     */
    public final ExternalStorageItem findPrimaryVolume() {
      try {
        File dir = Environment.getExternalStorageDirectory();
        if (dir != null) {
          boolean mounted =
              Intrinsics.areEqual("mounted", Environment.getExternalStorageState());
          if (mounted) {
            FileSystemHelper.CacheCleaner fsHelper = FileSystemHelper.CacheCleaner.INSTANCE;
            String realPath = fsHelper.canonicalPathOf(dir.getAbsolutePath());
            boolean realPathInvalid = true;
            if (realPath != null && realPath.length() != 0) {
              realPathInvalid = false;
            }
            if (!realPathInvalid) {
              FilePaths.PathOps alias = FilePaths.INSTANCE.getInstance();
              String aliasPath = alias.normalizeDirPath(realPath);
              boolean aliasInvalid = aliasPath == null || aliasPath.length() == 0;
              if (!aliasInvalid) {
                DeviceStorageItem size = DeviceStorageItem.BUILDER.fromPath(aliasPath);
                ExternalStorageItem esi = new ExternalStorageItem(aliasPath, 1, size);
                return esi;
              }
            }
          }
        }
        return null;
      } catch (Throwable th) {
        th.printStackTrace();
        return null;
      }
    }

    public final List<ExternalStorageItem> listStorageManagerVolumes(Context ctx) {
      if (ctx == null) {
        return null;
      }
      // "storage" is the system service name that yields StorageManager.
      Object sysService = ctx.getSystemService("storage");
      StorageManager sm = sysService instanceof StorageManager ? (StorageManager) sysService : null;
      if (sm == null) {
        return null;
      }
      // StorageManager does not expose these methods publicly; look them up once by reflection.
      if (!StorageVolumes.reflectionReady) {
        // The ready flag is checked outside this lock, so two threads that both see it false both
        // do the lookup; each stores the same methods.
        synchronized (this) {
          try {
            Method getVolumePathsMethod = sm.getClass().getMethod("getVolumePaths");
            getVolumePathsMethod.setAccessible(true);
            StorageVolumes.volumePathsMethod = getVolumePathsMethod;
            Method getVolumeStateMethod = sm.getClass().getMethod("getVolumeState", String.class);
            getVolumeStateMethod.setAccessible(true);
            StorageVolumes.volumeStateMethod = getVolumeStateMethod;
          } catch (Exception e) {
          }
        }
        // Set even when the lookup threw, so a failed lookup is never retried and every later call
        // returns null at the next check.
        StorageVolumes.reflectionReady = true;
      }
      Method method = StorageVolumes.volumePathsMethod;
      if (method == null) {
        return null;
      }
      String[] paths = null;
      try {
        Intrinsics.checkNotNull(method);
        Object invoke = method.invoke(sm);
        if (invoke instanceof String[]) {
          paths = (String[]) invoke;
        }
      } catch (Exception e) {
        paths = null;
      }
      // Both methods are needed: paths alone cannot be filtered by mount state.
      if (paths == null || StorageVolumes.volumeStateMethod == null) {
        return null;
      }
      List<ExternalStorageItem> storageList = new ArrayList<>();
      int pathCount = paths.length;
      // Empty paths are skipped, and an exception for one path skips only that path, not the whole
      // list.
      for (int i = 0; i < pathCount; i++) {
        String path = paths[i];
        if (path.length() > 0) {
          try {
            Method stateMethod = StorageVolumes.volumeStateMethod;

            Intrinsics.checkNotNull(stateMethod);
            Object state = stateMethod.invoke(sm, path);
            String stateStr = state instanceof String ? (String) state : null;
            boolean mounted = Intrinsics.areEqual("mounted", stateStr);
            if (mounted) {
              FileSystemHelper.CacheCleaner fsHelper = FileSystemHelper.CacheCleaner.INSTANCE;
              String realPath = fsHelper.canonicalPathOf(path);
              boolean invalidPath = realPath == null || realPath.length() == 0;
              if (!invalidPath) {
                FilePaths.PathOps alias = FilePaths.INSTANCE.getInstance();
                String aliasPath = alias.normalizeDirPath(realPath);
                boolean invalidAlias = aliasPath == null || aliasPath.length() == 0;
                if (!invalidAlias) {
                  DeviceStorageItem size = DeviceStorageItem.BUILDER.fromPath(aliasPath);
                  storageList.add(new ExternalStorageItem(aliasPath, 2, size));
                }
              }
            }
          } catch (Exception e) {
          }
        }
      }
      return storageList;
    }

    public final List<String> getVolumePaths(Context context) {
      // Throws if context is null, unlike getPrimaryVolume, which returns null for it.
      Intrinsics.checkNotNullParameter(context, "context");
      // Built once; an empty list is also cached, because only null triggers a rebuild.
      if (StorageVolumes.cachedPathList == null) {
        Context appCtx = context.getApplicationContext();
        List<ExternalStorageItem> volumes =
            listVolumes(appCtx);
        StorageVolumes.cachedPathList = new ArrayList<>(volumes.size());
        Iterator<ExternalStorageItem> iterator = volumes.iterator();
        while (iterator.hasNext()) {
          ExternalStorageItem item = iterator.next();
          boolean isPrimary = item.storageType == 1;
          boolean onlyOne = volumes.size() == 1;
          // Keeps only the primary root, or the sole volume when just one exists. Volumes [A(1),
          // B(2)] give [A]; volumes [B(2)] give [B].
          if (isPrimary || onlyOne) {
            if (StorageVolumes.cachedPathList != null) {
              List<String> list2 = StorageVolumes.cachedPathList;
              list2.add(item.rootPath);
            }
          }
        }
      }
      List<String> cached = StorageVolumes.cachedPathList;

      Intrinsics.checkNotNull(cached);
      return cached;
    }

    public final ExternalStorageItem getPrimaryVolume(Context context) {
      if (context == null) {
        return null;
      }
      // If no volume matches, the field stays null and the lookup repeats on the next call.
      if (StorageVolumes.cachedPrimaryVolume == null) {
        List<ExternalStorageItem> volumes =
            StorageVolumes.INSTANCE.listVolumes(context.getApplicationContext());
        Iterator<ExternalStorageItem> iterator = volumes.iterator();
        while (iterator.hasNext()) {
          ExternalStorageItem item = iterator.next();
          boolean isPrimary = item.storageType == 1;
          boolean onlyOne = volumes.size() == 1;
          // There is no break, so the last match wins; since only the Environment path gets type
          // 1, at most one primary can match.
          if (isPrimary || onlyOne) {
            StorageVolumes.cachedPrimaryVolume = item;
          }
        }
      }
      return StorageVolumes.cachedPrimaryVolume;
    }
  }

  public static ExternalStorageItem cachedPrimaryVolume;
  public static Method volumeStateMethod;
  public static ArrayList<String> cachedPathList;
  public static Method volumePathsMethod;
  /**
   * Volatile so that a thread which sees true also sees the method fields written before it.
   */
  public static volatile boolean reflectionReady;
  public static final VolumeFinder INSTANCE = new VolumeFinder();
}
