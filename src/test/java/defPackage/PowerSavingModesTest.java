package defPackage;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loper7.date_time_picker.DateTimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import app.battery.PowerReceiver;
import app.power.core.settings.ActionInvoker;
import app.sdk.battery.StatusProvider;
import trade.battery.matrices.powersavingmode.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Power-saving modes: the smart switches, the low-battery and timed rules, applying a preset. */
@RunWith(RobolectricTestRunner.class)
public class PowerSavingModesTest {

    @Test
    public void lowBatteryRuleIsSavedFromTheSmartPageAndShownAgain() {
        ActivityController<PowerSavingModeActivity> page = powerSavingPage();
        Activity smart = page.get();
        tap(smart, R.id.tv_smart_saving_mode);
        assertEquals("未开启", text(smart, R.id.tv_low_open));

        ActivityController<PowerSavingModeActivity2> low = open(PowerSavingModeActivity2.class, smart, R.id.item_low);
        ((SeekBar) low.get().findViewById(R.id.low_seek_bar)).setProgress(20);
        assertEquals("30%", text(low.get(), R.id.tv_progress_num));
        tap(low.get(), R.id.tv_resume_setting);
        pickMode(2);
        assertEquals("睡眠模式", text(low.get(), R.id.tv_resume_setting));
        tap(low.get(), R.id.tv_btn_save);
        assertTrue(low.get().isFinishing());

        page.pause().resume();
        assertEquals("开启", text(smart, R.id.tv_low_open));
        assertEquals("电量低于30%时切换为智能省电模式", text(smart, R.id.tv_low_desc));
        Activity again = Robolectric.buildActivity(PowerSavingModeActivity2.class).setup().get();
        assertEquals(20, ((SeekBar) again.findViewById(R.id.low_seek_bar)).getProgress());
        assertEquals("睡眠模式", text(again, R.id.tv_resume_setting));
    }

    @Test
    public void timedRuleKeepsItsWindowAndRefusesAnEndBeforeTheStart() {
        ActivityController<PowerSavingModeActivity> page = powerSavingPage();
        Activity smart = page.get();
        tap(smart, R.id.tv_smart_saving_mode);
        ActivityController<SuperStandbyModeActivity> timed = open(SuperStandbyModeActivity.class, smart, R.id.item_time);

        setTime(timed.get(), R.id.picker_start, 22);
        setTime(timed.get(), R.id.picker_end, 8);
        tap(timed.get(), R.id.tv_btn_save);
        assertEquals("结束的时间不能早于开始的时间", ShadowToast.getTextOfLatestToast());
        assertEquals("未开启", text(smart, R.id.tv_time_open));

        setTime(timed.get(), R.id.picker_start, 8);
        setTime(timed.get(), R.id.picker_end, 22);
        tap(timed.get(), R.id.tv_btn_save);
        assertTrue(timed.get().isFinishing());
        page.pause().resume();
        assertEquals("开启", text(smart, R.id.tv_time_open));
        assertEquals("从08:00到22:00切换为超长待机模式", text(smart, R.id.tv_time_desc));
    }

    @Test
    public void agreeingToAPresetChangesTheSystemSettingsItNames() {
        Activity page = powerSavingPage().get();
        AppOpsManager ops = (AppOpsManager) page.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), page.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ContentResolver settings = page.getContentResolver();

        tap(page, R.id.cl_smart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("智能省电模式", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_agree).performClick();
        settle();

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_use_smart).getVisibility());
        assertEquals(127, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(30000, Settings.System.getInt(settings, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(0, Settings.System.getInt(settings, Settings.System.ACCELEROMETER_ROTATION, -1));
        assertEquals(0, Settings.System.getInt(settings, Settings.System.HAPTIC_FEEDBACK_ENABLED, -1));
    }

    @Test
    public void whileTheLowBatteryPageIsOpenALowLevelAppliesThePickedMode() throws Exception {
        Activity page = powerSavingPage().get();
        AppOpsManager ops = (AppOpsManager) page.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), page.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof PowerReceiver); i++) {
            Thread.sleep(25);
        }
        Activity low = Robolectric.buildActivity(PowerSavingModeActivity2.class).setup().get();
        tap(low, R.id.tv_btn_save);
        low = Robolectric.buildActivity(PowerSavingModeActivity2.class).setup().get();
        tap(low, R.id.tv_low_power_setting);
        pickMode(2);

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100));
        settle();
        assertEquals(76, Settings.System.getInt(page.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(15000, Settings.System.getInt(page.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_use_sleep).getVisibility());
    }

    /** From the start to the power-saving page, the way the paid home's power-saving tile opens it. */
    private static ActivityController<PowerSavingModeActivity> powerSavingPage() {
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.bradafen.fjsjercts.R.id.cz).performClick();
        settle();
        new ActionInvoker(StatusProvider.INSTANCE.get()).invoke();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !PowerSavingModeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(PowerSavingModeActivity.class, next).setup();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Activity from, int entry) {
        tap(from, entry);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static void pickMode(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_mode);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).findViewById(R.id.rb_setting_select).performClick();
        dialog.findViewById(R.id.tv_btn_save).performClick();
        settle();
    }

    private static void setTime(Activity activity, int picker, int hour) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        ((DateTimePicker) activity.findViewById(picker)).setDefaultMillisecond(time.getTimeInMillis());
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
