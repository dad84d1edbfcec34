package app.cache.annotation.resolve;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A failed lookup: the region's one method has no key. */
public final class AppContext implements Resolution {
    public final int type;
    public final String name;
    public final Class<?> owner;

    public AppContext(int type, String name, Class<?> owner) {
        this.type = type;
        this.name = name;
        this.owner = owner;
    }

    public AppContext(int type, String name, Class<?> owner, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 3 : type, name, owner);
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
