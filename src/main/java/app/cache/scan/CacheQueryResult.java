/*
 * Holds one rule-query result: a flat item list, items grouped by package name, a state code, an
 * elapsed-realtime timestamp (-1 until set) and a set of string pair keys.
 */
package app.cache.scan;

import android.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.scan2.CacheScanner;

public class CacheQueryResult {

    public int state = 0;
    public List<CacheScanner> items;
    public ConcurrentHashMap<String, List<CacheScanner>> byPackage;
    public long timestamp = -1;
    public boolean complete = false;
    public Set<Pair<String, String>> pairKeys = new HashSet<>();

}
