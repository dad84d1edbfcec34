/*
 * An LRU cache that maps string keys to integers.
 */
package app.core.security.util;

import android.util.LruCache;

public class StringIntLruCache extends LruCache<String, Integer> {
	public StringIntLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	public int sizeOf(String key, Integer value) {
		// Size counts key characters. With maxSize 10, keys of 4 and 5 characters fit, and adding
		// a 3-character key evicts the least recently used entry.
		return key.length();
	}

	@Override
	public void entryRemoved(boolean evicted, String key, Integer oldValue, Integer newValue) {
		super.entryRemoved(evicted, key, oldValue, newValue);
	}
}
