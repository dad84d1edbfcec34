package app.media.cleaner;

import android.util.ArrayMap;

import java.util.Set;

/**
 * Request for FileDeleter.onResult. pathsAreFiles selects filePaths or dirPaths; uris are always
 * processed.
 */
public class DeleteInfo {
  public boolean deleteDirs = false;
  public boolean pathsAreFiles = true;
  public Set<String> filePaths = null;
  public Set<String> dirPaths = null;
  public Set<String> uris = null;
  public boolean recursive = false;
  public String rootPath;
  public long mediaSize = 0;
  public int flags;
  /** Type code of the JunkNode this entry was made from (DeleteEngineImpl syncs caches by it). */
  public int type;
  public ArrayMap<Long, String> idToPath = new ArrayMap<>();
  /** The node's package/path set, and the rule's clean-advice level and dirs spec (RubbishParser). */
  public Set<String> pkgs;
  public int cleanAdv;
  public String dirs;
}
