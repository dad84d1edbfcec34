/*
 * Builds content URIs from authorities fetched through ServiceLocator on every call, so each URI
 * follows the authority values configured at runtime. getPathUri maps an integer code to a table
 * path under the residual authority. getTableUri joins any table name to the file authority, and
 * getCacheRuleUri returns the bare cache-rule authority URI.
 */
package app.residual.provider;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.scan.ServiceLocator;

public final class ResidualUris {
    public static final TableUris tableUris = new TableUris();

    public static final class TableUris {
        public final Uri getTableUri(String tableName) {
            Intrinsics.checkNotNullParameter(tableName, "tableName");
            Uri parse = Uri.parse("content://" + ServiceLocator.getAuthorities().getFileAuthorities() + "/" + tableName);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://$fileIn…xAuthorities/$tableName\")");
            return parse;
        }
    }

    public static final Uri getPathUri(int i) {
        Uri parse = Uri.parse(Intrinsics.stringPlus("content://", ServiceLocator.getAuthorities().getResidualAuthorities()));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://$residualAuthorities\")");
        if (i == 200) {
            return Uri.withAppendedPath(parse, "pathquery");
        }
        if (i == 201) {
            return Uri.withAppendedPath(parse, "regpathquery");
        }
        if (i == 202) {
            return Uri.withAppendedPath(parse, "suffixquery");
        }
        if (i == 203) {
            return Uri.withAppendedPath(parse, "langname");
        }
        if (i == 204) {
            return Uri.withAppendedPath(parse, "langalert");
        }
        if (i != 205) {
            return null;
        }
        return Uri.withAppendedPath(parse, "path_query_tmp");
    }

    public static final Uri getCacheRuleUri() {
        Uri parse = Uri.parse(Intrinsics.stringPlus("content://", ServiceLocator.getAuthorities().getCacheRuleAuthorities()));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://$cacheRuleAuthorities\")");
        return parse;
    }
}
