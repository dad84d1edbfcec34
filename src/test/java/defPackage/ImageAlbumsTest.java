package defPackage;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;

import app.clean.group.adapter.PhotoSelectAdapter;
import app.clean.junk.model.JunkNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.util.common.FileSizeFormatKt.formatSize;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.mainScreen;
import static defPackage.ScanFixtures.openTile;
import static defPackage.ScanFixtures.settle;
import static defPackage.ScanFixtures.waitForWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The images tile's similar-photos and dim-photos albums over real photos. Native graphics: the
 * legacy shadows keep no pixels when a bitmap is scaled, so no photo would give a colour histogram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAlbumsTest {
    private Application app;
    private File root;

    /** Two near-identical photos, one different and one nearly black, all under DCIM/Camera. */
    @Test
    public void similarAndDimAlbumsListAndDeleteTheirPhotos() throws Exception {
        app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        root = Environment.getExternalStorageDirectory();
        File a = photo("a.png", 0), b = photo("b.png", 1), other = photo("c.png", 60), dark = photo("d.png", -1);
        ScanFixtures.Images.files = new File[]{a, b, other, dark};
        Robolectric.setupContentProvider(ScanFixtures.Images.class, "media");
        Activity main = mainScreen();
        ActivityController<ScanActivity> scan = openTile(main, R.id.iv_img);

        Map<String, View> rows = new HashMap<>();
        RecyclerView albums = scan.get().findViewById(R.id.pic_result_rv);
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.item_category_tv)).getText().toString(), row);
        }
        assertEquals(3, rows.size());
        assertEquals("占用" + formatSize(a.length() + b.length() + other.length() + dark.length()), size(rows.get("我的相册")));
        assertEquals("占用" + formatSize(a.length() + b.length()), size(rows.get("相似图片")));
        assertEquals("占用" + formatSize(dark.length()), size(rows.get("曝光过度的图片")));

        // One of the two similar photos is tapped and cleaned; the other stays.
        RecyclerView similar = openGrid(rows.get("相似图片"));
        List<JunkNode> photos = ((PhotoSelectAdapter) similar.getAdapter()).getData();
        assertEquals(2, photos.size());
        File chosen = new File(root, "DCIM/Camera/" + photos.get(0).getTitle());
        File kept = chosen.equals(a) ? b : a;
        assertEquals(b.getName().equals(photos.get(0).getTitle()) ? "a.png" : "b.png", photos.get(1).getTitle());
        similar.getChildAt(0).performClick();
        clean(similar);
        assertFalse(chosen.exists());
        assertTrue(kept.exists());

        RecyclerView dim = openGrid(rows.get("曝光过度的图片"));
        assertEquals("d.png", ((PhotoSelectAdapter) dim.getAdapter()).getData().get(0).getTitle());
        dim.getChildAt(0).performClick();
        clean(dim);
        assertFalse(dark.exists());
        assertTrue(kept.exists());
        assertTrue(other.exists());
    }

    private static String size(View row) {
        return ((TextView) row.findViewById(R.id.item_storage_tv)).getText().toString();
    }

    private RecyclerView openGrid(View row) {
        row.findViewById(R.id.item_detail_tv).performClick();
        settle();
        return Robolectric.buildActivity(PhotoCleanActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get().findViewById(R.id.recycler_view);
    }

    private static void clean(RecyclerView grid) throws Exception {
        settle();
        ((View) grid.getParent()).getRootView().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();
        // The delete opens the cleaning screen on its way to the result page.
        assertEquals(CommonCleaningActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A 300x300 PNG: a colour ramp (shift 0 and 1 differ in one blue step), another ramp, or (shift < 0) nearly black. */
    private File photo(String name, int shift) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, shift < 0 ? Color.rgb(10, 10, 12)
                        : shift > 1 ? Color.rgb(255 - y * 200 / 300, 180, x * 200 / 300 + shift)
                        : Color.rgb(x * 255 / 300, y * 255 / 300, 128 + shift));
            }
        }
        File f = new File(root, "DCIM/Camera/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Decoded once here first: the native decoder's one-time set-up, raced by the album threads, can hang the JVM.
        assertEquals(300, BitmapFactory.decodeFile(f.getPath()).getWidth());
        return f;
    }
}
