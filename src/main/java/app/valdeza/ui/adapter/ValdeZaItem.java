/*
 * Immutable value holder for one entry: an integer type, a title, a description and an optional
 * Intent. equals compares all four fields with null-safe checks. hashCode mixes the same fields in
 * the same order, so equal items hash equally.
 */
package app.valdeza.ui.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection DataFlowIssue*/
public final class ValdeZaItem {
    public final int type;
    @NonNull
    public final String title;
    @NonNull
    public final String desc;
    @Nullable
    public final Intent pakIntent;


    public ValdeZaItem(int type, String title, String desc, Intent pakIntent) {
        super();
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.pakIntent = pakIntent;
    }

    @Nullable
    public final Intent getPakIntent() {
        return pakIntent;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }

    @NonNull
    public final String getTitle() {
        return title;
    }


    public final int getType() {
        return type;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValdeZaItem)) {
            return false;
        }
        ValdeZaItem other = (ValdeZaItem) o;
        if (this.type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        return Intrinsics.areEqual(this.pakIntent, other.pakIntent);
    }

    @Override
    public int hashCode() {
        int titleHash = this.title.hashCode();
        int descHash = this.desc.hashCode();
        // This is the usual 31-multiplier chain. With type 2, title hash 5 and desc hash 7, result
        // is (2*31+5)*31+7 = 2084, and with no intent the final hash is 2084*31 = 64604. Overflow
        // wraps silently.
        int result = this.type * 31 + titleHash;
        result = result * 31 + descHash;
        // A null pakIntent contributes 0. This matches equals, which treats two null intents as
        // equal.
        int intentHash = 0;
        if (this.pakIntent != null) {
            intentHash = this.pakIntent.hashCode();
        }

        return result * 31 + intentHash;
    }

    @Override
    public String toString() {
        return "ValdeZaItem(type=" + type + ", title=" + title + ", desc=" + desc + ", pakIntent=" +
                this.pakIntent + ')';
    }
}
