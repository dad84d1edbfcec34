package app.cache.scan2;

import java.util.List;

import app.cache2.ScanEntry;

/**
 * Groups scan entries by category; any list may be null because none is initialised here.
 */
public class ScanPathGroup {
	public List<ScanEntry> dirs;
	public List<ScanEntry> pathTypes;
	public List<ScanEntry> files;
	public List<ScanEntry> apks;
	public List<ScanEntry> videos;
	public List<ScanEntry> audios;
	public List<ScanEntry> images;
	public List<ScanEntry> createTimes;
	public List<ScanEntry> docs;
	public List<ScanEntry> archives;
	public List<ScanEntry> logs;
	public List<ScanEntry> others;
	// Filled by app.prefetch.CacheScanEngine.scanCache and read by app.prefetch.RuleScanner: every
	// entry found, then one slot per app (WhatsApp uses pathTypes, Telegram createTimes).
	public List<ScanEntry> items;
	public List<ScanEntry> facebook;
	public List<ScanEntry> wechat;
	public List<ScanEntry> qq;
	public List<ScanEntry> systemGarbage;
	public List<ScanEntry> line;
	public List<ScanEntry> kakao;
	public List<ScanEntry> viber;
	public List<ScanEntry> tiktok;
	public List<ScanEntry> youtube;
}
