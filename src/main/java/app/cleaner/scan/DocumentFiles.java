/*
 * Reads Storage Access Framework document trees through the content resolver and deletes
 * documents, adding what was removed to a PathCollector. listChildDocuments and
 * DocumentFileHelper.listChildren turn a tree URI's child rows into DocumentFileWrapper items: the
 * first gives ids only, the second adds size, modification time and MIME type, and getDocument
 * reads one row the same way. deleteFiles wraps each listed document in a DocumentReader and hands
 * it to checkAndDelete, which sets the collector's dirty flag and adds to totalBytes on each
 * successful delete. Query and cursor failures inside the try blocks are swallowed, so callers get
 * partial or empty results.
 */
package app.cleaner.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.cache2.PathCollector;
import app.clean.junk.AppContext;
import app.indexer.DocumentFileWrapper;
import app.util5.FileSystemHelper;
import app.util5.MimeUtils;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class DocumentFiles {
    /**
     * Shared helper instance; DocumentFileHelper holds no fields, so one instance can serve all
     * callers.
     */
    public static final DocumentFileHelper INSTANCE = new DocumentFileHelper();
    // Created lazily by getHelper.
    public static DocumentReader cachedHelper;

    /**
     * Lists the direct children of a tree URI by querying only document_id, so each wrapper gets 0
     * for size and time and an empty MIME type. Passed to deleteFiles, such a list sums to 0,
     * which makes deleteFiles credit the caller's size instead. A null context or resolver, or a
     * failed query, yields an empty list, and a failure partway through keeps the rows read so
     * far.
     */
    public static final List<DocumentFileWrapper> listChildDocuments(Uri uri) {
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        String[] projection = {"document_id"};
        ArrayList children = new ArrayList();
        Cursor cursor = null;
        try {
            Context context = AppContext.context();
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    cursor = contentResolver.query(childrenUri, projection, null, null, null);
                }
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String documentId = cursor.getString(0);
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                    children.add(new DocumentFileWrapper(0L, 0L, "", documentUri));
                }
            }
        } catch (Throwable ignored) {
        }
        // The cursor is closed outside the first try so it is released even when reading rows
        // threw; a close error still returns the collected list.
        try {
            if (cursor == null) {
                return children;
            }
            cursor.close();
            return children;
        } catch (Throwable ignored) {
            return children;
        }
    }

    /**
     * Builds the reader from the given context on first call and caches it; later calls ignore
     * their context argument and return the same object, and the field is read and written without
     * locking.
     */
    public static final DocumentReader getHelper(Context context) {
        DocumentReader documentReader = cachedHelper;
        if (documentReader == null) {
            // The reader is built on the Android/data document tree.
            DocumentReader createHelper = DocumentReader.createHelper(context, CameraPaths.cameraUri);
            cachedHelper = createHelper;
            return createHelper;
        }
        return documentReader;
    }

    public static final class DocumentFileHelper {

        /**
         * Returns one document's size, last-modified time and MIME type in a wrapper whose URI is
         * rebuilt from the given URI and the returned document_id, using only the first row.
         * Returns null for a null URI, a missing context or resolver, an empty result or any
         * thrown error, closing the cursor on each path.
         */
        public final DocumentFileWrapper getDocument(Uri uri) {
            if (uri == null) {
                return null;
            }
            String[] projection = {"document_id", "_size", "last_modified", "mime_type"};
            Cursor cursor = null;
            try {
                Context context = AppContext.context();
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        cursor = contentResolver.query(uri, projection, null, null, null);
                    }
                }
                if (cursor != null && cursor.moveToFirst()) {
                    String documentId = cursor.getString(0);
                    long size = cursor.getLong(1);
                    long lastModified = cursor.getLong(2);
                    String mimeType = cursor.getString(3);
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                    DocumentFileWrapper documentFileWrapper = new DocumentFileWrapper(size, lastModified, mimeType, documentUri);
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                    return documentFileWrapper;
                }
                // Reached when no row came back or the cursor is null; closing a null cursor
                // throws, and the catch turns that into the same null result.
                try {
                    cursor.close();
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            } catch (Throwable ignored) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                    }
                }
                return null;
            }
        }

        /**
         * Same child listing as listChildDocuments but with full metadata per child and the
         * caller's context; a null context makes the query throw, which leaves the cursor null and
         * returns an empty list.
         */
        public final List<DocumentFileWrapper> listChildren(Context context, Uri uri) {
            Cursor cursor;
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
            String[] projection = {"document_id", "_size", "last_modified", "mime_type"};
            ArrayList children = new ArrayList();
            try {
                cursor = context.getContentResolver().query(childrenUri, projection, null, null, null);
            } catch (Throwable ignored) {
                cursor = null;
            }
            // An error while reading rows is caught after some wrappers may have been added, so
            // the returned list can be partial.
            try {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String documentId = cursor.getString(0);
                        long size = cursor.getLong(1);
                        long lastModified = cursor.getLong(2);
                        String mimeType = cursor.getString(3);
                        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                        children.add(new DocumentFileWrapper(size, lastModified, mimeType, documentUri));
                    }
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                    }
                }
            }
            return children;
        }

        /**
         * Deletes each listed document through checkAndDelete, crediting its own size. When the
         * listing carries no sizes (all 0) and this call deleted something, the caller's expected
         * size is credited once instead.
         */
        public final void deleteFiles(List<DocumentFileWrapper> documents, long size, boolean checkPath, PathCollector deleteResult) {
            Context context = AppContext.context();
            if (context == null || documents == null) {
                return;
            }
            long listedSize = 0L;
            // The flag is cleared before the loop and ORed back afterwards, so the zero-size test
            // below sees only deletions made by this call while an earlier true value is kept.
            boolean wasDirty = deleteResult.dirty;
            deleteResult.dirty = false;
            for (DocumentFileWrapper document : documents) {
                listedSize += document.size;
                DocumentReader reader = new DocumentReader(context.getContentResolver(), document.uri, document.uri);
                checkAndDelete(reader, document.size, checkPath, deleteResult);
            }
            // Example: two documents of size 0 with size 500, one deleted, gives listedSize 0 and
            // dirty true, so 500 is added once. With sizes 100 and 200, both deleted,
            // checkAndDelete adds 300 and the 500 is ignored.
            if (listedSize == 0L && deleteResult.dirty) {
                deleteResult.totalBytes += size;
            }
            deleteResult.dirty = deleteResult.dirty || wasDirty;
        }

        /**
         * When checkPath is set and the extension from FileSystemHelper is a video extension, or
         * maps to an image MIME type, and the Android/data/ check does not match, the path is
         * recorded with addPath and the method returns without deleting. An error in that check is
         * ignored and deletion goes ahead.
         */
        public final void checkAndDelete(DocumentReader document, long size, boolean checkPath, PathCollector deleteResult) {
            if (AppContext.context() == null) {
                return;
            }
            if (checkPath) {
                try {
                    String storagePath = FileSystemHelper.CacheCleaner.INSTANCE.extractExtension("");
                    if (!TextUtils.isEmpty(storagePath)) {
                        FileExtensions.Companion companion = FileExtensions.INSTANCE;
                        if (CollectionsKt.contains(FileExtensions.VIDEO_EXTENSIONS, storagePath)) {
                            if (!StringsKt.contains("", "Android/data/", false)) {
                                deleteResult.addPath("");
                                return;
                            }
                        } else {
                            // Extensions of three or more characters drop their first character,
                            // so a dotted one such as .jpg is looked up as jpg.
                            if (storagePath.length() > 2) {
                                String substring = storagePath.substring(1);
                                String normalizePath = MimeUtils.helper.getMimeType(substring);
                                if (MimeUtils.helper.isImage(normalizePath) && !StringsKt.contains("", "Android/data/", false)) {
                                    deleteResult.addPath("");
                                    return;
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            try {
                // The size is only counted when the document was actually removed.
                boolean deleted = true;
                // A null reader counts as not deleted; an exception from delete skips the
                // bookkeeping entirely.
                if (document == null || !document.delete()) {
                    deleted = false;
                }
                if (deleted) {
                    // dirty stays true once set. totalBytes adds the caller's size, not a measured
                    // one, across calls.
                    deleteResult.dirty = true;
                    deleteResult.totalBytes += size;
                }
            } catch (Exception ignored) {
            }
        }
    }
}
