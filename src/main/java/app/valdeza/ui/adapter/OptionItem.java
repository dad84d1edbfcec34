/*
 * Immutable value object for one clickable option: an identifying flag, icon and background
 * resource ids, a description, and two functions that take a Context and return either the display
 * name or run the click action. Equality, hashing and the string form cover all six fields in the
 * same order.
 */
package app.valdeza.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection DataFlowIssue*/
public final class OptionItem {
    public final String flag;
    public final int resIcon;
    public final int layoutBg;
    public final String desc;
    public final Function1<Context, String> name;
    @NonNull
    public final Function1<Context, Unit> onClick;

    public OptionItem(String flag, int res_icon, int layout_bg, String desc, Function1<? super Context, String> name, Function1<? super Context, Unit> onClick) {
        super();
        this.flag = flag;
        resIcon = res_icon;
        layoutBg = layout_bg;
        this.desc = desc;
        // These unchecked casts only narrow the declared argument type, since a function that
        // accepts any supertype of Context also accepts a Context.
        this.name = (Function1<Context, String>) name;
        this.onClick = (Function1<Context, Unit>) onClick;
    }

    public final int getLayoutBg() {
        return layoutBg;
    }

    public final String getDesc() {
        return desc;
    }

    @NonNull
    public final Function1<Context, String> getName() {
        return name;
    }

    public final int getResIcon() {
        return resIcon;
    }

    @NonNull
    public final Function1<Context, Unit> getOnClick() {
        return onClick;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OptionItem)) {
            return false;
        }
        OptionItem other = (OptionItem) o;
        // Intrinsics.areEqual is a null-safe equals, so a null flag or desc here equals another
        // null.
        if (!Intrinsics.areEqual(this.flag, other.flag)) {
            return false;
        }
        if (this.resIcon != other.resIcon) {
            return false;
        }
        if (this.layoutBg != other.layoutBg) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        // The two functions are compared with their own equals, so items built from separate
        // lambda instances can be unequal even if the lambdas behave alike.
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.onClick, other.onClick);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field, in the order
        // equals uses. flag, desc, name and onClick are dereferenced directly, so all four must be
        // non-null before hashing.
        int field = this.flag.hashCode();
        int result = field * 31;
        field = this.resIcon;
        result = (result + field) * 31;
        field = this.layoutBg;
        return ((((result + field) * 31 + this.desc.hashCode())
                * 31 + this.name.hashCode()) * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "OptionItem(flag=" + this.flag + ", resIcon=" + this.resIcon + ", layoutBg=" + this.layoutBg + ", desc=" + this.desc + ", name=" + this.name + ", onClick=" + this.onClick + ')';
    }


}
