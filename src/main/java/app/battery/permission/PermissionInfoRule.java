package app.battery.permission;

/**
 * A rule that opens the permission's own page where it can, and tells the guide which screen it
 * reached.
 */
public abstract class PermissionInfoRule extends PermissionRule {

    public PermissionInfoRule() {
        target = JumpTarget.TO_PERMISSION_INFO;
    }

    public JumpTarget getJumpTarget() {
        return target;
    }
}
