package ViewBinding.app2.result;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.List;

/**
 * A node of a storage-access-framework document tree (the granted Android/data tree on Android
 * 11+), named by its document uri.
 */
public final class DocumentRoot {
    /** Tree uri of primary:Android/data, the tree the cache scans ask the user to grant. */
    public static final Uri ANDROID_DATA_TREE =
            DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data");

    private final Uri uri;

    public DocumentRoot(Uri uri) {
        this.uri = uri;
    }

    public Uri uri() {
        return uri;
    }

    /** The node for a document uri found under an already opened tree. */
    public static DocumentRoot findChild(Context context, Uri documentUri) {
        if (documentUri == null) {
            return null;
        }
        return new DocumentRoot(documentUri);
    }

    /**
     * The root document of the Android/data tree when the app holds a persisted read grant on it,
     * else null.
     */
    public static DocumentRoot rootOf(Context context) {
        if (context == null) {
            return null;
        }
        try {
            List<UriPermission> grants = context.getContentResolver().getPersistedUriPermissions();
            for (UriPermission grant : grants) {
                if (grant.isReadPermission() && ANDROID_DATA_TREE.equals(grant.getUri())) {
                    Uri tree = grant.getUri();
                    return new DocumentRoot(DocumentsContract.buildDocumentUriUsingTree(tree,
                            DocumentsContract.getTreeDocumentId(tree)));
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
