/*
 * Bundles stored bytes, metadata and directory files into an in-memory zip, and remembers per
 * policy prefix in shared preferences which entries were recorded so a later build can replace
 * them with a cached value. Callers register prefix policies through setPolicy and add content
 * through store() and files(), then call buildZip. In buildZip, each directory file and stored
 * byte array goes through cacheEntry: a hit becomes metadata, and a miss is written to the zip
 * with its payload hash saved in digests. restore later walks a zip's entry names and stores the
 * zip name through PrefsHelper.writeCached, using the policies and digests maps filled earlier. A
 * Parcel carries only the bundle file path, and the object itself is serialized to that file.
 */
package app.cache.bundle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.crash.Call;
import app.crash.report.OutOfMemoryDumper;
import app.crash.report.PendingReportSender;
import app.guard.util.FileUtils;
import app.io.IoUtils;
import app.core.security.util.StringDecoder;

/**
 * One instance owns one directory and one in-memory store. The policies and digests maps are
 * shared between buildZip, cacheEntry and restore.
 */
public class CacheBundle implements Parcelable, Call {
	
	/**
	 * Static helpers that turn a policy and two hashes into preferences keys, read and write
	 * timestamped values, and hash files, bytes and stack traces.
	 */
	public static class PrefsHelper {
		/**
		 * Thirty days, 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. readCached drops any value
		 * whose embedded timestamp is older than now minus this.
		 */
		public static long maxAgeMillis = 30L * 24 * 60 * 60 * 1000;

		public static String prefsName(String bundlePath) {
			// One preferences file per path, named by a decoded prefix followed by the path, so
			// each policy prefix gets its own store.
			return StringDecoder.decode("" ) + bundlePath;
		}

		public static String encode(byte[] bytes) {
			// Hex of the raw bytes, which cacheEntry uses as the content hash for in-memory
			// entries.
			return FileUtils.toHex(bytes);
		}

		// Reads the timestamp (in seconds) that follows the last '_' of a cached value.
		public static long expiryMillis(String value) {
			// Stays 0 for values shorter than 15 chars or unparsable timestamps, and 0 is never
			// later than readCached's cut-off, so such values count as expired.
			long timestampSeconds = 0L;
			if (value != null && value.length() >= 15) {
				try {
					// With no '_' at all, lastIndexOf gives -1 and the start becomes 0, so the
					// whole value is parsed.
					int timestampStart = value.lastIndexOf('_') + 1;
					String timestampString;
					// When the value ends with a decoded suffix, its last four characters are cut.
					// Otherwise the tail is taken as is, e.g. "abc_12345678901" yields 12345678901
					// seconds.
					if (value.endsWith(StringDecoder.decode("" ))) {
						timestampString = value.substring(timestampStart, value.length() - 4);
					} else {
						timestampString = value.substring(timestampStart);
					}

					timestampSeconds = Long.parseLong(timestampString);
				} catch (NumberFormatException ignored) {
				} catch (IndexOutOfBoundsException ignored) {
				}
			}
			// Seconds become milliseconds so the result compares directly with
			// System.currentTimeMillis.
			return timestampSeconds * 1000L;
		}

		// Returns a cached value for the keys chosen by the policy; stale entries are removed.
		@SuppressLint("ApplySharedPref")
		public static String readCached(Context context, String zipName,
				String bundleDigest, String payloadHash, Policy policy) {

			// A null policy means the prefix is not cached, so nothing is read.
			if (policy == null) {
				return null;
			}
			SharedPreferences preferences = context.getSharedPreferences(prefsName(zipName), 0);
			// Cut-off instant: values stamped at or before it are stale.
			long earliest = System.currentTimeMillis() - maxAgeMillis;

			String primaryKey = null;
			String secondaryKey = null;
			// NAME keys by bundle digest, CONTENT by payload hash and COMPOUND by their
			// concatenation. BOTH tries the bundle digest first, then the payload hash.
			switch (policy) {
				case NAME:
					primaryKey = bundleDigest;
					break;
				case CONTENT:
					primaryKey = payloadHash;
					break;
				case COMPOUND:
					primaryKey = bundleDigest + payloadHash;
					break;
				case BOTH:
					secondaryKey = payloadHash;
					primaryKey = bundleDigest;
					break;
			}
			// Keys are tried in order, a null key is skipped, and the first fresh value is
			// returned at once.
			for (String key : new String[] { primaryKey, secondaryKey }) {
				if (key == null) continue;
				String cached = preferences.getString(key, null);
				if (cached == null) continue;
				if (expiryMillis(cached) > earliest) {
					return cached;
				} else {
					// A stale value is removed with a synchronous commit before the next key is
					// tried.
					preferences.edit().remove(key).commit();
				}
			}
			return null;
		}

