/*
 * Stateless FileUtils.Marker passed to FileUtils.mark during AppContext.start.
 */
package app.cache.task.base;

import app.core.security.util.FileUtils;

public final class EmptyCallback implements FileUtils.Marker {

    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
