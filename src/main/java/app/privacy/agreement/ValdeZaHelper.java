/*
 * Implements the ValdeZaNavigator contract as a stateless singleton. Counters and the save flag
 * are read from the "battery_save_file_name" remote preference store using SdkFacade's context.
 * Permission requests go through WriteSettingPermissionHelper, and screens are reached through the
 * activity companions' intent builders and start methods. launch requests permission first and
 * opens SaveBatteryActivity only from the success callback.
 */
package app.privacy.agreement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.base.net.SdkFacade;
import app.cache.ipc.RemotePrefs;
import app.prefs.keys.SaveCountKeys;
import app.battery.util.WriteSettingPermissionHelper;

import defPackage.ValdeZaResultActivity;
import defPackage.RequestActivity;
import defPackage.SaveBatteryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Battery save helper.
 */
public final class ValdeZaHelper implements app.sdk.battery.ValdeZaNavigator {

    // 单例实例
    public static final ValdeZaHelper INSTANCE = new ValdeZaHelper();

    /**
     * 继承自接口的定义
     */
    @Override
    public boolean isSaveEnabled() {
        // The key comes from SaveCountKeys, and false is the default passed for a missing value.
        return RemotePrefs.getBoolean(SdkFacade.getContext(), "battery_save_file_name", SaveCountKeys.getOneKeySaveTimeDefault(), false);
    }

    @Override
    public Intent createIntent(Context context) {
        return RequestActivity.companion.createIntent(context);
    }

    @Override
    public void requestSave(Activity context, Function0<Unit> doSuccess, Function0<Unit> doFailure) {
        // The fixed tag "Savepower" is sent as the request source, and both callbacks are
        // forwarded unchanged.
        WriteSettingPermissionHelper.INSTANCE.requestUsagePermission(context, "Savepower", doSuccess, doFailure);
    }

    @Override
    public int getSaveCount() {
        return RemotePrefs.getInt(SdkFacade.getContext(), "battery_save_file_name", SaveCountKeys.getOneKeySaveCount(), 0);
    }

    @Override
    public Intent createResultIntent(Context context) {return ValdeZaResultActivity.companion.createIntent(context);
    }
    @Override
    public void startResultActivity(android.content.Context context, String fromSource, String flag, int saveMode, boolean fromMore, boolean fromSafeModel) {
        ValdeZaResultActivity.companion.start(context, fromSource, flag, saveMode, fromMore, fromSafeModel, 0L);
    }

    @Override
    public boolean isFeatureEnabled() {
        // Here "enabled" means the write-settings permission check passes, not a stored flag.
        return WriteSettingPermissionHelper.INSTANCE.checkWriteSettings(SdkFacade.getContext());
    }

    @Override
    public int getChargeSaveCount() {
        return RemotePrefs.getInt(SdkFacade.getContext(), "battery_save_file_name", SaveCountKeys.getChargeSaveCount(), 0);
    }

    @Override
    public void launch(final Activity context, final String fromSource, final String flag) {
        // flag serves both as the permission request tag and as the start argument, and no failure
        // callback is passed.
        WriteSettingPermissionHelper.INSTANCE.requestUsagePermission(context, flag, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The final parameters are captured so the screen can start once permission
                // succeeds.
                SaveBatteryActivity.Companion.start(context, fromSource, flag);
                return Unit.INSTANCE;
            }
        }, null);
    }
}