		@SuppressLint("ApplySharedPref")
		public static void writeCached(Context context, String zipName,
				String bundleDigest, String payloadHash, Policy policy, String body) {

			// A null policy stores nothing.
			if (policy == null) {
				return;
			}
			String primaryKey = null;
			String secondaryKey = null;
			// Each case leaves a key null when a hash it needs is empty, so nothing is stored
			// under an empty key. For BOTH, the digest becomes the secondary key and the payload
			// hash the primary one.
			switch (policy) {
				case NAME:
					if (TextUtils.isEmpty(bundleDigest)) {
						break;
					}
					primaryKey = bundleDigest;
					break;
				case CONTENT:
					if (TextUtils.isEmpty(payloadHash)) {
						break;
					}
					primaryKey = payloadHash;
					break;
				case COMPOUND:
					if (TextUtils.isEmpty(payloadHash) || TextUtils.isEmpty(bundleDigest)) {
						break;
					}
					primaryKey = bundleDigest + payloadHash;
					break;
				case BOTH:
					if (!TextUtils.isEmpty(bundleDigest)) {
						secondaryKey = bundleDigest;
					}
					if (TextUtils.isEmpty(payloadHash)) {
						break;
					}
					primaryKey = payloadHash;
					break;
			}

			SharedPreferences preferences = context.getSharedPreferences(prefsName(zipName), 0);
			SharedPreferences.Editor editor = preferences.edit();

			// Stored entries are dropped when the app version or the schema version changes.
			int version = FileUtils.appVersion(context);
			// A missing stored version (-1) or a different one clears the file. On commit, Android
			// applies clear before the puts of the same editor, so the new version and entries
			// survive.
			if (preferences.getInt(StringDecoder.decode("" ), -1) != version) {
				editor.clear();
				editor.putInt(StringDecoder.decode("" ), version);
			}
			final int SCHEMA_VERSION = 1;
			// Defaults to SCHEMA_VERSION, so a file without a schema entry is not cleared.
			if (preferences.getInt(StringDecoder.decode("" ), SCHEMA_VERSION) != SCHEMA_VERSION) {
				editor.clear();
				editor.putInt(StringDecoder.decode("" ), SCHEMA_VERSION);
			}
			// Both keys get the same body. restore passes the zip name here, and readCached later
			// returns it as the cached value.
			if (primaryKey != null) {
				editor.putString(primaryKey, body);
			}
			if (secondaryKey != null) {
				editor.putString(secondaryKey, body);
			}
			editor.commit();
		}

		/**
		 * Thin wrapper over readCached, the name cacheEntry calls.
		 */
		public static String loadCached(Context context, String zipName,
				String manifestDigest, String payloadHash, Policy policy) {

			return readCached(context, zipName, manifestDigest, payloadHash, policy);
		}

		public static String fileHash(File file) {
			return FileUtils.hashFile(file);
		}

