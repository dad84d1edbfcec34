package app.permission.ui.guide.model;

import android.text.TextUtils;

public abstract class Permission {

    public String name;

    /**
     * A null or empty name throws, so every instance has a non-empty name.
     */
    public Permission(String name) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("权限引导 权限名错误");
        }

        this.name = name;
    }

    /**
     * 权限名
     */
    public String getName() {
        return name;
    }

    /**
     * 权限名称
     */
    public abstract CharSequence getTitle();


    /**
     * Null means no group unless a subclass overrides this.
     */
    public String getGroup() {
        return null;
    }

    /**
     * 权限描述
     */
    public abstract CharSequence getDescription();

    /**
     * 权限简述: the label of the "show the steps again" link
     */
    public abstract CharSequence getResetTitle();

    /**
     * Name of the settings page that holds the permission; null unless a subclass overrides this.
     */
    public String getManagerName() {
        return null;
    }

    /**
     * 点击操作
     */
    public abstract ClickAction getClickAction();

}
