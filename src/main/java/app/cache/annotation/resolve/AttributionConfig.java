package app.cache.annotation.resolve;

import app.core.security.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A found value: the region's one annotated method carries it encoded in its key. */
public final class AttributionConfig implements Resolution {
    public final int type;
    public final String name;
    public final String encryptedKey;
    public final Class<?> owner;

    public AttributionConfig(int type, String name, String encryptedKey, Class<?> owner) {
        this.type = type;
        this.name = name;
        this.encryptedKey = encryptedKey;
        this.owner = owner;
    }

    public AttributionConfig(int type, String name, String encryptedKey, Class<?> owner, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type, name, encryptedKey, owner);
    }

    public String getDefaultValue() {
        return StringDecoder.decode(encryptedKey);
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
