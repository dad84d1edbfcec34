package app.cache.annotation.resolve;

import app.core.security.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ParamSignature implements Resolution {
    public final int type;
    public final String name;
    public final Class<?> owner;

    public ParamSignature(int i, String str, Class<?> cls) {
        this.type = i;
        this.name = str;
        this.owner = cls;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getValue() {
        return "(" + this.owner + StringDecoder.decode("") + Reflection.getOrCreateKotlinClass(AttributionRequester.class).getSimpleName() + StringDecoder.decode("") + Reflection.getOrCreateKotlinClass(AttributionRequester.class).getSimpleName() + StringDecoder.decode("") + this.name + StringDecoder.decode("");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParamSignature)) {
            return false;
        }
        ParamSignature paramSignature = (ParamSignature)obj;
        if (this.getType() != paramSignature.getType()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, paramSignature.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, paramSignature.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.getType() * 31 + this.name.hashCode()) * 31 + this.owner.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.getType() + StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.owner + ')';
    }

    public ParamSignature(int i, String str, Class cls, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 1 : i, str, cls);
    }
}
