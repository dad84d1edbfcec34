package app.permission.ui.guide.model;

/**
 * 控制点击的操作
 */
public enum ClickAction {

    /**
     * 点击
     */
    CLICK,

    /**
     * 需要翻页后，点击 app 应用
     */
    TURN_PAGE_CLICK_APP,

    /**
     * 需要翻页后，点击对应权限信息
     */
    TURN_PAGE_CLICK_PERMISSION,

    /**
     * 需要滑动，然后点击 app 应用
     */
    SCROLL_CLICK_APP,

    /**
     * 需要滑动，然后点击对应权限信息
     */
    SCROLL_CLICK_PERMISSION,
}
