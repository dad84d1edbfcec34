package app.cache.annotation.resolve;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A failed lookup: no method of the class is annotated. */
public final class MethodRef implements Resolution {
    public final int type;
    public final String name;
    public final Class<?> owner;

    public MethodRef(int type, String name, Class<?> owner) {
        this.type = type;
        this.name = name;
        this.owner = owner;
    }

    public MethodRef(int type, String name, Class<?> owner, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 2 : type, name, owner);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getValue() {
        return "(" + owner + ") " + name;
    }
}
