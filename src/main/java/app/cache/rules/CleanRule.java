/*
 * Holds one cache-cleaning rule as public mutable fields and turns it into Android ContentValues,
 * one fixed key per field plus a write timestamp.
 */
package app.cache.rules;

import android.content.ContentValues;

import java.util.HashMap;

public final class CleanRule {

	public int pathId;
	public String dir;
	public int resCode;
	public int cleanType;
	public int contentType;
	public int cleanAdv;
	public String pkgs;
	public String dirs;
	public String repkgs;
	public String langNameAlert;
	public String subdirs;
	public int cleanTime;
	public String suffixInfo;
	public int unincCleanTime;

	/**
	 * Each call builds a new ContentValues. The "ut" column takes the wall-clock time at the
	 * moment of the call, so two calls on the same rule differ in that column.
	 */
	public final ContentValues toContentValues(){
		ContentValues cv = new ContentValues();
		cv.put("pathid", Integer.valueOf(pathId));
        cv.put("dir", dir);
        cv.put("rescode", Integer.valueOf(resCode));
        cv.put("cleantype", Integer.valueOf(cleanType));
        cv.put("contenttype", Integer.valueOf(contentType));
        cv.put("cleanadv", Integer.valueOf(cleanAdv));
        cv.put("dirs", dirs);
        cv.put("pkgs", pkgs);
        cv.put("repkgs", repkgs);
        cv.put("langnamealert", langNameAlert);
        cv.put("subdirs", subdirs);
        cv.put("cleantime", cleanTime);
        cv.put("suffixinfo", suffixInfo);
        cv.put("unincleantime", Integer.valueOf(unincCleanTime));
        cv.put("ut", Long.valueOf(System.currentTimeMillis()));
        return cv;
	}

	/**
	 * Not written by toContentValues, so these entries never reach the row values built there.
	 */
	public HashMap<String, PathEntry> pathEntries;
}
