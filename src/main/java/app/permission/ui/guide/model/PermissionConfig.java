/*
 * Holds guide-screen settings through a Builder. The getters read the builder's fields directly.
 * For the title and most colours, an empty or zero value counts as unset and falls back to the app
 * name or a library colour resource read through SdkFacade's context. The guide activity for each
 * permission name comes from a rules map, with PermissionGuideActivity as the default. The config
 * keeps a reference to its Builder rather than a copy, so setters called after build change the
 * built config.
 */
package app.permission.ui.guide.model;

import android.text.TextUtils;

import app.base.net.SdkFacade;

import com.tbu.lib.permission.ui.PermissionGuideActivity;
import com.tbu.lib.permission.ui.R;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * builder 模式
 */
public class PermissionConfig {

    private final Builder builder;


    private PermissionConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * 获取延时，默认800毫秒
     */
    public long getDelayMillis() {
        return builder.delayMillis;
    }

    /**
     * 获取引导页标题
     */
    public CharSequence getTitle() {
        if (!TextUtils.isEmpty(builder.title)) {
            return builder.title;
        }
        // A null or empty title falls back to the app name from SdkFacade.
        return SdkFacade.getAppName();
    }

    /**
     * 获取引导页 Activity
     *
     * @param name key
     * @return guide
     */
    public Class<? extends BaseGuideActivity> getGuideClass(String name) {
        // A null map and a name with no entry both give PermissionGuideActivity, so every name
        // resolves to some guide class.
        if (builder.rules != null) {
            Class<? extends BaseGuideActivity> clazz = builder.rules.get(name);
            if (clazz == null) {
                return PermissionGuideActivity.class;
            }
            return clazz;
        }
        return PermissionGuideActivity.class;
    }

    public ThemeColor getTheme() {
        return builder.theme;
    }

    public int getPageBgColor() {
        return builder.pageBgColor;
    }

    /**
     * 获取主色调
     */
    public int getMainColor() {
        // Zero means "not set" here, so a fully transparent colour (0x00000000) cannot be chosen;
        // it is replaced by the resource colour.
        if (builder.mainColor != 0) {
            return builder.mainColor;
        }
        return ContextCompat.getColor(SdkFacade.getContext(), R.color.permission_ui_2C66DA);
    }

    /**
     * 获取页面字体颜色
     */
    public int getTextColor() {
        if (builder.textColor != 0) {
            return builder.textColor;
        }
        return ContextCompat.getColor(SdkFacade.getContext(), R.color.permission_ui_color_main);
    }

    public int getBarColor() {
        if (builder.barColor != 0) {
            return builder.barColor;
        }
        // When unset, the bar takes the page-background colour resource, not the pageBgColor
        // field.
        return ContextCompat.getColor(SdkFacade.getContext(), R.color.permission_ui_page_bg_color);
    }

    /**
     * 是否自动关闭
     */
    public boolean isAutoClose() {
        return builder.autoClose;
    }

    /**
     * 是否启动打开时，显示引导提示
     */
    public boolean isShowTips() {
        return builder.showTips;
    }

    public int getOpenTipsIcon() {
        return builder.openTipsIcon;
    }

    /**
     * 拒绝权限后是否显示引导
     */
    public boolean isShowIcon() {
        return builder.showIcon;
    }

    /**
     * 色彩模式
     */
    public enum ThemeColor {
        BLUE, GREEN
    }

    public static class Builder {

        private long delayMillis = 800;
        private CharSequence title;
        private ThemeColor theme = ThemeColor.BLUE;
        private int mainColor;
        private int barColor;
        private int textColor;
        private int openTipsIcon = R.drawable.permission_ui_open_tips;
        //默认白色
        private int pageBgColor = 0xFFFFFFFF;
        private boolean autoClose;
        //默认开启打开提示
        private boolean showTips = true;
        //拒绝权限后是否延时发送引导消息
        private boolean showIcon = true;

        //按权限名指定引导页，未指定时默认 PermissionGuideActivity
        private HashMap<String, Class<? extends BaseGuideActivity>> rules;

        public Builder() {

        }

        public Builder setAutoClose(boolean autoClose) {
            this.autoClose = autoClose;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * The Builder itself is passed, not a snapshot of its fields.
         */
        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
