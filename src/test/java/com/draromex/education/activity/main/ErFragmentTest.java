/*
 * Tests the Er tab of MainActivity against the server's sample data. Categories become tabs and
 * each tab loads its own videos, while a category the server no longer has leaves the list empty.
 * The watch-later menu stores a video only once in the local database, and VideoHouActivity then
 * lists it. openEr opens the tab and waits for the first load, and titles lays the RecyclerView
 * out at a fixed 480×4000 so that its rows are bound as children before their titles are read.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenwei.riyu.R;
import com.draromex.education.TestServer;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.showlib.video.VideoActivity;
import com.draromex.showlib.video.VideoHouActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import db.VideoDbManager;

@RunWith(RobolectricTestRunner.class)
public class ErFragmentTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Set by openEr; tabs() and the click checks read it, so they need openEr to have run first.
     */
    private Activity activity;

    @After
    public void tearDown() throws Exception {
        // Runs after every test so that the next test's new Application does not get a database
        // opened for this one.
        closeDb();
    }

    /** Closes the database singleton, which would outlive this test's app. */
    public static void closeDb() throws Exception {
        // The singleton field is private, so it is reached by reflection; renaming it in
        // VideoDbManager makes this throw NoSuchFieldException.
        Field field = VideoDbManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        VideoDbManager manager = (VideoDbManager) field.get(null);
        // Null when the test never opened the database, and then there is nothing to close or
        // clear.
        if (manager != null) {
            manager.getDatabase().close();
            // Clearing the field makes the next getInstance build a new database.
            field.set(null, null);
        }
    }

    /** The titles of the rows the list shows, laid out on a tall screen. */
    public static List<String> titles(RecyclerView list) {
        // Robolectric does no real layout pass here, so the list is measured and laid out by hand.
        // RecyclerView only creates children for rows that fit, and a 4000 px height leaves room
        // for every row of the sample lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        // Children are read in order from the top, which after a layout from position 0 matches
        // adapter order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private RecyclerView openEr() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.er);
        RecyclerView list = activity.findViewById(R.id.rv_jing);
        // The videos of the first selected tab arrive asynchronously from the server; waiting for
        // a non-empty adapter keeps titles() from reading an empty list.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private TabLayout tabs() {
        return activity.findViewById(R.id.tl_type);
    }

    @Test
    public void categoriesBecomeTabsAndEachTabShowsItsVideos() {
        RecyclerView list = openEr();
        // The tab count and the text of tab 1 mirror the sample categories, and the list first
        // shows the videos of the tab selected when the screen opens.
        assertEquals(4, tabs().getTabCount());
        assertEquals("基础教学", tabs().getTabAt(1).getText());
        assertEquals(List.of("假名书写规则", "长音与促音"), titles(list));

        tabs().getTabAt(1).select();
        // The new tab's videos replace the old ones only after a server round trip, so the test
        // polls instead of asserting at once.
        TestServer.waitFor(() -> titles(list).equals(List.of("五十音图入门", "浊音与半浊音")));

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // The clicked row's video id is passed to VideoActivity as the "videoId" extra; row 0 of
        // this tab is video "1" in the sample data.
        assertEquals("1", started.getStringExtra("videoId"));
    }

    @Test
    public void nonOkAnswerLeavesTheListEmpty() {
        RecyclerView list = openEr();
        // The server refuses a category it no longer has.
        server.api().data().getAsJsonArray("categories").remove(1);
        tabs().getTabAt(1).select();
        // Removing index 1 from the live JSON array takes effect on the next request, so loading
        // that tab gets a non-OK answer and the adapter must end up empty.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void watchLaterStoresTheVideoOnceAndTheListShowsIt() {
        RecyclerView list = openEr();
        // Two passes through the row menu's later button check that adding the same video again
        // does not store a second row.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(0).findViewById(R.id.iv_menu).performClick();
            // Each click on iv_menu shows a new popup window, and the latest one is the popup just
            // opened.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.later_button).performClick();
        }
        List<VideoData> stored = VideoDbManager.getInstance(activity).getDatabase().videoDao().houList();
        assertEquals(1, stored.size());
        // Row 0 of the first tab is video "3", so that is the one stored.
        assertEquals("3", stored.get(0).videoId);

        Activity hou = Robolectric.setupActivity(VideoHouActivity.class);
        RecyclerView houList = hou.findViewById(R.id.rv_video);
        // VideoHouActivity reads the same database, so the stored video shows there by its title.
        assertEquals(List.of("假名书写规则"), titles(houList));
        houList.getChildAt(0).performClick();
        assertEquals("3", shadowOf(hou).getNextStartedActivity().getStringExtra("videoId"));
    }
}
