/*
 * Treats access to the primary volume's Android/data folder as granted when a persistable read and
 * write grant for that tree can be taken, and asks for it through the system folder picker. The
 * check caches the content resolver from the first context it sees; jump starts the picker with
 * request code 10003, so the grant only exists after the user picks the folder.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import app.battery.permission.PermissionRule;
import app.battery.permission.StatsReporter;

public final class ScopedStorageHandler extends PermissionRule {

    /**
     * Tree URI for the primary storage's Android/data directory; the same value drives both the
     * check and the picker's initial location.
     */
    public static final Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");

    public ContentResolver resolver;

    @Override
    public boolean check(Context context, String permission) {
        // Below R the check is skipped and access counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true;
        }
        // The resolver is fetched once and kept, so later calls ignore the resolver of the context
        // they receive.
        if (resolver == null) {
            resolver = context.getContentResolver();
        }
        // 能取得该目录的持久授权即视为已授权
        try {
            int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            // Throws when no persistable grant covering this tree is held, which maps to false.
            resolver.takePersistableUriPermission(treeUri, takeFlags);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean jump(Activity activity) {
        // Below O nothing is launched and true is returned; the initial-location extra used below
        // was added in O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true;
        // Turns the tree URI into a document URI for its root so the picker can open at that
        // folder.
        Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;
        intent.addFlags(flags);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        try {
            activity.startActivityForResult(intent, 10003);
            return true;
        } catch (Exception e) {
            StatsReporter.logEvent("request_private_file_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        // Returns false only when the picker launch threw, after the device details were logged.
        return false;
    }

    @Override
    public boolean isRuntime() {
        return false;
    }
}
