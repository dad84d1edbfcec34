package defPackage;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradafen.fjsjercts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import app.clean.model.ScanType;

import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.mainScreen;
import static defPackage.ScanFixtures.settle;
import static defPackage.ScanFixtures.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seven home tiles: each has its own colour and its title, and a tap on the title opens the tile's page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {

    @Test
    public void eachTileShowsItsTitleInItsOwnColourAndATapOnTheTitleOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        ViewGroup home = mainScreen().findViewById(R.id.rl_home);
        Object[][] tiles = {
                {R.id.iv_wx, R.string.cm_main_wechat_title, ScanType.WECHAT},
                {R.id.iv_qq, R.string.cm_main_qq_title, ScanType.QQ},
                {R.id.iv_document, R.string.cm_main_document_title, ScanType.DOCUMENT},
                {R.id.iv_img, R.string.cm_main_clean_image_title, ScanType.IMAGE},
                {R.id.iv_audio, R.string.cm_main_audio_title, ScanType.AUDIO},
                {R.id.iv_save_battery, R.string.cm_main_save_battery_title, SaveBatteryActivity2.class},
                {R.id.iv_battery_monitor, R.string.cm_battery_wp_monitor_save_battery_title, BatteryMonitorActivity2.class}};
        Set<Integer> colours = new HashSet<>();
        for (Object[] tile : tiles) {
            View image = home.findViewById((int) tile[0]);
            colours.add(((ColorDrawable) image.getBackground()).getColor());
            TextView word = titled(home, app.getString((int) tile[1]));
            assertEquals(image.getTop(), word.getTop());

            touch(home, word.getLeft() + word.getWidth() / 2f, word.getTop() + word.getHeight() / 2f);
            settle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            if (tile[2] instanceof ScanType) {
                assertEquals(ScanActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(tile[2], opened.getSerializableExtra("SCAN_TYPE"));
            } else {
                assertEquals(((Class<?>) tile[2]).getName(), opened.getComponent().getClassName());
            }
        }
        assertEquals(tiles.length, colours.size());
    }

    private static TextView titled(ViewGroup home, String title) {
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i) instanceof TextView && title.equals(((TextView) home.getChildAt(i)).getText().toString())) {
                return (TextView) home.getChildAt(i);
            }
        }
        throw new AssertionError("no tile shows " + title);
    }
}
