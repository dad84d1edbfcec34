/*
 * Pairs a finished scan's TypedScanResult with an optional Bundle of extras, giving value equality
 * and a readable toString; either part may be null.
 */
package app.cache2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SingleScanFinishData {
    public Bundle extras;
    public TypedScanResult typedScanResult;

    public SingleScanFinishData(TypedScanResult result, Bundle extras) {
        this.typedScanResult = result;
        this.extras = extras;
    }

    @Override
    public int hashCode() {
        TypedScanResult r = this.typedScanResult;
        int h = 0;
        // Uses the result's type, which matches TypedScanResult's own equality on type alone; type
        // 3 with null extras hashes to 93.
        int result = (r == null ? 0 : r.type) * 31;
        Bundle extras = this.extras;
        if (extras != null) {
            h = extras.hashCode();
        }
        return result + h;
    }

    @Override
    public boolean equals(Object tm) {
        if (this == tm) {
            return true;
        }
        if (!(tm instanceof SingleScanFinishData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typedScanResult, ((SingleScanFinishData) tm).typedScanResult)) {
            return false;
        }
        // Bundle keeps Object's equality, so two items match only when they hold the same Bundle
        // instance or both hold null.
        if (!Intrinsics.areEqual(this.extras, ((SingleScanFinishData) tm).extras)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SingleScanFinishData(typedScanResult=" + this.typedScanResult + ", extras=" + this.extras + ')';
    }
}
