package app.battery.permission;

/**
 * Subclasses inherit a final needsPrompt that always returns false.
 */
public abstract class AbstractPermissionGuide extends PermissionRule {
    @Override
    public final boolean needsPrompt() {
        return false;
    }
}
