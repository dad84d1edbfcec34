package app.cache.annotation.resolve;

import java.lang.reflect.Method;
import java.util.List;

import app.core.security.util.StringDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MethodSignature implements Resolution {
    public final int type;
    public final String name;
    public final List<Method> methods;
    public final Class<?> owner;

    public MethodSignature(int i, String str, List<Method> list, Class<?> cls) {
        this.type = i;
        this.name = str;
        this.methods = list;
        this.owner = cls;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public String getValue() {
        return "(" + this.owner + StringDecoder.decode("") + Reflection.getOrCreateKotlinClass(AttributionRequester.class).getSimpleName() + StringDecoder.decode("") + Reflection.getOrCreateKotlinClass(AttributionRequester.class).getSimpleName() + StringDecoder.decode("") + this.name + StringDecoder.decode("") + CollectionsKt.joinToString(this.methods, StringDecoder.decode(""), "", "", -1, "...", null) + '.';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodSignature)) {
            return false;
        }
        MethodSignature methodSignature = (MethodSignature)obj;
        if (this.getType() != methodSignature.getType()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, methodSignature.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methods, methodSignature.methods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, methodSignature.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.getType() * 31 + this.name.hashCode()) * 31) + this.methods.hashCode()) * 31 + this.owner.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.getType() + StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.methods + StringDecoder.decode("") + this.owner + ')';
    }

    public MethodSignature(int i, String str, List list, Class cls, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 4 : i, str, list, cls);
    }
}
