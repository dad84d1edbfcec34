/*
 * Immutable value holder for a type code, a title, a description and an optional Intent. Equality
 * and hashing cover all four fields. Title and desc are rejected when null, while pakIntent may be
 * null. Two instances are equal only when the type codes match and title, desc and pakIntent are
 * each equal, with two null Intents counting as equal.
 */
package app.main.main.battery.save;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class Call {
    
    public final int type;
    
    public final String desc;
    
    public final String title;
    
    /**
     * May be null; equals treats two nulls as matching and hashCode counts a null Intent as 0.
     */
    public final android.content.Intent pakIntent;
    
    public Call(final int type, final String title, final String desc, final Intent pakIntent) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.pakIntent = pakIntent;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final String getDesc() {
        return this.desc;
    }
    
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Call)) {
            return false;
        }
        if (this.type != ((Call)obj).type) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so this comparison works even though title and desc
        // are guaranteed non-null.
        if (!Intrinsics.areEqual(this.title, ((Call)obj).title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, ((Call)obj).desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pakIntent, ((Call)obj).pakIntent)) {
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        // Combines fields in order with the 31 multiplier. For example, type 1, title "a" (97),
        // desc "b" (98) and a null Intent give 1, then 128, then 4066, then 126046.
        int result = this.type;
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.desc.hashCode();
        result = 31 * result + ((this.pakIntent == null) ? 0 : this.pakIntent.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        return "ValdeZaItem(type=" + this.type + ", title=" + this.title + ", desc=" + this.desc + ", pakIntent=" + this.pakIntent + ")";
    }
}
