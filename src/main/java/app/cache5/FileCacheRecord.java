/*
 * Holds one cached-file entry that moves between a database row, two in-memory record types and a
 * file on disk. The Cursor constructor reads the columns that toContentValues writes back, while
 * the other two constructors copy fields from CacheRecord2 or RecordTable and stamp the caching
 * time. getFile resolves fileName inside the shared cache directory.
 */
package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;

import app.base.net.SdkFacade;

import java.io.File;

public final class FileCacheRecord {
    public final String dirMeta;
    public final String dirUrl;
    public final String fileName;
    public int dirSize;
    public String md5;
    public String attr;
    public int fileSize;
    public String fullName;
    public String cachePath;
    public long updatedAt;
    public int status;
    public long cachedAt;
    public int kind;

    /**
     * getColumnIndex returns -1 when a column is missing from the query. updatedAt, cachedAt,
     * cachePath, fullName and kind are not read here and keep their default values.
     */
    public FileCacheRecord(Cursor cursor) {
        fileName = cursor.getString(cursor.getColumnIndex("f_n"));
        fileSize = cursor.getInt(cursor.getColumnIndex("fs"));
        dirUrl = cursor.getString(cursor.getColumnIndex("d_u"));
        dirMeta = cursor.getString(cursor.getColumnIndex("d_m"));
        dirSize = cursor.getInt(cursor.getColumnIndex("d_s"));
        md5 = cursor.getString(cursor.getColumnIndex("m_d"));
        attr = cursor.getString(cursor.getColumnIndex("a"));
        status = cursor.getInt(cursor.getColumnIndex("st"));
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Writes the columns the Cursor constructor reads, plus f_f_n. updatedAt, cachedAt, cachePath
     * and kind are not stored, so they are lost on a round trip through the database.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("f_n", fileName);
        values.put("f_f_n", fullName);
        values.put("fs", fileSize);
        values.put("st", status);
        values.put("d_u", dirUrl);
        values.put("d_m", dirMeta);
        values.put("d_s", dirSize);
        values.put("m_d", md5);
        values.put("a", attr);
        return values;
    }

    public File getFile() {
        return new File(CacheFiles.INSTANCE.getCacheDir(SdkFacade.getContext()), fileName);
    }

    public FileCacheRecord(CacheRecord2 node, long cachedAt) {
        fileName = node.getName();
        fileSize = node.getSize();
        dirUrl = node.getUrl();
        dirMeta = node.getAlias();
        dirSize = node.getLength();
        md5 = node.getEtag();
        attr = node.getMimeType();
        updatedAt = node.getTimestamp();
        status = 0;
        cachePath = node.getPath();
        this.cachedAt = cachedAt;
    }

    /**
     * Only this constructor sets kind to 1; the others leave it at 0. cachePath is set to an empty
     * string here instead of being copied from the source.
     */
    public FileCacheRecord(RecordTable cacheRecord, long cachedAt) {
        fileName = cacheRecord.getFileName();
        fileSize = cacheRecord.getType();
        dirUrl = cacheRecord.getDirUrl();
        dirMeta = cacheRecord.getDirMeta();
        dirSize = cacheRecord.getDirSize();
        md5 = cacheRecord.getMd5();
        attr = cacheRecord.getDescription();
        updatedAt = cacheRecord.getUpdatedAt();
        status = 0;
        cachePath = "";
        this.cachedAt = cachedAt;
        kind = 1;
    }
}
