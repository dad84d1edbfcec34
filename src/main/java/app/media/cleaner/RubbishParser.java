/*
 * Converts a JunkNode tree into a flat list of DeleteInfo records, one per node, parent first,
 * then each child's entries in order. The node's count value picks the recursive and pathsAreFiles
 * flags. A childless node records its single path as a uri, file or dir entry and registers its id
 * and path in the shared ScanCache. Children take the parent's cleanAdv and dirs before they are
 * converted.
 */
package app.media.cleaner;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import app.clean.junk.AppContext;
import app.clean.junk.model.JunkNode;
import app.util5.ExternalStoragePaths;

public final class RubbishParser {
	/**
	 * Single shared converter used by callers.
	 */
	public static final Converter INSTANCE = new Converter();
	public static final class Converter {
		
		/**
		 * Returns null when no application Context is available. For a child node, this drops only
		 * that child's entries, because the loop below skips null results.
		 */
		public final ArrayList<DeleteInfo> convert(JunkNode rubbish) {
			Context context = AppContext.context();
			if(context == null) return null;
			// convert the node and its children into DeleteInfo entries
			ArrayList<DeleteInfo> ret = new ArrayList<>();
			DeleteInfo di = new DeleteInfo();
			di.type = rubbish.getTypeCode();
			ArrayList<JunkNode> childRef = null;
			
			childRef = rubbish.getChildren();
			di.pkgs = rubbish.getPkgs();
			rubbish.prepare();
			// A count value with no case here leaves recursive, pathsAreFiles, cleanAdv and dirs
			// at DeleteInfo's defaults, but the entry is still added.
			switch (rubbish.getCount()) {
				// Only this case takes the flags from the node itself and marks the node done.
				case 2:	{
					di.recursive = rubbish.isRecursive();
					di.pathsAreFiles = rubbish.isSelectable();
					rubbish.markDone();
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
				case 5: {
					// With an empty file name, no flags, cleanAdv or dirs are set for this entry.
					if(TextUtils.isEmpty(rubbish.getFileName())){
						//noop
					}else{
						di.recursive = false;
						di.pathsAreFiles = false;
						di.cleanAdv = rubbish.getCleanAdv();
						di.dirs = rubbish.getDirs();
					}
				} break;
				case 47: {
					di.recursive = false;
					di.pathsAreFiles = true;
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
				case 30:
				case 40: {
					di.recursive = true;
					di.pathsAreFiles = true;
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
				case 11:
				case 43:
				case 46: {
					di.pathsAreFiles = false;
					di.recursive = false;
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
				case 12: {
					di.pathsAreFiles = true;
					di.recursive = false;
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
				case 7:
				case 13:
				case 16:
				case 17:
				case 18:
				case 20:
				case 21:
				case 22: {
					di.recursive = true;
					di.pathsAreFiles = true;
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
				case 14: {
					// Without a local dir, this entry keeps its default flags.
					if(rubbish.getLocalDir() != null) {
						di.pathsAreFiles = false;
						di.recursive = false;
						di.cleanAdv = rubbish.getCleanAdv();
						di.dirs = rubbish.getDirs();
					}
				} break;
				case 8: {
					// expand() runs before cleanAdv and dirs are read.
					rubbish.expand();
					di.recursive = false;
					di.pathsAreFiles = true;
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
				case 23: {
					di.recursive = false;
					di.pathsAreFiles = true;
					di.cleanAdv = rubbish.getCleanAdv();
					di.dirs = rubbish.getDirs();
				} break;
			}
			// The node's own entry is added before any child's, so parents precede their
			// descendants in the list.
			ret.add(di);
			
			// A node with children records no path of its own; its entry carries only the flags
			// set above.
			if(childRef != null) {
				for (JunkNode jc : childRef) {
					// Overwrites each child's cleanAdv and dirs with the parent's before
					// converting, so the parent's values win.
					jc.setCleanAdv(rubbish.getCleanAdv());
					jc.setDirs(rubbish.getDirs());
					ArrayList<DeleteInfo> subRet = convert(jc);
					if(subRet != null) {
						ret.addAll(subRet);
					}
				}
			}else{
				// A non-empty name wins over file name and alias. For example, a childless node
				// with an empty name, alias "x" and file name "f" lands in filePaths as "f",
				// because a non-empty file name beats the alias.
				if(!TextUtils.isEmpty(rubbish.getName())){
					di.uris = new HashSet<>();
					di.uris.add(rubbish.getName());
					// The resolved path, not the raw name, goes into idToPath and the scanned-path
					// set.
					String path = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(
															context, rubbish.getName());
					di.idToPath.put(rubbish.getId(), path);
					ScanCache.INSTANCE.addId(rubbish.getId());
					di.mediaSize = rubbish.getSize();
					ScanCache.INSTANCE.addScannedPath(path);
				}else if((
		        		TextUtils.isEmpty(rubbish.getAlias()) ||
		        		!TextUtils.isEmpty(rubbish.getFileName()))) {
					// Only a node with an alias and no file name is recorded by alias. A
					// node with neither records nothing.
					if(!TextUtils.isEmpty(rubbish.getFileName())) {
						di.filePaths = new HashSet<>();
						di.filePaths.add(rubbish.getFileName());
						di.idToPath.put(rubbish.getId(), rubbish.getFileName());
						di.mediaSize = rubbish.getSize();
						ScanCache.INSTANCE.addId(rubbish.getId());
						String path = rubbish.getFileName();
						if(path != null) {
							ScanCache.INSTANCE.addScannedPath(path);
						}
					}
				}else{
					di.dirPaths = new HashSet<>();
					di.dirPaths.add(rubbish.getAlias());
					di.idToPath.put(rubbish.getId(), rubbish.getAlias());
					di.mediaSize = rubbish.getSize();
					ScanCache.INSTANCE.addId(rubbish.getId());
					String path = rubbish.getAlias();
					if(path != null) {
						ScanCache.INSTANCE.addScannedPath(path);
					}
				}
				
			}
			
			return ret;
			
			
		}
	}
}
