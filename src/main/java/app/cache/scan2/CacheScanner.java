/*
 * Describes one cache-scan unit (a rule plus package, category and description data) and turns it
 * into a ScanEntry. buildEntry picks one of four scan modes from scanType and reads the target
 * through a document tree when rule.root is set, or else through file paths built by
 * ScanRule.buildPath, reporting progress to ScanCallbacks and polling StopCheck. In the two
 * wildcard modes, a level with over 50 matching directories becomes queued child units, so the
 * caller must keep draining the queue through buildEntry. forPackage builds a package's units from
 * built-in tables and static flags; getDescription resolves text through a static cache and a
 * content provider.
 */
package app.cache.scan2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.clean.junk.model.CleanBundles;
import app.clean.model.ScanType;

import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cleaner.scan.DocumentFiles;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.indexer.DocumentFileWrapper;
import app.prefetch.CacheScanEngine;
import app.prefetch.StopCheck;
import app.residual.provider.ResidualUris;
import app.util5.ExternalStoragePaths;
import app.util5.FileSystemHelper;
import app.util5.LocaleUtils;
import app.util5.PackageSizeHelper;
import app.util5.FilePaths;

import ViewBinding.app2.result.DocumentRoot;

/**
 * Instances are mutable holders filled in field by field by forPackage, by buildEntry's child
 * units, or by other callers; equals looks only at rawCode, kind and ruleKey, so units with
 * different rules can compare equal.
 */
public class CacheScanner {
	/**
	 * 扫描阶层
	 */
	public int kind = 0;
	/**
	 * 扫描类型（101-104）
	 */
	public int scanType = -1;
	/**
	 * 类别标识 (rule table column cleanpro; passed on as CleanBundles' cleanPro)
	 */
	public int category = 0;
	/**
	 * 类别标识，原始字符串
	 */
	public String rawCode = "-1";
	/**
	 * 包名
	 */
	public String packageName = null;
	/**
	 * 规则key
	 */
	public String ruleKey = null;
	/**
	 * 描述ID，用于查询描述文本
	 */
	public String descId = null;
	/**
	 * 描述字符串
	 */
	public String descKey = null;
	/**
	 * 组ID
	 */
	public int groupId = 0;
	public long timestamp = 0L;
	/**
	 * 清理规则
	 */
	public ScanRule rule = null;
	/**
	 * 标识位
	 */
	public int mask = 0;
	public int sortOrder;
	/** Rule level: 2 or less is scanned by default, higher only in deep mode; copied onto the entries found. */
	public int priority;
	/** Set while queued when the rule's package is on the ignore list; its entries also go to the pending buckets. */
	public boolean ignored;
	/** Rule table column pkgid: HashUtils.hasher.hashPackage of the package name. */
	public long pkgId;
	/** Rule table column cleanadv (clean advice), stored and sent back as read. */
	public int cleanAdv;

	/**
	 * Copied onto every child unit that buildEntry queues, so a split-up wildcard scan keeps the
	 * parent's setting.
	 */
	public boolean autoSelect = false;

