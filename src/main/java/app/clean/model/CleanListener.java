package app.clean.model;

import java.util.List;

/**
 * Deletion results arrive in batches through onFilesDeleted, then once through onCleanFinished.
 */
public interface CleanListener {
    /**
     * @param deletedPaths 已删除文件
     * @param totalSize    已删除文件大小
     */
    void onFilesDeleted(List<String> deletedPaths, long totalSize);

    /**
     * @param totalSize 已删除总大小
     * @param success   是否成功
     */
    void onCleanFinished(long totalSize, boolean success);
}
