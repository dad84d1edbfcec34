package app.cache.task.base;

import app.core.security.util.FileUtils;

public final class EmptyCallback implements FileUtils.Callback {

    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
