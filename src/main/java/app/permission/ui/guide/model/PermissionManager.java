/*
 * Static entry point for permission guides. init stores the PermissionConfig and copies its
 * autoClose and showTips flags into PermissionHelper. It must be called before registerRule,
 * getConfig, addIgnorePermissions, and any guide posting, which all go through checkInit.
 * requestGuide wraps the caller's DelegatingHandler and hands it to PermissionHelper.request. When
 * the result arrives, the wrapper releases PermissionGuide. For each processed permission that is
 * not ignored, it schedules a delayed message on PermissionGuide's handler.
 */
package app.permission.ui.guide.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.battery.permission.DelegatingHandler;
import app.battery.permission.PermissionHelper;
import app.battery.permission.PermissionRule;
import app.permission.ui.view.item.guide.PermissionGuide;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionManager {

    public static PermissionConfig config;

    /**
     * Calling init again replaces the stored config and pushes the new flags into
     * PermissionHelper.
     */
    public static void init(PermissionConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config 参数异常");
        }
        PermissionManager.config = config;
        PermissionHelper.setAutoClose(config.isAutoClose());
        PermissionHelper.setShowTips(config.isShowTips());
    }

    /**
     * Throws rather than returning null, so a missing init fails at the first call that needs the
     * config.
     */
    public static void checkInit() {
        if (config == null) {
            throw new RuntimeException("请先调用init初始化");
        }
    }

    /**
     * 动态注册 rule
     *
     * @param name     rule 的 key
     * @param ruleImpl rule
     */
    public static void registerRule(String name, PermissionRule ruleImpl) {
        PermissionManager.checkInit();
        PermissionHelper.putRule(name, ruleImpl);
    }

    /**
     * 获取 rule
     *
     * @param name rule 的 key
     * @return rule
     */
    public static PermissionRule getRule(String name) {
        // Unlike registerRule, this lookup does not require init.
        return PermissionHelper.getRule(name);
    }

    public static PermissionConfig getConfig() {
        checkInit();
        return config;
    }

    /**
     * 添加忽略的权限
     */
    public static void addIgnorePermissions(String... names) {
        checkInit();
        PermissionGuide.getInstance().ignoreList.addAll(Arrays.asList(names));
    }

    /**
     * 显示引导页
     *
     * @param context         context
     * @param delegatingHandler callback
     * @param names           permissions
     */
    public static void showGuide(Context context, DelegatingHandler delegatingHandler, String... names) {
        // With no names, nothing is requested and the callback is never invoked.
        if (names == null || names.length == 0) {
            return;
        }
        // Copying into an ArrayList lets requestGuide pass the list on without copying it again.
        List<String> list = new ArrayList<>(names.length);
        list.addAll(Arrays.asList(names));
        requestGuide(context, delegatingHandler, list);
    }

    /**
     * 请求权限
     *
     * @param context        context
     * @param delegatingHandler callback
     * @param list           list
     */
    public static void requestGuide(Context context, DelegatingHandler delegatingHandler, List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // An ArrayList is handed to PermissionHelper as is, so it is the caller's own instance.
        // Any other List, such as a LinkedList of two names, is copied into a new ArrayList.
        ArrayList<String> arrayList = list instanceof ArrayList ? (ArrayList<String>) list : new ArrayList<String>(list);
        PermissionHelper.request(context, new DelegatingHandler(delegatingHandler) {

            @Override
            public final void apply(boolean success, String... permissionNameArray) {
                // The caller's callback runs first, then the shared guide state is released.
                super.apply(success, permissionNameArray);
                PermissionGuide.getInstance().release();
            }

            @Override
            public final void process(final Activity activity, String permissionName) {
                super.process(activity, permissionName);
                // Ignored names still reach the caller's process through super; they only skip the
                // guide message.
                if (PermissionGuide.getInstance().ignoreList.contains(permissionName)) {
                    return;
                }
                // getConfig throws here if init was never called.
                if (PermissionManager.getConfig().isShowIcon()) {
                    Handler handler = PermissionGuide.getInstance().handler;
                    // Clearing everything pending keeps only the latest permission's guide. For
                    // example, two process calls within the default 800 ms deliver only the second
                    // one's message.
                    handler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.what = 1001;
                    Pair<Activity, String> guideMessage = new Pair<>(activity, permissionName);
                    message.obj = guideMessage;
                    handler.sendMessageDelayed(message, PermissionManager.getConfig().getDelayMillis());
                }
            }
        }, arrayList);
    }


    /**
     * 检查权限
     *
     * @param context context
     * @param names   permissions
     * @return true or false
     */
    public static boolean checkPermissions(Context context, String... names) {
        // This check does not require init.
        return PermissionHelper.check(context, names);
    }
}
