/*
 * Checks that the video screen, opened with "videoId" "2", plays that video's file and that its
 * favourite button adds the video to the favourites screen. The test waits until the favourite
 * button is enabled before it reads the player's path. The database is closed after each test.
 */
package com.draromex.showlib.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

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
public class VideoActivityTest {
    @Rule
    public TestServer server = new TestServer();

    @After
    public void tearDown() throws Exception {
        ErFragmentTest.closeDb();
    }

    @Test
    public void playsTheVideoAndFavouriteAddsItToTheFavourites() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("videoId", "2");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The test treats the button turning enabled as the end of loading; the path is read only
        // after that.
        TestServer.waitFor(() -> activity.findViewById(R.id.shou_button).isEnabled());
        VideoView video = activity.findViewById(R.id.video_view);
        assertEquals("http://127.0.0.1:18080/files/sample.mp4", shadowOf(video).getVideoPath());

        activity.findViewById(R.id.shou_button).performClick();

        // A new favourites screen is built only after the click, so it must list the video that
        // was just added.
        VideoShouActivity shou = Robolectric.setupActivity(VideoShouActivity.class);
        assertEquals(List.of("浊音与半浊音"), ErFragmentTest.titles(shou.findViewById(R.id.rv_video)));
    }
}
