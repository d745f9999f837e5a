/*
 * Drives SplashActivity through its agreement dialog and network check against the in-process
 * server. Agreeing registers the device and opens MainActivity. Declining twice finishes the
 * activity without any request. An offline start waits for a connectivity broadcast and then
 * starts up exactly once. Each test builds the activity itself, so the state set before
 * setupActivity (AppConfig.userId, the agreed flag, the active network) decides which path
 * onCreate takes.
 */
package com.draromex.education.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.draromex.education.TestServer;
import com.draromex.education.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appconfig.AppConfig;
import device.DeviceUtil;
import settings.SettingsUtil;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Clicks a button on the latest AlertDialog, then idles the main looper so the work the click
     * posts has run before the caller asserts.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeRegistersAndOpensMain() {
        // Cleared so the assertion below proves the id came from registration, not from a value
        // left over in this JVM by an earlier test.
        AppConfig.userId = null;
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        click(DialogInterface.BUTTON_POSITIVE);
        TestServer.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server keeps devices keyed by device id; the id it assigned to this device must be
        // the one the app saved as its user id.
        assertEquals(server.api().devices().get(DeviceUtil.getDeviceId()).get("id").getAsString(), AppConfig.userId);
        assertTrue(SettingsUtil.isAgreed());
    }

    @Test
    public void disagreeThenExitFinishes() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        click(DialogInterface.BUTTON_NEGATIVE);
        // Both clicks go to whichever AlertDialog is latest at that moment, so the second one acts
        // on the dialog the first click left showing.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // An empty device map shows that declining sent no registration to the server.
        assertTrue(server.api().devices().isEmpty());
    }

    @Test
    public void offlineWaitsForTheNetworkThenRunsOnce() {
        SettingsUtil.setAgreed(true);
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(manager);
        // The default active network is kept so it can be restored after the offline start.
        NetworkInfo online = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("网络不可用，请先连接网络！", ShadowToast.getTextOfLatestToast());
        network.setActiveNetworkInfo(online);
        // Two broadcasts are sent, so the single startup counted below shows the screen acts only
        // once on the network coming back.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.waitFor(activity::isFinishing);
        assertEquals(1, server.api().startups().size());
    }
}
