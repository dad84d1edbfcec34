package storage.tree.access;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Storage Access Framework helper for one granted document tree (e.g. Android/data): it turns the
 * tree uri into the document uri of the tree's root, which can then be listed.
 */
public final class DocumentHelper {

    public final Uri treeUri;
    public final Uri rootUri;

    private DocumentHelper(Uri treeUri, Uri rootUri) {
        this.treeUri = treeUri;
        this.rootUri = rootUri;
    }

    /**
     * Returns null when the app holds no persisted read grant for treeUri, or the uri is not a
     * tree uri.
     */
    public static DocumentHelper create(Context context, Uri treeUri) {
        if (context == null || treeUri == null) {
            return null;
        }
        boolean granted = false;
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && treeUri.equals(permission.getUri())) {
                granted = true;
                break;
            }
        }
        if (!granted) {
            return null;
        }
        try {
            String documentId = DocumentsContract.getTreeDocumentId(treeUri);
            return new DocumentHelper(treeUri, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Uri toUri() {
        return rootUri;
    }
}
