/*
 * Tests the kana screens without the TestServer rule: LeiActivity's category tabs, LearnActivity's
 * learned and play buttons against stored progress, and WushiActivity's cell dialog. LearnActivity
 * takes an optional "text" extra naming the kana to show; without it the screen opens at the saved
 * progress. text and row are package-visible helpers, and row idles the main looper first so the
 * RecyclerView has bound the requested position.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenwei.riyu.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import settings.SettingsUtil;

@RunWith(RobolectricTestRunner.class)
public class LearnScreensTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row position of a list, laid out as the screen shows it. */
    static View row(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // then this line throws.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity learn(String kana) {
        Intent intent = new Intent().putExtra("text", kana);
        return Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
    }

    @Test
    public void leiSecondTabListsDakuonAndStartOpensLearnOnThatKana() {
        // Tab 1 is the second category; its list has 25 dakuon entries, with ぎ at position 1.
        Activity lei = Robolectric.buildActivity(LeiActivity.class).setup().get();
        ((TabLayout) lei.findViewById(R.id.tl_lei)).getTabAt(1).select();
        View row = row(lei, R.id.rv_lei, 1);
        assertEquals(25, ((RecyclerView) lei.findViewById(R.id.rv_lei)).getAdapter().getItemCount());
        assertEquals("ぎ", ((TextView) row.findViewById(R.id.tv_ping)).getText().toString());

        // The start button puts the row's kana into the intent that opens LearnActivity.
        row.findViewById(R.id.tv_start).performClick();
        Intent intent = shadowOf(lei).getNextStartedActivity();
        Activity learn = Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
        assertEquals("ぎ", text(learn, R.id.tv_learn_ping));
        // The learn screen shows both the hiragana and the katakana of the chosen kana.
        assertEquals("ギ", text(learn, R.id.tv_learn_pian));
        // Past the saved position (0): not learnable yet
        assertEquals(View.GONE, learn.findViewById(R.id.tv_learned).getVisibility());
    }

    @Test
    public void learnedOnAnEarlierEntryStepsOnWithoutSaving() {
        // Progress 10 is past あ, so learning あ only moves the screen to the next entry.
        SettingsUtil.setProgress(10);
        Activity learn = learn("あ");
        learn.findViewById(R.id.tv_learned).performClick();
        assertEquals("い", text(learn, R.id.tv_learn_ping));
        // Progress stays at 10, because learning an entry before the saved position saves nothing.
        assertEquals(10, SettingsUtil.getProgress());
    }

    @Test
    public void learnedOnTheLastEntryOnlyToasts() {
        SettingsUtil.setProgress(103);
        // A null "text" extra makes the screen open at progress 103, the last entry.
        Activity learn = learn(null);
        assertEquals("っ", text(learn, R.id.tv_learn_ping));
        learn.findViewById(R.id.tv_learned).performClick();
        assertEquals("已全部学会！", ShadowToast.getTextOfLatestToast());
        assertEquals(103, SettingsUtil.getProgress());
    }

    @Test
    public void playThreeTimesPlaysTheClipThreeTimes() {
        // The clip URL is built from the kana, and ShadowMediaPlayer needs media info for exactly
        // this source or preparing fails.
        String url = "https://dict.youdao.com/speech?le=jap&audio=か";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        int[] completions = new int[1];

        Activity learn = learn("か");
        // The thrice button starts the clip and, through its completion listener, replays it until
        // it has played three times.
        learn.findViewById(R.id.btn_thrice).performClick();
        // Counts the screen's completions; the screen restarts the clip from its own listener
        MediaPlayer.OnCompletionListener screen = shadowOf(player[0]).getOnCompletionListener();
        player[0].setOnCompletionListener(mp -> {
            completions[0]++;
            screen.onCompletion(mp);
        });
        // Ten seconds of looper time is far more than three 1000 ms plays, so a fourth replay
        // would show up in the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, completions[0]);
        // After the third completion the player is left completed, not started again.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player[0]).getState());
    }

    @Test
    public void wushiCellOpensTheDialogForItsKana() {
        Activity wushi = Robolectric.buildActivity(WushiActivity.class).setup().get();
        assertEquals("清音", text(wushi, R.id.tv_header));
        // Position 5 of the fifty-sounds grid holds か, and clicking that cell opens a dialog
        // showing the same kana.
        row(wushi, R.id.rv_wushi, 5).performClick();
        TextView ping = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ping);
        assertEquals("か", ping.getText().toString());
    }
}
