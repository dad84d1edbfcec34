/*
 * Decodes strings stored as pairs of alphabet symbols combined with a repeating-key XOR. It also
 * builds a process-wide decoded copy of StringTable's entries on first use.
 */
package app.core.security.util;

import app.strcache.StringTable;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StringDecoder {

	public static Map<String, String> cache;

	public static final String XOR_KEY = NibbleSwap.decode(new byte[] { 22, 7, 87, 55, -11, -121, 22, -58 });

	/**
	 * Lazily builds the decoded copy of the string table, with the table version added.
	 */
	public static Map<String, String> getTable() {
		int version = StringTable.getVersion();
		Map<String, String> table = StringTable.getEntries();
		// Double-checked so that only the first caller builds the map; later calls return the same
		// instance even if the table changes.
		if (cache == null) {
			synchronized (StringDecoder.class) {
				if (cache == null) {
					// One extra slot holds the version entry that is added after the loop.
					cache = new HashMap<String, String>(table.size() + 1);
					Iterator<String> iterator = table.keySet().iterator();
					while (iterator.hasNext()) {
						String key = iterator.next();
						String value = table.get(key);
						cache.put(decode(key), decode(value));
					}
					cache.put(codec.text.base.decoder.StringDecoder.decode("AQ4ZWh0TFXEUExcBMwhbEBcZHQwFERoGCzAxFQ47BC8="),
							String.valueOf(version));
				}
			}
		}
		return cache;
	}

	/**
	 * Turns each pair of characters from a 16-symbol alphabet into one byte, then XORs the bytes with XOR_KEY.
	 */
	public static String decode(String encoded) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
		// The input length must be even, because an odd length makes charAt(i + 1) throw. Example:
		// symbols at alphabet positions 3 and 10 give (3 << 4) | 10 = 58.
		for (int i = 0; i < encoded.length(); i += 2) {
			int high = codec.text.base.decoder.StringDecoder.decode("UlBGR1FHT2hLWDcnHCkkMg==").indexOf(encoded.charAt(i)) << 4;
			int low = codec.text.base.decoder.StringDecoder.decode("UlBGR1FHT2hLWDcnHCkkMg==")
					.indexOf(encoded.charAt(i + 1));
			buffer.write(high | low);
		}
		byte[] result = buffer.toByteArray();
		for (int i = 0, n = result.length, m = XOR_KEY.length(); i < n; i++) {
			// The key repeats: output byte i uses the key character at i modulo the key length.
			result[i] ^= XOR_KEY.charAt(i % m);
		}
		return new String(result);
	}
}