		/**
		 * Signature from frames 0, 2 and 3, with frame 1 unused, then digested. A two-frame trace
		 * uses only frame 0, and a three-frame trace uses frames 0 and 2. A null throwable or
		 * empty trace gives null, which buildZip treats as having no digest.
		 */
		public static String hashOf(Throwable throwable) {
			if (throwable == null) {
				return null;
			}
			StackTraceElement[] elements = throwable.getStackTrace();
			if (elements.length == 0) {
				return null;
			}
			StringBuilder signature = new StringBuilder(frameKey(elements[0]));
			if (elements.length >= 3) {
				signature.append(frameKey(elements[2]));
			}
			if (elements.length >= 4) {
				signature.append(frameKey(elements[3]));
			}
			return FileUtils.digest(signature.toString());
		}

		/**
		 * Class and method joined by a decoded separator, then one decoded marker for native
		 * frames, the file name inside decoded delimiters when known, or another decoded marker
		 * otherwise.
		 */
		public static String frameKey(StackTraceElement frame) {
			return frame.getClassName()
					+ StringDecoder.decode("" )
					+ frame.getMethodName()
					+ (frame.isNativeMethod()
							? StringDecoder.decode("" )
							: (frame.getFileName() != null
									? StringDecoder.decode("" ) + frame.getFileName() + StringDecoder.decode("" )
									: StringDecoder.decode("" )));
		}
	}

	/**
	 * Reads back what writeToParcel produced: a path in the parcel and the serialized object in
	 * that file.
	 */
	public static final Creator<CacheBundle> CREATOR = new Creator<CacheBundle>() {

		@Override
		public CacheBundle createFromParcel(Parcel source) {
			String zipPath = source.readString();
			// Any read or class failure is printed and leaves the result null.
			CacheBundle instance = null;
			ObjectInputStream objectInputStream = null;
			FileInputStream fileInputStream = null;
			try {
				fileInputStream = new FileInputStream(zipPath);
				objectInputStream = new ObjectInputStream(fileInputStream);
				instance = (CacheBundle) objectInputStream.readObject();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(objectInputStream);
				IoUtils.closeQuietly(fileInputStream);
			}
			return instance;
		}

		@Override
		public CacheBundle[] newArray(int size) {
			return new CacheBundle[size];
		}
	};

	/**
	 * Its stack trace, through hashOf, gives the digest put on the manifest entry and into
	 * digests.
	 */
	private final Throwable error;

	/**
	 * Maps a prefix to a policy. An entry key matches every prefix it starts with, and HashMap
	 * iteration fixes no order among prefixes.
	 */
	public Map<String, Policy> policies = new HashMap<String, Policy>();
	/**
	 * Holds entry key to payload hash, recorded on cache misses, plus the throwable digest under a
	 * decoded key. restore reads both.
	 */
	public Map<String, String> digests = new HashMap<String, String>();

	/**
	 * In-memory Store with entry bytes plus metadata that manifestBytes renders.
	 */
	class MemoryStore implements Store {

		private Map<String, byte[]> bytes;

		private Map<String, String> meta;

		public MemoryStore() {
			this.bytes = new HashMap<String, byte[]>();
			// LinkedHashMap keeps metadata in insertion order for the manifest's general loop.
			this.meta = new LinkedHashMap<String, String>();
		}

		public void putBytes(String entryName, byte[] rawBytes) {
			if (rawBytes == null) {
				return;
			}
			// 3000 × 1024 = 3,072,000 bytes. Larger content is stored as a decoded notice string
			// instead.
			final int CONTENT_CAP_BYTES = 3000 * 1024;
			if (rawBytes.length > CONTENT_CAP_BYTES) {
				String notice = StringDecoder.decode("" );
				rawBytes = notice.getBytes(Charset.forName(StringDecoder.decode("" )));
			}
			this.bytes.put(entryName, rawBytes);
		}

		@Override
		public void putString(String entryName, String content) {
			byte[] encoded = content.getBytes(Charset.forName(StringDecoder.decode("" )));
			putBytes(entryName, encoded);
		}

		@Override
		public void putStream(String entryName, InputStream stream) {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			// Buffers the whole stream before the size cap in putBytes applies.
			FileUtils.copyStream(stream, buffer);
			putBytes(entryName, buffer.toByteArray());
		}

