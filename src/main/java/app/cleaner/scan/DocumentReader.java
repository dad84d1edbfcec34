package app.cleaner.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * One document of a Storage Access Framework tree (the tree's root when built by createHelper).
 * It keeps the content resolver it was built with, so delete works without a context.
 */
public final class DocumentReader {
    public final ContentResolver resolver;
    public final Uri treeUri;
    public final Uri rootUri;

    public DocumentReader(ContentResolver resolver, Uri treeUri, Uri rootUri) {
        this.resolver = resolver;
        this.treeUri = treeUri;
        this.rootUri = rootUri;
    }

    /**
     * Builds the reader for the root document of treeUri. Returns null for a null context or a
     * uri that is not a tree uri. No grant is checked here; listing or deleting without one fails
     * later.
     */
    public static DocumentReader createHelper(Context context, Uri treeUri) {
        if (context == null || treeUri == null) {
            return null;
        }
        try {
            String documentId = DocumentsContract.getTreeDocumentId(treeUri);
            return new DocumentReader(context.getContentResolver(), treeUri,
                    DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Uri getRootUri() {
        return rootUri;
    }

    /** Deletes the document; false when the provider refuses or fails. */
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(resolver, rootUri);
        } catch (Exception e) {
            return false;
        }
    }
}
