package app.cache.annotation.resolve;

public abstract interface Resolution {
    public abstract int getType();

    public abstract String getValue();
}