		@Override
		public void putFile(String entryName, File file) throws FileNotFoundException {
			putStream(entryName, new FileInputStream(file));
		}

		@Override
		public byte[] getBytes(String entryName) {
			return bytes.get(entryName);
		}

		@Override
		public void putMeta(String key, String value) {
			// A null key is ignored.
			if (key == null) {
				return;
			}
			// When the key contains a decoded marker, its commas become ';'. Likewise '=' becomes
			// '-'. Values only get commas replaced.
			if (key.contains(StringDecoder.decode("" ))) {
				key = key.replace(',', ';');
			}
			if (key.contains(StringDecoder.decode("" ))) {
				key = key.replace('=', '-');
			}
			if (value != null && value.contains(StringDecoder.decode("" ))) {
				value = value.replace(',', ';');
			}
			// Values over 500 chars keep their first 500, e.g. a 720-char value keeps chars 0–499.
			// Two decoded keys are exempt.
			final int VALUE_CAP_LENGTH = 500;
			if (!StringDecoder.decode("" ).equals(key) &&
					!StringDecoder.decode("" ).equals(key)) {
				
				if (value != null && value.length() > VALUE_CAP_LENGTH) {
					value = value.substring(0, VALUE_CAP_LENGTH);
				}
			}
			// Runs after the cap, so meta never holds a null value.
			if (value == null) {
				value = StringDecoder.decode("" );
			}
			meta.put(key, value);
		}

		public String getMeta(String key) {
			return meta.get(key);
		}

		/**
		 * Renders a brace-closed text. Three fixed keys come first, each wrapped in decoded
		 * delimiters when present, then every other key as key=value. One more fixed key follows
		 * with a newline, and trailing separators are trimmed before '}'.
		 */
		private byte[] manifestBytes() {
			StringBuilder builder = new StringBuilder(StringDecoder.decode("" ));
			for (String key: new String[] {
				StringDecoder.decode("" )
			}) {
				String value = meta.get(key);
				if (value != null) {
					builder.append(StringDecoder.decode("" )).append(value).append(StringDecoder.decode("" ));
				}
			}
			for (String key: new String[] {
					StringDecoder.decode("" )
			}) {
				String value = meta.get(key);
				if (value != null) {
					builder.append(StringDecoder.decode("" )).append(value).append(StringDecoder.decode("" ));
				}
			}
			for (String key: new String[] {
					StringDecoder.decode("" )
			}) {
				String value = meta.get(key);
				if (value != null) {
					builder.append(StringDecoder.decode("" )).append(value).append(StringDecoder.decode("" ));
				}
			}
			// Four decoded keys are excluded from this general loop.
			for (String key: meta.keySet()) {
				String value = meta.get(key);
				if (StringDecoder.decode("" ).equals(key)) continue;
				if (StringDecoder.decode("" ).equals(key)) continue;
				if (StringDecoder.decode("" ).equals(key)) continue;
				if (StringDecoder.decode("" ).equals(key)) continue;

				builder.append(key).append('=').append(value);
				// One trailing newline is dropped before the separator is appended.
				if (builder.charAt(builder.length() - 1) == '\n') {
					builder.deleteCharAt(builder.length() - 1);
				}
				final int LONG_VALUE_THRESHOLD = 15;
				// Values shorter than 15 chars get one decoded separator and longer ones another.
				// A 14-char value takes the first branch, a 15-char one the second.
				if (value == null || value.length() < LONG_VALUE_THRESHOLD) {
					builder.append(StringDecoder.decode("" ));
				} else {
					builder.append(StringDecoder.decode("" ));
				}
			}
			for (String key: new String[] {
					StringDecoder.decode("" )
			}) {
				String value = meta.get(key);
				if (value != null) {
					builder.append(StringDecoder.decode("" )).append(value).append("\n");
				}
			}
			// Trim trailing separators before closing the manifest.
			while((builder.length() - 1 > 0 &&
					builder.charAt(builder.length() - 1) == ',') ||
					builder.charAt(builder.length() - 1) == '\n') {
				builder.deleteCharAt(builder.length() - 1);
			}
			// Closes the manifest after the trailing separators are trimmed.
			builder.append('}');
			return builder.toString().getBytes(Charset.forName(StringDecoder.decode("" )));
		}

