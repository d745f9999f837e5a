/*
 * Checks under Robolectric that the video list screen, started with "type" 2, shows the right
 * title and the right rows. Setup returns before the rows arrive, so the test first waits for the
 * adapter to hold at least one item and only then checks the title and the row titles. The
 * database is closed after each test.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenwei.riyu.R;
import com.draromex.education.TestServer;
import com.draromex.education.activity.main.ErFragmentTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShipinActivityTest {
    /**
     * A JUnit rule field, so its setup and teardown wrap every test in this class.
     */
    @Rule
    public TestServer server = new TestServer();

    @After
    public void tearDown() throws Exception {
        // Runs after each test, whether it passed or failed; ErFragmentTest.closeDb holds the
        // cleanup these screen tests share.
        ErFragmentTest.closeDb();
    }

    @Test
    public void typeTwoShowsBasicTeachingAndItsVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipinActivity.class).putExtra("type", 2);
        ShipinActivity activity = Robolectric.buildActivity(ShipinActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_video);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("基础教学", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The expected titles, and their order, come from the server's data for type 2.
        assertEquals(List.of("五十音图入门", "浊音与半浊音"), ErFragmentTest.titles(list));
    }
}
