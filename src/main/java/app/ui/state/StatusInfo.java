/*
 * Immutable-looking value pair of a View and an optional tag, with equality, hashing and text
 * built from both fields.
 */
package app.ui.state;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a state view with its tag.
 */
public final class StatusInfo {

    public View view;
    public Object tag;

    public StatusInfo(View view, Object tag) {
        // Kotlin's check throws for a null view at construction. hashCode later calls
        // view.hashCode with no check, so it relies on view staying non-null afterwards.
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusInfo)) {
            return false;
        }

        StatusInfo statusInfo = (StatusInfo) other;
        if (!Intrinsics.areEqual(this.view, statusInfo.view)) {
            return false;
        }

        // Two instances are equal only when both their views and their tags are equal. Two null
        // tags count as equal.
        return Intrinsics.areEqual(this.tag, statusInfo.tag);
    }

    @Override
    public int hashCode() {
        // For example, a view hash of 2 with a null tag gives 2 * 31 + 0 = 62.
        int hashCode = view.hashCode() * 31;
        Object obj = this.tag;
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StatusInfo(view=");
        stringBuilder.append(view);
        stringBuilder.append(", tag=");
        stringBuilder.append(tag);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