	/**
	 * 根据扫描配置扫描
	 * @param context 上下文
	 * @param cacheScanner 扫描配置
	 * @param item 文件项信息,例如路径
	 * @param callback 扫描进度回调
	 * @param queue 扫描队列，用于自执行扫描，用于递归模式
	 * @param type ScanType
	 * @param stopCheck 判停中止标志
	 */
	public static ScanEntry buildEntry(Context context,
										   CacheScanner cacheScanner,
										   ExternalStorageItem item,
										   ScanCallbacks callback,
										   BlockingQueue<CacheScanner> queue,
										   ScanType type,
										   StopCheck stopCheck) {
		// Every early return below yields null, meaning "nothing to report": no rule, a disabled
		// rule, an empty basePath, or a kind other than 1 or 2.
		if (cacheScanner.rule == null)
			return null;

		if (!cacheScanner.rule.enabled)
			return null;

		String path = null;
		String subPath = null;
		String packagePath = null;

		if (TextUtils.isEmpty(cacheScanner.rule.basePath))
			return null;

		// Units made by forPackage and the child units queued below always use kind 1, so they
		// pass this check.
		if (cacheScanner.kind != 1 && cacheScanner.kind != 2)
			return null;

		// The entry carries the package name, rank = scanType and type = category; the
		// mode-specific fields are filled by the switch below.
		ScanEntry cacheItem = new ScanEntry();

		cacheItem.normalizedName = cacheScanner.packageName;
		cacheItem.rank = cacheScanner.scanType;
		cacheItem.type = cacheScanner.category;

		// Only categories of 2 or less keep ScanEntry's own selected value; for example category
		// 140 from forPackage comes out unselected.
		if(!(cacheScanner.category <= 2))
			cacheItem.selected = false;

		// Starts as the storage item's root; the document-tree branches overwrite it with the
		// resolved root, and the wildcard file branches strip it from child paths so buildPath can
		// prefix it again.
		String root = item.rootPath;

		// A scanType outside 101 to 104 matches no case, so the entry comes back with only name,
		// rank and type set and no files or size.
		switch (cacheItem.rank) {
			case 101: {
				//单层路径匹配模式
				cacheItem.readable = true;
				// A non-null root selects document-tree access: packagePath is split on '/' and
				// resolved segment by segment under it, e.g. "com.example/cache" becomes
				// ["com.example", "cache"].
				if (cacheScanner.rule.root != null) {
					if (TextUtils.isEmpty(cacheScanner.rule.packagePath))
						return null;

					DocumentRoot pScanParams = null;
					packagePath = cacheScanner.rule.packagePath;
					String[] subPackagePaths = packagePath.split("/");
					pScanParams = CacheScanEngine.resolve(cacheScanner.rule.root,subPackagePaths, 0);
					// resolve returning null means the folder could not be reached under the root,
					// so no entry is produced.
					if (pScanParams == null)
						return null;

					String rootPath = pScanParams.uri().toString();
					// The URI string is turned into a path string, which is what fullPath shows
					// for this entry.
					root = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, rootPath);
					cacheItem.fullPath = root;
					cacheItem.records = new HashSet<>();
					cacheItem.size = 0;

					SystemClock.elapsedRealtime();

					DocumentFileWrapper documentWrapper = DocumentFiles.INSTANCE.getDocument(pScanParams.uri());
					Set<ScanEntry.ScanRecord> records = cacheItem.records;
					// records and size were reset just above, so the collection started here fills
					// them from zero for this one folder.
					FileSystemHelper.CacheCleaner.INSTANCE.collectDocuments(cacheItem, documentWrapper, records, 0, callback, cacheScanner, type, stopCheck);

				} else {
					//常规路径形态
					path = ScanRule.buildPath(cacheScanner.rule, item);
					// buildPath joins item.rootPath and basePath with no separator between them,
					// so the root must already end with one, e.g. "/storage/emulated/0/" +
					// "Android/data/com.example/cache".
					if (TextUtils.isEmpty(path))
						return null;

					cacheItem.fullPath = path;
					cacheItem.filePath = FilePaths.INSTANCE.getInstance().normalizeDirPath(path);

					cacheItem.fileNames = new HashSet<>();
					// Fills fileNames from the normalized directory; the set removes duplicate
					// paths before they are sized.
					FileSystemHelper.CacheCleaner.INSTANCE.addFiles(cacheItem.filePath, cacheItem.fileNames, 0);
					ArrayList<String> availableItems = new ArrayList<>();
					cacheItem.size = 0;

					// Size is the sum of File.length over the collected names; each name is also
					// reported to the callback with its own length.
					for (String itemPath : cacheItem.fileNames) {
						availableItems.add(itemPath);
						File subFile = new File(itemPath);
						long size = subFile.length();
						cacheItem.size += size;

						if (callback != null)
							callback.onScanning(type, JunkCategory.SDCARD_CACHE,
									0, itemPath, size, CleanBundles.create(cacheScanner.category));
					}
				}

			}
			break;
			// Wildcard mode: subPath is split on '/', and each segment is a regex that must match
			// one level of the tree below the base.
			case 102: {
				//通配符匹配模式
				cacheItem.readable = true;
				if (cacheScanner.rule.root != null) {
					if (TextUtils.isEmpty(cacheScanner.rule.packagePath))
						return null;

					DocumentRoot pScanParams = null;
					packagePath = cacheScanner.rule.packagePath;
					String[] subPackagePaths = packagePath.split("/");
					pScanParams = CacheScanEngine.resolve(cacheScanner.rule.root,subPackagePaths, 0);
					if (pScanParams == null)
						return null;

					String rootPath = pScanParams.uri().toString();
					subPath = cacheScanner.rule.subPath;
					String[] subPaths = subPath.split("/");
					if (subPaths == null || subPaths.length == 0)
						return null;

					root = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, rootPath);
					// fullPath joins base and subPath with "//", the same separator ScanRule.parse
					// splits a rule text on.
					cacheItem.fullPath = root + "//" + subPath;
					cacheItem.records = new HashSet<>();
					cacheItem.size = 0;

					// directs is the frontier of matched folders, starting with the resolved root;
					// each segment replaces it with the children whose names match.
					ArrayList<Uri> directs = new ArrayList<>();
					directs.add(pScanParams.uri());
					ArrayList<Uri> partialPaths = new ArrayList<>();
					Pattern pattern = null;

					// Child names are lowercased with Locale.US before matching, so patterns must
					// be written in lowercase: with subPath "cache/img.*", a child "Cache" matches
					// level 0 and "IMG_1" then matches level 1.
					for (int i = 0; (i < subPaths.length) && (!stopCheck.isActive()); ++i) {
						pattern = Pattern.compile(subPaths[i]);
						partialPaths.clear();
						List<DocumentFileWrapper> children = null;
						for (Uri uri : directs) {
							if (stopCheck.isActive())
								break;

							children = DocumentFiles.listChildDocuments(uri);
							// An empty child list just skips that folder; a folder that yields no
							// matches leaves nothing for the next level.
							if (children.size() <= 0)
								continue;

							if (stopCheck.isActive())
								break;

							String key;
							for (DocumentFileWrapper child : children) {
								key = child.uri.toString();
								key = ExternalStoragePaths.PathResolver.INSTANCE.getLastSegment(key).toLowerCase(Locale.US);
								if (pattern.matcher(key).matches())
									partialPaths.add(child.uri);
							}
						}
						// If a level matches nothing, directs stays empty, later levels loop over
						// nothing, and the entry is returned with size 0.
						directs.clear();
						directs.addAll(partialPaths);
					}

					SystemClock.elapsedRealtime();
					// Every URI left after the last level is collected into the same record set,
					// so size and records add up across all matches.
					for (Uri uri : directs) {
						if (stopCheck.isActive())
							break;
						DocumentFileWrapper documentWrapper = DocumentFiles.INSTANCE.getDocument(uri);
						Set<ScanEntry.ScanRecord> records = cacheItem.records;
						FileSystemHelper.CacheCleaner.INSTANCE.collectDocuments(cacheItem, documentWrapper, records, 0, callback, cacheScanner, type, stopCheck);
					}
				} else {
					//常规路径形态
					path = ScanRule.buildPath(cacheScanner.rule, item);
					if (TextUtils.isEmpty(path))
						return null;

					// The file-path variant needs the base directory to exist and a non-empty
					// subPath before any level is walked.
					String base = path;
					subPath = cacheScanner.rule.subPath;
					File basePath = new File(path);
					boolean isExist = basePath.exists();
					if (!isExist)
						return null;

					if (TextUtils.isEmpty(subPath))
						return null;

					cacheItem.fullPath = base + "//" + subPath;
					String[] subPaths = subPath.split("/");
					if (subPaths == null || subPaths.length == 0)
						return null;

					ArrayList<String> directs = new ArrayList<>();
					try {
						directs.add(base);
						ArrayList<String> partialPaths = new ArrayList<>();
						Pattern pattern = null;
						for (int i = 0; (i < subPaths.length) && (!stopCheck.isActive()); ++i) {
							path += File.separatorChar + subPaths[i];
							String tempPath = path.toLowerCase(Locale.US);
							pattern = Pattern.compile(tempPath);
							boolean isLastSection = false;
							if (i == subPaths.length - 1)
								isLastSection = true;

							partialPaths.clear();
							for (String dir : directs) {
								if (stopCheck.isActive())
									break;

								// Each visited directory is reported with size 0 as progress only;
								// sizes are reported once files are collected.
								if (callback != null)
									callback.onScanning(type, JunkCategory.SDCARD_CACHE,
											0, dir, 0, CleanBundles.create(cacheScanner.category));

								final File file = new File(dir);
								if (file.exists() && file.isDirectory()) {
									final Pattern patternForDir = pattern;
									// 此模式下每一段只匹配目录，文件由匹配到的目录收集
									String[] subDirs = file.list(new FilenameFilter() {
										@Override
										public boolean accept(File dir, String filename) {
											File subFile = new File(dir, filename);
											// In this mode every level, including the last,
											// accepts only directories; the matched directories'
											// contents are gathered afterwards.
											if (!subFile.isDirectory())
												return false;
											String key = subFile.getAbsolutePath().toLowerCase(Locale.US);
											Matcher matcher = patternForDir.matcher(key);
											return matcher != null && matcher.matches();
										}
									});
									// File.list returns null when the directory cannot be read,
									// which is treated the same as having no matches.
									if (subDirs == null || subDirs.length == 0)
										continue;

									boolean enqueue = false;
									// Splitting happens only above the last level: with three
									// segments and 51 matches at level 0, all 51 become queued
									// child units and none go on inline; 50 or fewer are walked
									// here.
									enqueue = (!isLastSection) && (subDirs.length > 50);
									String nextSubSearcPath = "";
									if (enqueue) {
										//剩余要检查的路径
										for (int k = i + 1; k < subPaths.length; k++) {
											// Rebuilds the segments still to match, e.g. subPaths
											// [a, b, c] with i = 0 gives "b/c".
											nextSubSearcPath += subPaths[k];
											if (k != subPaths.length - 1)
												nextSubSearcPath += "/";
										}
									}

									String incParent = FilePaths.INSTANCE.getInstance().normalizeDirPath(dir);
									for (int k = 0; k < subDirs.length; ++k) {
										if (stopCheck.isActive())
											break;
										String filePath = incParent + subDirs[k];

										if (callback != null)
											callback.onScanning(type, JunkCategory.SDCARD_CACHE,
													0, subDirs[k], 0, CleanBundles.create(cacheScanner.category));

										if (enqueue) {
											// The child is a new kind-1 scanType-102 unit whose
											// basePath has every occurrence of root removed, e.g.
											// root "/storage/emulated/0/" and filePath
											// "/storage/emulated/0/a/b" give "a/b"; fields not set
											// here keep their defaults.
											CacheScanner childItem = new CacheScanner();
											childItem.kind = 1;
											childItem.category = cacheScanner.category;
											childItem.rule = new ScanRule();
											childItem.rule.enabled = true;
											childItem.rule.basePath = filePath.replace(root, "");
											childItem.rule.subPath = nextSubSearcPath;
											childItem.mask = 255;
											childItem.packageName = cacheScanner.packageName;
											childItem.scanType = 102;
											childItem.descId = cacheScanner.descId;
											childItem.autoSelect = cacheScanner.autoSelect;

											// With no queue, the matched directories at this level
											// are neither queued nor walked.
											if (queue != null)
												queue.add(childItem);
										} else {
											partialPaths.add(filePath);
										}
									}

								}
							}

							directs.clear();
							// Stopping as soon as a level matches nothing leaves directs empty, so
							// no files are collected.
							if (partialPaths.isEmpty())
								break;
							directs.addAll(partialPaths);
						}
					} catch (Exception e) {
						// Any exception during the walk, such as a PatternSyntaxException from a
						// bad segment, leaves the entry with no files and size 0 while fullPath
						// stays set.
						directs.clear();
					}

					// directs now holds the directories matched at the last level, or an earlier
					// level if the stop check ended the loop; files under each are gathered.
					cacheItem.fileNames = new HashSet<>();
					cacheItem.size = 0;
					for (String dir : directs) {
						if (stopCheck.isActive())
							break;
						FileSystemHelper.CacheCleaner.INSTANCE.addFiles(dir, cacheItem.fileNames, 0);
					}

					long length;
					// A stop request here leaves size as a partial sum of the files measured so
					// far.
					for (String file : cacheItem.fileNames) {
						if (stopCheck.isActive())
							break;

						length = new File(file).length();
						cacheItem.size += length;

						if (callback != null)
							callback.onScanning(type, JunkCategory.SDCARD_CACHE,
									0, file, length, CleanBundles.create(cacheScanner.category));
					}
				}

			}
			break;
			// Whole-target mode: the resolved folder or path is reported as a single item with one
			// total size.
			case 103: {
				//单层路径匹配模式
				if (cacheScanner.rule.root != null) {
					if (TextUtils.isEmpty(cacheScanner.rule.packagePath))
						return null;

					DocumentRoot pScanParams = null;
					packagePath = cacheScanner.rule.packagePath;
					String[] subPackagePaths = packagePath.split("/");
					pScanParams = CacheScanEngine.resolve(cacheScanner.rule.root,subPackagePaths, 0);
					if (pScanParams == null)
						return null;

					String rootPath = pScanParams.uri().toString();
					String location = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, rootPath);

					cacheItem.filePath = location;
					cacheItem.size = FileSystemHelper.CacheCleaner.INSTANCE.sizeOfDocument(DocumentFiles.INSTANCE.getDocument(pScanParams.uri()), 0, cacheItem);
					cacheItem.records = new HashSet<>();

					SystemClock.elapsedRealtime();

					// splitPath must return at least three strings; they go into the record in the
					// order [0], [2], [1], matching the ScanRecord constructor's parameter order.
					String[] rootLocation = ExternalStoragePaths.PathResolver.INSTANCE.splitPath(context, rootPath);
					long length = cacheItem.size;
					// timestamp is read only after sizeOfDocument has been handed cacheItem.
					long currentLastModified = cacheItem.timestamp;

					// The document branch stores one record for the whole folder rather than one
					// per file.
					cacheItem.records.add(new ScanEntry.ScanRecord(rootPath, rootLocation[0], length, currentLastModified, rootLocation[2], rootLocation[1]));
					cacheItem.readable = true;
					cacheItem.fullPath = location;

					if (callback != null) {
						callback.onScanning(type, JunkCategory.SDCARD_CACHE, 0,
								location, cacheItem.size, CleanBundles.create(cacheScanner.category));
					}
				} else {
					//常规路径形态
					path = ScanRule.buildPath(cacheScanner.rule, item);
					if (TextUtils.isEmpty(path))
						return null;

					File file = new File(path);
					cacheItem.filePath = path;

					cacheItem.fileNames = new HashSet<>();
					// fileNames holds the single target path, and its size comes from sizeOfPath.
					cacheItem.fileNames.add(file.getAbsolutePath());
					cacheItem.size = FileSystemHelper.CacheCleaner.INSTANCE.sizeOfPath(path);
					cacheItem.readable = true;
					cacheItem.fullPath = path;
					// A missing path discards the partly filled entry and returns null.
					if (!file.exists())
						return null;

					if (callback != null)
						callback.onScanning(type, JunkCategory.SDCARD_CACHE,
								0, path, cacheItem.size, CleanBundles.create(cacheScanner.category));
				}
			}
			break;
			// Same level-by-level matching as 102, except the last level matches regular files,
			// and each match is sized and reported on its own.
			case 104: {
				//通配符匹配模式
				cacheItem.readable = true;
				if (cacheScanner.rule.root != null) {
					subPath = cacheScanner.rule.subPath;

					if (TextUtils.isEmpty(cacheScanner.rule.packagePath))
						return null;

					DocumentRoot pScanParams = null;
					packagePath = cacheScanner.rule.packagePath;
					String[] subPackagePaths = packagePath.split("/");
					pScanParams = CacheScanEngine.resolve(cacheScanner.rule.root,subPackagePaths, 0);
					if (pScanParams == null)
						return null;

					String rootPath = pScanParams.uri().toString();
					if (TextUtils.isEmpty(subPath))
						return null;

					String[] subPaths = subPath.split("/");
					if (subPaths == null || subPaths.length == 0)
						return null;

					root = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, rootPath);
					cacheItem.fullPath = root + "//" + subPath;
					cacheItem.records = new HashSet<>();
					cacheItem.size = 0;

					ArrayList<Uri> directs = new ArrayList<>();
					directs.add(pScanParams.uri());
					ArrayList<Uri> partialPaths = new ArrayList<>();
					Pattern pattern = null;

					for (int i = 0; (i < subPaths.length) && (!stopCheck.isActive()); ++i) {
						pattern = Pattern.compile(subPaths[i]);
						partialPaths.clear();
						List<DocumentFileWrapper> children = null;
						for (Uri uri : directs) {
							if (stopCheck.isActive())
								break;

							children = DocumentFiles.listChildDocuments(uri);
							if (children.size() <= 0)
								continue;

							String key;
							for (DocumentFileWrapper child : children) {
								// Unlike 102, the stop check is also polled per child, so a large
								// folder can be abandoned partway through.
								if (stopCheck.isActive())
									break;

								key = child.uri.toString();
								key = ExternalStoragePaths.PathResolver.INSTANCE.getLastSegment(key).toLowerCase(Locale.US);
								if (pattern.matcher(key).matches())
									partialPaths.add(child.uri);
							}
						}
						directs.clear();
						directs.addAll(partialPaths);
					}

					SystemClock.elapsedRealtime();
					for (Uri uri : directs) {
						if (stopCheck.isActive())
							break;
						String key = uri.toString();
						// timestamp is read right after each sizeOfDocument call, the same order
						// that 103 relies on, so each record gets the value for its own URI.
						long length = FileSystemHelper.CacheCleaner.INSTANCE.sizeOfDocument(DocumentFiles.INSTANCE.getDocument(uri), 0, cacheItem);
						long currentLastModified = cacheItem.timestamp;
						ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, key);
						String[] rootLocation = ExternalStoragePaths.PathResolver.INSTANCE.splitPath(context, key);

						cacheItem.records.add(new ScanEntry.ScanRecord(key, rootLocation[0], length, currentLastModified, rootLocation[2], rootLocation[1]));

						// The callback receives the first piece from splitPath rather than the
						// URI, then the match's size is added to the total.
						if (callback != null)
							callback.onScanning(type, JunkCategory.SDCARD_CACHE,
									0, rootLocation[0], length, CleanBundles.create(cacheScanner.category));
						cacheItem.size += length;
					}
				} else {
					//常规路径形态
					path = ScanRule.buildPath(cacheScanner.rule, item);
					if (TextUtils.isEmpty(path))
						return null;

					String base = path;
					subPath = cacheScanner.rule.subPath;

					File basePath = new File(path);
					boolean isExist = basePath.exists();
					if (!isExist)
						return null;

					if (TextUtils.isEmpty(subPath))
						return null;

					cacheItem.fullPath = base + "//" + subPath;
					String[] subPaths = subPath.split("/");
					if (subPaths == null || subPaths.length == 0)
						return null;

					ArrayList<String> directs = new ArrayList<>();
					try {
						directs.add(base);
						ArrayList<String> partialPaths = new ArrayList<>();
						Pattern pattern = null;
						for (int i = 0; (i < subPaths.length) && (!stopCheck.isActive()); ++i) {

							path += File.separatorChar + subPaths[i];
							pattern = Pattern.compile(path.toLowerCase(Locale.US));

							boolean isLastSection = false;
							if (i == subPaths.length - 1)
								isLastSection = true;

							partialPaths.clear();
							for (String dir : directs) {
								if (stopCheck.isActive())
									break;
								if (callback != null)
									callback.onScanning(type, JunkCategory.SDCARD_CACHE,
											0, dir, 0, CleanBundles.create(cacheScanner.category));

								final File file = new File(dir);
								if (file.exists() && file.isDirectory()) {
									// Copied into a final local so the anonymous filter can read
									// it; levels above the last accept only directories and the
									// last accepts only regular files.
									final boolean lastSection = isLastSection;
									final Pattern patternForDir = pattern;
									String[] subDirs = file.list(new FilenameFilter() {
										@Override
										public boolean accept(File dir, String filename) {
											File subFile = new File(dir, filename);
											// For example, forPackage's single segment
											// "wx_camera.*.mp4" is the last level, so only files
											// under the base whose lowercased full path matches
											// are accepted.
											if (!lastSection && !subFile.isDirectory())
												return false;
											else if (lastSection && !subFile.isFile())
												return false;
											else {
												String key = subFile.getAbsolutePath().toLowerCase(Locale.US);
												Matcher matcher = patternForDir.matcher(key);
												if (matcher != null && matcher.matches())
													return true;
												else
													return false;
											}
										}
									});
									if (subDirs == null || subDirs.length == 0)
										continue;

									boolean enqueue = false;
									// The same rule of over 50 matches above the last level
									// applies, but the queued children keep scanType 104 so their
									// last level still matches files.
									enqueue = (!isLastSection) && (subDirs.length > 50);

									String nextSubSearcPath = "";
									if (enqueue) {
										//剩余要检查的路径
										for (int k = i + 1; k < subPaths.length; k++) {
											nextSubSearcPath += subPaths[k];
											if (k != subPaths.length - 1)
												nextSubSearcPath += "/";
										}
									}

									String incParent = FilePaths.INSTANCE.getInstance().normalizeDirPath(dir);
									for (int k = 0; k < subDirs.length; ++k) {
										if (stopCheck.isActive())
											break;

										String filePath = incParent + subDirs[k];
										if (callback != null)
											callback.onScanning(type, JunkCategory.SDCARD_CACHE,
													0, subDirs[k], 0, CleanBundles.create(cacheScanner.category));

										if (enqueue) {
											CacheScanner childItem = new CacheScanner();
											childItem.kind = 1;
											childItem.category = cacheScanner.category;
											childItem.rule = new ScanRule();
											childItem.rule.enabled = true;
											childItem.rule.basePath = filePath.replace(root, "");
											childItem.rule.subPath = nextSubSearcPath;
											childItem.mask = 255;
											childItem.packageName = cacheScanner.packageName;
											childItem.scanType = 104;
											childItem.descId = cacheScanner.descId;
											childItem.autoSelect = cacheScanner.autoSelect;

											if (queue != null)
												queue.add(childItem);
										} else {
											partialPaths.add(filePath);
										}
									}

								}
							}

							directs.clear();
							if (partialPaths.isEmpty())
								break;
							directs.addAll(partialPaths);
						}
					} catch (Exception e) {
						directs.clear();
					}

					// directs holds the matched files here; each is added as an entry path and
					// sized with sizeOfPath.
					cacheItem.fileNames = new HashSet<>();
					cacheItem.size = 0;
					for (String dir : directs) {
						if (stopCheck.isActive())
							break;
						cacheItem.fileNames.add(dir);

						long length = FileSystemHelper.CacheCleaner.INSTANCE.sizeOfPath(dir);

						if (callback != null)
							callback.onScanning(type, JunkCategory.SDCARD_CACHE,
									0, dir, length, CleanBundles.create(cacheScanner.category));
						cacheItem.size += length;
					}
				}
			}
			break;

		}

		return cacheItem;
	}

	/**
	 * Returns the scan units for one package: a default document-tree unit for its cache folder,
	 * units from the built-in table, and extra units for some knownPackages entries; it returns
	 * null only in the check below.
	 */
	public static List<CacheScanner> forPackage(Context context, String pkgName) {
		DocumentRoot internalSdCard = DocumentRoot.rootOf(context);

		ArrayList<CacheScanner> units = new ArrayList<>();
		CacheScanner defaultScanner = new CacheScanner();
		defaultScanner.kind = 1;
		defaultScanner.rule = new ScanRule();
		defaultScanner.rule.enabled = true;
		// packagePath is used when a document root is set and basePath when it is not; pkgName
		// "com.example" gives "com.example/cache" and "Android/data/com.example/cache".
		defaultScanner.rule.packagePath = pkgName + "/cache";
		defaultScanner.rule.basePath = "Android/data/"
				+ defaultScanner.rule.packagePath;
		// Without a resolvable root the same unit falls back to file-path scanning through
		// buildPath.
		if(internalSdCard != null)
			defaultScanner.rule.root = internalSdCard;
		defaultScanner.mask = 255;
		defaultScanner.packageName = pkgName;
		defaultScanner.scanType = 101;
		units.add(defaultScanner);

		HashMap<String, List<Pair<String, String>>>
				pairs = new HashMap<>();
		pairs.put("com.tencent.mtt",
				pairsToList(
						new Pair<>("qqbrowser/.readertemp", "str_res_alis_data_cache")
				));
		pairs.put("com.baidu.searchbox",
				pairsToList(
						new Pair<>("baidu/ime/.emoji", "str_res_alis_emoji_junk")
				));
		pairs.put("com.autonavi.minimap",
				pairsToList(
						new Pair<>("autonavi/afpsplash", "str_res_alis_splash_image"),
						new Pair<>("autonavi/cache/gif", "str_res_alis_dynamic_icon"),
						new Pair<>("autonavi/routecommute/userguide", "str_res_alis_title_intro_image_cache"),
						new Pair<>("autonavi/data/crosscache", "str_res_alis_default_cache_alias"),
						new Pair<>("autonavi/alc", "str_res_alis_default_cache_alias")
				));
		pairs.put("com.youku.phone",
				pairsToList(
						new Pair<>("youku/fonts", "str_res_alis_title_fast_cache"),
						new Pair<>("android/data/com.youku.phone/files/1234_ad_assets_display", "str_res_alis_ad_cache"),
						new Pair<>("android/data/com.youku.phone/files/youku/cachedata", "str_res_alis_default_cache_alias"),
						new Pair<>("android/data/com.youku.phone/files/youku/hotstartad", "str_res_alis_splash_image")
				));
		pairs.put("com.jingdong.app.mall",
				pairsToList(
						new Pair<>("android/data/com.jingdong.app.mall/files/tencent", "str_res_alis_account_cache")
				));
		pairs.put("com.tencent.news",
				pairsToList(
						new Pair<>("android/data/com.tencent.news/files/online", "str_res_alis_log_file"),
						new Pair<>("android/data/com.tencent.news/files/news_lottie", "str_res_alis_news_file"),
						new Pair<>("android/data/com.tencent.news/files/gol4gol", "str_res_alis_log_file"),
						new Pair<>("android/data/com.tencent.news/files/logo", "str_res_alis_image_cache")
				));
		pairs.put("com.kmxs.reader",
				pairsToList(
						new Pair<>("kmxsreader/cache", "str_res_alis_default_cache_alias"),
						new Pair<>("android/data/com.kmxs.reader/files/awcn_strategy", "str_res_alis_plugin_cache"),
						new Pair<>("android/data/com.kmxs.reader/files/tbslog", "str_res_alis_log_file")
				));
		pairs.put("com.qukandian.video",
				pairsToList(
						new Pair<>("android/data/com.qukandian.video/files/awcn_strategy", "str_res_alis_title_fast_cache")
				));
		pairs.put("com.tencent.karaoke",
				pairsToList(
						new Pair<>("android/data/com.tencent.karaoke/files/hippy", "str_res_alis_icon_image"),
						new Pair<>("android/data/com.tencent.karaoke/files/chorus_config", "str_res_alis_audio_cache")
				));
		pairs.put("com.duokan.reader",
				pairsToList(
						new Pair<>("duokan/plugins", "str_res_alis_plugin_cache")
				));
		pairs.put("com.tencent.now",
				pairsToList(
						new Pair<>("tencent/now/image", "str_res_alis_image_cache"),
						new Pair<>("tencent/now/video", "str_res_alis_video_cache"),
						new Pair<>("tencent/now/splash", "str_res_alis_splash_image"),
						new Pair<>("tencent/now/offline/html5", "str_res_alis_web_cache"),
						new Pair<>("tencent/now/offline", "str_res_alis_temp_files")
				));
		List<Pair<String, String>> pairList = null;
		// These units have no root, so they are scanned by file path, and their fixed descKey
		// makes getDescription return it without a query.
		if ((pairList = pairs.get(pkgName)) != null) {
			CacheScanner subScanner = null;
			for(Pair<String, String> pair : pairList) {
				subScanner = new CacheScanner();
				subScanner.kind = 1;
				subScanner.rule = new ScanRule();
				subScanner.rule.enabled = true;
				subScanner.rule.basePath = pair.first;
				subScanner.mask = 255;
				subScanner.packageName = pkgName;
				subScanner.scanType = 101;
				subScanner.descKey = pair.second;
				units.add(subScanner);
			}
		}

		// The branches form one else-if chain, so at most one adds extra units; indices 0 and 1
		// share the first branch, which also needs the install check and a fixed manufacturer
		// name.
		if(knownPackages[0].equals(pkgName) ||
			knownPackages[1].equals(pkgName)) {
			// The install check and the manufacturer check must both pass. Otherwise the
			// method returns null, and the scanners already added are discarded.
			boolean isSupported = isSupported(context, pkgName)
					 &&
					Build.MANUFACTURER.equalsIgnoreCase("samsung");

			if(!isSupported)
				return null;
			CacheScanner subScanner = null;
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath = "autonavidata50/mapdata/res";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;
			units.add(subScanner);
		}
		else if(knownPackages[2].equals(pkgName)) {
			// Adds four file-path wildcard units over one base directory that split mp4 and jpg
			// files by a name prefix, plus two single-level units and an optional image unit.
			CacheScanner subScanner = null;
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.category = 140;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"tencent/MicroMsg/weixin";
			subScanner.rule.subPath = "wx_camera.*.mp4";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 104;
			units.add(subScanner);

			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.category = 139;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"tencent/MicroMsg/weixin";
			// The lookahead sits right after "weixin/" in the full-path pattern, so a name such as
			// "wx_camera_1.mp4" is rejected here and caught by the category-140 unit instead.
			subScanner.rule.subPath = "(?!wx_camera).*.mp4";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 104;
			units.add(subScanner);

			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.category = 141;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"tencent/MicroMsg/weixin";
			subScanner.rule.subPath = "(?!wx_camera).*.jpg";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 104;
			units.add(subScanner);

			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.category = 142;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"tencent/MicroMsg/weixin";
			subScanner.rule.subPath = "wx_camera.*.jpg";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 104;
			units.add(subScanner);


			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.category = 144;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"Android/data/com.tencent.mm/MicroMsg";
			subScanner.rule.packagePath = "com.tencent.mm/MicroMsg";
			// This unit uses the document root and packagePath, so each segment is matched against
			// lowercased child names: a 32-character folder name, "voice2", two two-character
			// folder levels, then the file.
			subScanner.rule.subPath = "[0-9a-za-z]{32}/voice2/\\w{2}/\\w{2}/.*.amr";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 104;
			if(internalSdCard != null)
				subScanner.rule.root = internalSdCard;
			units.add(subScanner);

			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"tencent/tassistant/apk";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;
			subScanner.descKey = "str_res_alis_app_junk";
			units.add(subScanner);

			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"tencent/micromsg/recovery";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;
			subScanner.descKey = "str_res_alis_version_info";
			units.add(subScanner);

			// Its subPath uses the same four-level layout as the voice unit but under "image2".
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.category = 131;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath =
					"Android/data/com.tencent.mm/MicroMsg";
			subScanner.rule.packagePath = "com.tencent.mm/MicroMsg";

			if(internalSdCard != null)
				subScanner.rule.root = internalSdCard;

			subScanner.rule.subPath = "[0-9a-za-z]{32}/image2/\\w{2}/\\w{2}/.*.*";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 104;

			// Added only when allowImageCache is true and either skipWhenFull is false or
			// allowExtra is true; for example skipWhenFull true with allowExtra false leaves it
			// out.
			if(allowImageCache) {
				if(skipWhenFull) {
					if(allowExtra)
						units.add(subScanner);
				} else {
					units.add(subScanner);
				}
			}

		} else if(knownPackages[3].equals(pkgName)) {
			// This branch and the three after it each add one single-level unit with no root,
			// scanned by file path under the storage item's root.
			CacheScanner subScanner = null;
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath = "miui/userbook";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;

			units.add(subScanner);
		} else if(knownPackages[5].equals(pkgName)) {
			CacheScanner subScanner = null;
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath = "kugou/cache/default";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;

			units.add(subScanner);
		} else if(knownPackages[7].equals(pkgName)) {
			CacheScanner subScanner = null;
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath = "Camera360/TempData/.sandbox";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;

			units.add(subScanner);
		} else if(knownPackages[8].equals(pkgName)) {
			CacheScanner subScanner = null;
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.basePath = ".face";
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;

			units.add(subScanner);
		} else if(knownPackages[9].equals(pkgName)) {
			// Both units are document-tree units under the package's Android/data folder, each
			// with a fixed descKey.
			CacheScanner subScanner = null;
			subScanner = new CacheScanner();
			subScanner.kind = 1;
			subScanner.rule = new ScanRule();
			subScanner.rule.enabled = true;
			subScanner.rule.packagePath = pkgName + "/awemesplashcache";
			subScanner.rule.basePath = "Android/data/"
					+ subScanner.rule.packagePath;
			if(internalSdCard != null)
				subScanner.rule.root = internalSdCard;
			subScanner.mask = 255;
			subScanner.packageName = pkgName;
			subScanner.scanType = 101;
			subScanner.descKey = "str_res_alis_ad_video";

			CacheScanner subScanner2 = new CacheScanner();
			subScanner2.kind = 1;
			subScanner2.rule = new ScanRule();
			subScanner2.rule.enabled = true;
			subScanner2.rule.packagePath = pkgName + "/splashcache";
			subScanner2.rule.basePath = "Android/data/"
					+ subScanner2.rule.packagePath;
			if(internalSdCard != null)
				subScanner2.rule.root = internalSdCard;
			subScanner2.mask = 255;
			subScanner2.packageName = pkgName;
			subScanner2.scanType = 101;
			subScanner2.descKey = "str_res_alis_splash_cache";


			// Added in this order, after the default unit and any table units.
			units.add(subScanner);
			units.add(subScanner2);
		}


		// A non-null list always holds the default unit first.
		return units;
	}

	/** A package's extra rules apply only while that package is installed. */
	static boolean isSupported(Context context, String pkgName) {
		// The installed-package list is fetched again on each call.
		return PackageSizeHelper.getInstalledPackageNames(context).contains(pkgName);
	}

	/**
	 * Copies the varargs into a growable ArrayList, unlike the fixed-size list Arrays.asList
	 * returns.
	 */
	public static List<Pair<String, String>> pairsToList(
			Pair<String, String> ...pairs) {
		return new ArrayList<>(Arrays.asList(pairs));
	}

	// 控制微信图片缓存项是否加入扫描
	public static boolean allowImageCache = false;
	/**
	 * Read only in forPackage's knownPackages[2] branch: when true, the image unit also needs
	 * allowExtra.
	 */
	public static boolean skipWhenFull = false;
	/**
	 * Matters only when allowImageCache and skipWhenFull are both true.
	 */
	public static boolean allowExtra = false;
	/**
	 * forPackage looks entries up by index, so reordering this array changes which package gets
	 * which extra units.
	 */
	public static final String[] knownPackages = new String[] {
			"com.autonavi.xmgd.navigator",
			"com.autonavi.xmgd.navigator.keyboard",
			"com.tencent.mm",
			"com.miui.userbook",
			"com.android.updater",
			"com.kugou.android",
			"com.miui.player",
			"vStudio.Android.Camera360",
			"com.android.facelock",
			"com.ss.android.ugc.aweme",
			"com.ss.android.article.news",
			"com.ss.android.article.lite",
			"com.ss.android.ugc.live",
			"com.smile.gifmaker",
	};

	/**
	 * TextUtils.equals treats two nulls as equal, so units with default rawCode "-1", the same
	 * kind and a null ruleKey compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;

		CacheScanner temp = (CacheScanner)o;

		if(!TextUtils.equals(temp.rawCode, this.rawCode))
			return false;

		if(temp.kind != this.kind)
			return false;

		if(!TextUtils.equals(temp.ruleKey, this.ruleKey))
			return false;

		return true;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Shared by all instances and keyed by descId followed by the locale tag; values come from the
	 * provider query below.
	 */
	public static ConcurrentHashMap<String, String> descriptionCache = new ConcurrentHashMap<>();
	/**
	 * Resolution order: a set descKey wins, then the default key when descId or the locale tag is
	 * empty, then the cache, then a provider query.
	 */
	public String getDescription(Context context) {
		if (!TextUtils.isEmpty(descKey)) {
			return descKey;
		}

		//查询
		if (TextUtils.isEmpty(descId)) {
			return "str_res_alis_default_cache_alias";
		}

		String lang = LocaleUtils.getLocaleTag();
		if (TextUtils.isEmpty(lang)) {
			return "str_res_alis_default_cache_alias";
		}

		// For example descId "12" with tag "en" gives the key "12en".
		String key = descId + lang;
		String desc = descriptionCache.get(key);
		String value = null;
		// An empty cached string counts as a miss and triggers a new query.
		if (!TextUtils.isEmpty(desc)) {
			return desc;
		} else {
			Uri uri = ResidualUris.getCacheRuleUri();

			// The where clause built next doubles single quotes, so descId "a'b" becomes desc_id =
			// 'a''b'.
			uri = Uri.withAppendedPath(uri, "query_desc");
			// 单引号转义，避免描述ID改变查询条件
			String where = "(desc_id = '" + descId.replace("'", "''") + "')";

			Context dbContext = context;
			Cursor cursor = null;

			try {
				cursor = dbContext.getContentResolver().query(uri, null, where,
						null, null);
				// Rows are scanned in order: an exact locale match is cached and returned at once,
				// while each "xx" row overwrites the fallback, so the last one wins.
				if (cursor != null && cursor.moveToFirst()) {
					do {
						String value_of_desc_lang = null;
						int indexId = cursor
								.getColumnIndex("desc_lang");
						if (indexId > -1)
							value_of_desc_lang = cursor.getString(indexId);

						String value_of_desc_text = null;
						indexId = cursor.getColumnIndex("desc_text");
						if (indexId > -1)
							value_of_desc_text = cursor.getString(indexId);

						// lang cannot be null here because an empty tag already returned the
						// default.
						if (lang.equals(value_of_desc_lang)) {
							descriptionCache.put(descId + value_of_desc_lang,
									value_of_desc_text);
							return value_of_desc_text;
						}
						else if ("xx".equals(value_of_desc_lang)) {
							// 通用语言的描述作为备选
							value = value_of_desc_text;
						}
					} while (cursor.moveToNext());
				}
			} catch (Throwable e) {
				// 查询失败时使用已得到的备选或默认描述
			} finally {
				// The finally block also runs on the early return inside the loop, so the cursor
				// is closed on every path.
				if (cursor != null) {
					try {
						cursor.close();
						cursor = null;
					} catch (Throwable ignored) {

					}
				}
			}

			// The fallback is cached under this locale, so later calls skip the query; the default
			// key is never cached and is queried again each time.
			if (!TextUtils.isEmpty(value)) {
				descriptionCache.put(descId + lang, value);
				return value;
			}

			return "str_res_alis_default_cache_alias";

		}
	}

	/**
	 * 清理规则
	 */
	public static class ScanRule {
		/**
		 * 基础目录
		 */
		public String basePath = null;
		/**
		 * 子目录
		 */
		public String subDirectory = null;
		/**
		 * 包名路径片段
		 */
		public String packagePath = null;

		/**
		 * 子路径，以/分隔，每一段为一个正则表达式
		 */
		public String subPath = null;

		/**
		 * When set, buildEntry resolves packagePath under this root and reads documents instead of
		 * calling buildPath.
		 */
		public DocumentRoot root = null;

		/**
		 * 是否可用
		 */
		public boolean enabled = false;

		/**
		 * 构建清理路径
		 * @param rule 清理规则
		 * @param stepItem 待扫描项
		 */
		public static String buildPath(final ScanRule rule,
									   final ExternalStorageItem stepItem) {
			if(rule == null)
				return null;

			final StringBuilder path = new StringBuilder();

			// A null rule or empty basePath gives null, which buildEntry treats as no entry.
			if (TextUtils.isEmpty(rule.basePath))
				return null;

			// Without a storage item the result is just the relative basePath and its suffixes.
			if (stepItem != null)
				path.append(stepItem.rootPath);

			path.append(rule.basePath);

			// packagePath is appended only after a non-empty subDirectory: root "/r/", base "a",
			// sub "b", package "c" give "/r/a/b/c", but with no sub the result is "/r/a" whatever
			// packagePath holds.
			if (!TextUtils.isEmpty(rule.subDirectory)) {
				path.append(File.separatorChar);
				path.append(rule.subDirectory);

				if (!TextUtils.isEmpty(rule.packagePath)) {
					path.append(File.separatorChar);
					path.append(rule.packagePath);
				}
			}

			return path.toString();
		}

		/**
		 * 根据文本解析清理规则。
		 * "//"之前的部分以'+'分隔为基础目录、子目录和包名路径片段，
		 * "//"之后的部分为子路径。
		 * @param content 规则描述字符串
		 */
		public static ScanRule parse(String content) {
			String newString = null;
			try{
				// A null content makes getBytes throw inside the try, so parse returns null.
				newString = new String(content.getBytes(), "utf-8");
			}catch(Exception e){
				return null;
			}

			// "Android+data+com.x//cache/.*" gives basePath "Android", subDirectory "data",
			// packagePath "com.x" and subPath "cache/.*"; any text after a second "//" is dropped.
			String[] segments = newString.split("//");
			ScanRule pathItem = null;

			if(segments != null) {
				pathItem = new ScanRule();
				String[] pathSegs = new String[3];
				String firstString = segments[0];
				int  positionOfFirstPlus = firstString.indexOf('+');
				if(positionOfFirstPlus == -1) {
					// basePath is trimmed only when there is no '+'; with a '+' the text before it
					// is kept as is.
					pathSegs[0] = firstString.trim();
				} else {
					pathSegs[0] = firstString.substring(0, positionOfFirstPlus);
					int positionOfSecondPlus = firstString.indexOf('+', positionOfFirstPlus + 1);
					if(positionOfSecondPlus == -1) {
						pathSegs[1] = firstString.substring(positionOfFirstPlus + 1).trim();
					}else {
						pathSegs[1] = firstString.substring(positionOfFirstPlus + 1, positionOfSecondPlus).trim();
						// The third piece keeps everything after the second '+', so "a+b+c+d"
						// gives packagePath "c+d", untrimmed.
						pathSegs[2] = firstString.substring(positionOfSecondPlus + 1);
					}
				}

				pathItem.basePath = pathSegs[0];
				pathItem.subDirectory = pathSegs[1];
				pathItem.packagePath = pathSegs[2];

				// subPath stays null when the text has no "//".
				if(segments.length >= 2)
					pathItem.subPath = segments[1];
			}

			return pathItem;
		}
	}
}