		/**
		 * Under the store's lock, copies the bytes map with a freshly rendered manifest and also
		 * puts the manifest into the live map. buildZip ignores the returned copy and reads the
		 * live map.
		 */
		private Map<String, byte[]> snapshot() throws IOException {
			synchronized (this) {
				Map<String, byte[]> map = new HashMap<String, byte[]>(bytes);
				map.put(StringDecoder.decode("" ), manifestBytes());
				putBytes(StringDecoder.decode("" ), manifestBytes());
				return map;
			}
		}

		/**
		 * Returns the live map itself, so buildZip sees the manifest that snapshot inserts.
		 */
		private Map<String, byte[]> bytesMap() {
			return bytes;
		}
	}

	/**
	 * Resolves entry names against the bundle directory.
	 */
	class BundleFiles implements Files {
		@Override
		public File file(String entryName) {
			return new File(CacheBundle.this.dir, entryName);
		}

		@Override
		public void copyIn(String sourcePath, File sourceFile) throws IOException {
			// Copies the given file into the bundle directory under sourcePath.
			FileUtils.copy(sourceFile, new File(CacheBundle.this.dir, sourcePath));
		}
	}

	private final File bundleFile;
	private final File dir;
	private final MemoryStore memory;
	private final BundleFiles files;

	/**
	 * Creates the directory when absent so files() and buildZip can use it.
	 */
	public CacheBundle(File dir, File bundleFile, Throwable throwable) {
		this.bundleFile = bundleFile;
		this.memory = new MemoryStore();
		this.files = new BundleFiles();
		this.dir = dir;
		if (!dir.exists()) {
			dir.mkdirs();
		}
		this.error = throwable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only the path, then serializes the whole object to that file, creating its parent
	 * directories. On failure the error is logged, the parcel still carries the path, and
	 * createFromParcel may then return null.
	 */
	@Override
	public void writeToParcel(Parcel target, int flags) {
		String zipPath = bundleFile.getAbsolutePath();
		target.writeString(zipPath);
		ObjectOutputStream objectOutputStream = null;
		try {
			File zipFile = new File(zipPath);
			zipFile.getParentFile().mkdirs();
			objectOutputStream = new ObjectOutputStream(new FileOutputStream(zipFile));
			objectOutputStream.writeObject(CacheBundle.this);
		} catch (IOException e) {
			Log.e(StringDecoder.decode("" ), StringDecoder.decode("" ), e);
		} finally {
			IoUtils.closeOutputQuietly(objectOutputStream);
		}
	}

	public BytePair buildZipWithoutFiles(Context context) throws IOException {
		return buildZip(context, false);
	}

	/**
	 * Order matters. Files and stored bytes first go through cacheEntry, whose hits become
	 * metadata. Only then is the manifest rendered, so it includes those hits and the flags set
	 * here.
	 */
	public BytePair buildZip(Context context, boolean includeDirFiles) throws IOException {
		ByteArrayOutputStream zipBuffer = new ByteArrayOutputStream();
		ZipOutputStream zipStream = new ZipOutputStream(zipBuffer);

		// The manifest entry comes first and gets no data. Its comment carries the throwable
		// digest, also saved in digests for restore.
		ZipEntry manifestEntry = new ZipEntry(StringDecoder.decode("" ));
		String zipDigest = PrefsHelper.hashOf(error);
		if (zipDigest != null) {
			manifestEntry.setComment(StringDecoder.decode("" ) + zipDigest);
			digests.put(StringDecoder.decode("" ), zipDigest);
		}
		zipStream.putNextEntry(manifestEntry);

		boolean dumpPresent = false;
		boolean throwablePresent = false;
		if (includeDirFiles) {
			File[] existing = dir.listFiles();
			if (existing != null) {
				for (File file : existing) {
					// Empty files are skipped and do not set either flag.
					if (file.length() <= 0) continue;
					String fileName = file.getName();
					if (OutOfMemoryDumper.isDump(fileName)) {
						dumpPresent = true;
					}
					if (PendingReportSender.isPending(fileName)) {
						throwablePresent = true;
					}
					// A hit is stored as prefix → cached value metadata instead of copying the
					// file into the zip.
					Pair<String, String> recorded = cacheEntry(context, fileName, file, zipDigest);
					if (recorded != null) {
						memory.putMeta(recorded.first, recorded.second);
					} else {
						zipStream.putNextEntry(new ZipEntry(entryName(fileName)));
						FileUtils.copyStream(new FileInputStream(file), zipStream);
						zipStream.closeEntry();
					}
				}
			}
		}
		// Flags are written only when this decoded metadata key already exists. Each takes one of
		// two decoded values depending on whether a matching file was seen.
		String storedDigest = memory.getMeta(StringDecoder.decode("" ));
		if (storedDigest != null) {
			memory.putMeta(StringDecoder.decode("" ), throwablePresent
					? StringDecoder.decode("" )
					: StringDecoder.decode("" ));
			memory.putMeta(StringDecoder.decode("" ), dumpPresent
					? StringDecoder.decode("" )
					: StringDecoder.decode("" ));
			if (storedDigest.contains(StringDecoder.decode("" ))) {
				memory.putMeta(StringDecoder.decode("" ), StringDecoder.decode("" ));
			} else {
				memory.putMeta(StringDecoder.decode("" ), StringDecoder.decode("" ));
			}
		}

		// Iterates the live map. putMeta inside the loop changes only meta, not this map.
		Map<String, byte[]> memoryBytes = memory.bytesMap();
		for (String path: memoryBytes.keySet()) {
			byte[] value = memoryBytes.get(path);
			// Null or empty arrays produce no entry.
			if (value == null || value.length == 0) {
				continue;
			}
			Pair<String, String> recorded = cacheEntry(context, path, value, zipDigest);
			if (recorded != null) {
				memory.putMeta(recorded.first, recorded.second);
			} else {
				zipStream.putNextEntry(new ZipEntry(entryName(path)));
				zipStream.write(value);
				zipStream.closeEntry();
			}
		}

		// Renders the manifest after all metadata is added and stores it in the live map under a
		// decoded name.
		memory.snapshot();
		byte[] manifestBytes = memoryBytes.get(StringDecoder.decode("" ));
		// The manifest is the last entry, and its bytes are also returned beside the zip.
		zipStream.putNextEntry(new ZipEntry(entryName(StringDecoder.decode("" ))));
		zipStream.write(manifestBytes);
		zipStream.closeEntry();

		zipStream.flush();
		// Closing finishes the zip before its bytes are taken.
		zipStream.close();

		byte[] zipBytes = zipBuffer.toByteArray();
		return new BytePair(zipBytes, manifestBytes);
	}

	/**
	 * Extracts nothing. Entry names only decide which policy prefixes record zipName through
	 * writeCached.
	 */
	public void restore(Context context, byte[] zipBytes, String zipName) {
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(zipBytes);
		ZipInputStream zipInputStream = new ZipInputStream(byteArrayInputStream);
		try {
			ZipEntry zipEntry;
			String filesDirCanonical = context.getFilesDir().getCanonicalPath();
			String zipDigest = this.digests.get(StringDecoder.decode("" ));
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				// Entries that would resolve outside the files directory abort the restore.
				File destinationFile = new File(filesDirCanonical, zipEntry.getName());
				String canonicalDestination = destinationFile.getCanonicalPath();
				// Prefix check on canonical paths.
				if (!canonicalDestination.startsWith(filesDirCanonical)) {
					throw new SecurityException(StringDecoder.decode("" ) + zipEntry.getName());
				}
				// Drops directory parts. The payload hash found here was recorded by cacheEntry on
				// a miss, and is null otherwise.
				String entryKey = baseName(zipEntry.getName());
				String payloadDigest = digests.get(entryKey);
				// Every matching prefix gets a write, not just the first.
				for (String prefix : this.policies.keySet()) {
					if (entryKey.startsWith(prefix)) {
						Policy policy = this.policies.get(prefix);
						Log.v(StringDecoder.decode("" ), StringDecoder.decode("" ) + policy + StringDecoder.decode("" ) + entryKey);
						PrefsHelper.writeCached(context, prefix, zipDigest, payloadDigest, policy, zipName);
					}
				}
			}
		} catch (IOException | SecurityException e) {
		} finally {
			// After an I/O error or the path check fails, the loop ends silently, and writes
			// committed before it stay.
			FileUtils.closeQuietly(zipInputStream);
			FileUtils.closeQuietly(byteArrayInputStream);
		}
	}

