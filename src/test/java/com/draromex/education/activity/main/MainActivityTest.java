/*
 * Tests MainActivity: the heartbeat timer, the enforced update dialog with its cancel and download
 * paths, tab switching that keeps one fragment per tab across recreation, and pressing back twice
 * to exit. Rx schedulers replaced by a test clock are reset after every test. startWithUpdate adds
 * a version entry to the live server data before the activity starts, so the update dialog the
 * test waits for reflects it.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.chenwei.riyu.R;
import com.draromex.education.TestServer;
import com.draromex.utillib.dialog.VersionDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import appconfig.AppConfig;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @After
    public void resetRx() {
        // Restores the default schedulers; otherwise the TestScheduler from the heartbeat test
        // would keep computation timers frozen in later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    /** MainActivity with an enforced update on the server, once its dialog shows. */
    private MainActivity startWithUpdate() {
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.13");
        // An is_enforce of 1 marks the update as enforced, which is why cancel closes the app in
        // the cancel test.
        version.addProperty("is_enforce", 1);
        version.addProperty("content", "修复问题");
        // The download points at the sample data file, which the server can serve but which is not
        // an app package, so the later install step rejects it.
        version.addProperty("file", "sample-data.json");
        server.api().data().add("version", version);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The dialog shows only after the server answers the version request, so the test polls
        // for it.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        return activity;
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heartbeatReachesTheServerEveryMinute() {
        TestScheduler clock = new TestScheduler();
        // From here on every computation-scheduler timer runs on this clock, which advances only
        // when the test tells it to.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppConfig.statusFlag = 0;
        Robolectric.setupActivity(MainActivity.class);
        TestServer.waitFor(() -> {
            // Each poll moves the clock one minute so the heartbeat interval fires and its request
            // goes out; the wait ends once the server has recorded one.
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            return !server.api().heartbeats().isEmpty();
        });
    }

    @Test
    public void cancelOnEnforcedUpdateFinishes() {
        MainActivity activity = startWithUpdate();
        // Cancel on an enforced update finishes the activity at once, with no server round trip.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmDownloadsAndRefusesAFileNotOfThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = startWithUpdate();
        click(DialogInterface.BUTTON_POSITIVE);
        // FileDownloader starts its service in the app's process; the host creates it.
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric builds the service from the intent the library started, and startCommand
        // runs it so the download actually proceeds.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        // The library hands its callbacks to the main thread with a short delay.
        TestServer.waitFor(() -> {
            // idleFor advances the looper clock 50 ms each round, so callbacks posted with a delay
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return activity.isFinishing();
        });
        // The downloaded file is saved in the cache dir under its name on the server.
        assertTrue(new File(activity.getCacheDir(), "sample-data.json").isFile());
        // The rejected file is reported through this toast text.
        assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());
    }

    /** Selects the tab, then checks that its fragment is the only one shown. */
    private static void selectTab(MainActivity activity, int itemId, Class<?> shown) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(itemId);
        // Tab switching commits fragment transactions on the main looper; idling applies them
        // before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Each fragment the manager holds must be visible exactly when it is of the expected
            // class.
            assertEquals(shown.isInstance(fragment), fragment.isVisible());
        }
    }

    @Test
    public void tabsSwitch() {
        selectTab(Robolectric.setupActivity(MainActivity.class), R.id.er, ErFragment.class);
    }

    @Test
    public void recreatedActivityKeepsOneFragmentPerTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        selectTab(controller.get(), R.id.er, ErFragment.class);
        // Recreation restores the fragments from saved state, and the activity must reuse them
        // rather than add new ones.
        controller.recreate();
        MainActivity activity = controller.get();
        // Three fragments in the content container means one per tab; adding fresh ones on
        // recreate would raise the count.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.layout_content).count());
        selectTab(activity, R.id.er, ErFragment.class);
        // Switching after recreation must also hide the restored Er fragment once Mine shows.
        selectTab(activity, R.id.mine, MineFragment.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first back press only warns; a second one within two seconds finishes the activity.
        activity.onBackPressed();
        assertEquals("再一次则退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
