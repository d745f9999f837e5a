/*
 * Tests the Mine tab and the screens it links to. It covers clearing the cache, the target of each
 * link, the texts of the about, agreement and privacy screens, and the feedback list kept on the
 * server. openMine reaches the tab through the bottom navigation. click returns the intent the
 * activity started, which text then uses to build that screen and read one of its views.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.chenwei.riyu.R;
import com.draromex.education.TestServer;
import com.draromex.showlib.video.VideoHouActivity;
import com.draromex.showlib.video.VideoShouActivity;
import com.draromex.utillib.activity.AboutActivity;
import com.draromex.utillib.activity.ContractActivity;
import com.draromex.utillib.activity.FeedbackListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public TestServer server = new TestServer();

    /** MainActivity with the Mine tab selected, as the user reaches it. */
    private Activity openMine() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.mine);
        // Idling commits the fragment switch so the Mine tab's views are in the activity when the
        // tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the started intent off the queue, so each call sees only the activity its own
        // click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void write(File file, int size) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero because only the file size matters for the freed-size toast.
            out.write(new byte[size]);
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheDirAndToastsTheFreedSize() throws IOException {
        Activity activity = openMine();
        File cache = activity.getCacheDir();
        File folder = new File(cache, "folder");
        // The nested folder checks that clearing also recurses into subfolders and removes them.
        assertTrue(folder.mkdirs());
        write(new File(cache, "a.bin"), 1024);
        write(new File(folder, "b.bin"), 1024);

        activity.findViewById(R.id.tv_clear).performClick();

        // Two 1024-byte files, one of them nested, free 2048 bytes, shown in units of 1024 with
        // two decimals as 2.00KB.
        assertEquals("释放2.00KB", ShadowToast.getTextOfLatestToast());
        // The cache dir itself stays, but everything in it is gone, the subfolder included.
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void eachLinkOpensItsScreen() {
        Activity activity = openMine();
        int[] ids = {R.id.tv_shou, R.id.tv_hou, R.id.tv_feedback, R.id.tv_about, R.id.tv_agreement, R.id.tv_privacy};
        Class<?>[] screens = {VideoShouActivity.class, VideoHouActivity.class, FeedbackListActivity.class,
                AboutActivity.class, ContractActivity.class, ContractActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(activity, ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void aboutAgreementAndPrivacyShowTheirTexts() {
        Activity activity = openMine();
        assertEquals(activity.getString(R.string.app_name), text(AboutActivity.class, click(activity, R.id.tv_about), R.id.tv_name));
        // Each intent chooses the text ContractActivity shows, and that content starts with its
        // own heading.
        assertTrue(text(ContractActivity.class, click(activity, R.id.tv_agreement), R.id.tv_content).startsWith("用户协议"));
        assertTrue(text(ContractActivity.class, click(activity, R.id.tv_privacy), R.id.tv_content).startsWith("隐私政策"));
    }

    /** The text of view id on the screen the intent starts. */
    private static String text(Class<? extends Activity> screen, Intent intent, int id) {
        // Each call builds a new activity from the intent, separate from the Mine screen that
        // started it.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sentFeedbackAppearsInTheListFromTheServer() {
        // Built directly rather than through the Mine tab, so this screen is tested on its own
        // against the server.
        Activity activity = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_feedback);
        TextView input = activity.findViewById(R.id.et_content);

        activity.findViewById(R.id.btn_send).performClick();
        // An empty input sends nothing and only shows this toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        input.setText("希望增加更多听力练习");
        activity.findViewById(R.id.btn_send).performClick();
        // After a send the list is refilled from the server, so the test waits for the new count.
        TestServer.waitFor(() -> list.getCount() == 1);
        // A successful send clears the input.
        assertEquals("", input.getText().toString());

        // The server lists the newest first.
        input.setText("视频能下载吗");
        activity.findViewById(R.id.btn_send).performClick();
        TestServer.waitFor(() -> list.getCount() == 2);
        // The list items are the feedback texts themselves, so position 0 holds the later send.
        assertEquals("视频能下载吗", list.getItemAtPosition(0));
        assertEquals("希望增加更多听力练习", list.getItemAtPosition(1));
    }
}