	public void clear() {
		try {
			// Deletion errors are ignored.
			FileUtils.delete(this.dir);
		} catch (IOException ignored) {
		}
	}

	/**
	 * Scans prefixes that entryKey starts with. NAME looks up by manifest digest only, while other
	 * policies use a payload hash computed once per call. The first hit stops the scan and returns
	 * (decoded prefix + matched prefix, cached body).
	 */
	public final Pair<String, String> cacheEntry(Context context, String entryKey,
			Object value, String manifestDigest) {

		String cachedBody = null;
		String payloadHash = null;
		String matchedPrefix = null;
		Policy matchedPolicy = null;
		for (String prefix : policies.keySet()) {
			if (!entryKey.startsWith(prefix)) {
				continue;
			}
			Policy policy = policies.get(prefix);
			if (policy != null) {
				if (policy == Policy.NAME) {
					cachedBody = PrefsHelper.loadCached(context, prefix, manifestDigest, null, policy);
				} else {
					if (payloadHash == null) {
						// The value must be a File or a byte[]. buildZip passes exactly these.
						payloadHash = value instanceof File
								? PrefsHelper.fileHash((File) value)
								: PrefsHelper.encode((byte[]) value);
					}
					cachedBody = PrefsHelper.loadCached(context, prefix, manifestDigest, payloadHash, policy);
				}
				matchedPolicy = policy;
			}
			// Tracks the last prefix scanned, which is the hit's prefix when the loop breaks.
			matchedPrefix = prefix;
			if (cachedBody != null) {
				break;
			}
		}
		if (cachedBody != null) {
			return Pair.create(StringDecoder.decode("" ) + matchedPrefix, cachedBody);
		} else {
			// On a miss, the hash is saved so restore can key this entry by content.
			if (matchedPolicy != null && payloadHash != null) {
				digests.put(entryKey, payloadHash);
			}
			return null;
		}
	}

	@Override
	public Files files() {
		return files;
	}

	@Override
	public Store store() {
		return memory;
	}

	@Override
	public void setPolicy(String prefix, Policy policy) {
		// A null policy removes the prefix.
		if (policy == null) {
			policies.remove(prefix);
		} else {
			policies.put(prefix, policy);
		}
	}

	/**
	 * Prefixes the key with a decoded folder name, and null stays null.
	 */
	public final String entryName(String key) {
		if (key == null) {
			return null;
		} else {
			return StringDecoder.decode("" ) + key;
		}
	}

	/**
	 * Returns the text after the last '/'. A name without '/' is returned whole, and one ending in
	 * '/' yields entryName("").
	 */
	public final String baseName(String entryName) {
		if (entryName == null) {
			return null;
		}
		try {
			int tail = entryName.lastIndexOf('/') + 1;
			if (tail == entryName.length()) {
				return entryName("");
			} else {
				return entryName.substring(tail);
			}
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	public File getDir() {
		return this.dir;
	}
}
