/*
 * Tests the paged phrase list of ChangDetailActivity and the daily phrase of DayActivity against
 * the server. Each page comes from a request, so paging is checked by waiting for a page's row
 * count and first title. The sound button is checked through a Robolectric MediaPlayer given media
 * info for the URL the row should play. DayStore keeps the day index and the last time across
 * launches, so dayPhrase can start DayActivity repeatedly and see the stored day.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.activity.other.LearnScreensTest.row;
import static com.draromex.education.activity.other.LearnScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenwei.riyu.R;
import com.draromex.education.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import data.DayStore;

@RunWith(RobolectricTestRunner.class)
public class ChangDayTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Checking both the row count and the first title tells page 1 (10 rows) from page 2 (5 rows),
     * and from a list that has not been replaced yet.
     */
    private static void waitForFirstTitle(Activity chang, String title, int count) {
        RecyclerView list = chang.findViewById(R.id.rv_chang);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count
                && title.equals(((TextView) row(chang, R.id.rv_chang, 0).findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void changPagesForwardAndBackNeverBelowOne() {
        Activity chang = Robolectric.buildActivity(ChangDetailActivity.class).setup().get();
        waitForFirstTitle(chang, "こんにちは", 10);
        chang.findViewById(R.id.btn_next).performClick();
        waitForFirstTitle(chang, "学校", 5);
        chang.findViewById(R.id.btn_prev).performClick();
        waitForFirstTitle(chang, "こんにちは", 10);
        // Previous at page 1 stays there: next then shows page 2 again
        chang.findViewById(R.id.btn_prev).performClick();
        chang.findViewById(R.id.btn_next).performClick();
        waitForFirstTitle(chang, "学校", 5);

        String url = "https://dict.youdao.com/speech?le=jap&audio=%E5%AD%A6%E6%A0%A1";
        // Robolectric's MediaPlayer only prepares sources it has media info for; this gives a 1000
        // ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener captures the player the screen makes, since the test has no other
        // reference to it.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        row(chang, R.id.rv_chang, 0).findViewById(R.id.iv_sound).performClick();
        // Playback starts only after the player is prepared, so the test polls isPlaying instead
        // of asserting at once.
        TestServer.waitFor(() -> player[0].isPlaying());
    }

    private static String dayPhrase() {
        Activity day = Robolectric.buildActivity(DayActivity.class).setup().get();
        // The phrase comes from the server, so the view stays empty until the reply arrives.
        TestServer.waitFor(() -> text(day, R.id.tv_phrase).length() > 0);
        return text(day, R.id.tv_phrase);
    }

    @Test
    public void dayAdvancesOncePerDay() {
        assertEquals("今日も一日頑張りましょう。", dayPhrase());
        // A second launch on the same day shows the same phrase and leaves the index at 1.
        assertEquals("今日も一日頑張りましょう。", dayPhrase());
        assertEquals(1, DayStore.getDayIndex());
        // Moving the last time back 24 hours (86,400,000 ms) makes the next launch count as a new
        // day, so the index advances to 2.
        DayStore.setLastTime(System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertEquals("お疲れ様でした。", dayPhrase());
        assertEquals(2, DayStore.getDayIndex());
    }

    @Test
    public void dayWrapsToTheFirstPastTheEnd() {
        // Starting from index 5, the next launch wraps around: it shows the first phrase and
        // stores index 1.
        DayStore.setDayIndex(5);
        assertEquals("今日も一日頑張りましょう。", dayPhrase());
        assertEquals(1, DayStore.getDayIndex());
    }
}
