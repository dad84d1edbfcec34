package app.battery.permission;

/**
 * Subclasses inherit a final isRuntime that always returns false.
 */
public abstract class AbstractPermissionGuide extends PermissionRule {
    @Override
    public final boolean isRuntime() {
        return false;
    }
}
