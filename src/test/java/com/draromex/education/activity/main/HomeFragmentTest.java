/*
 * Tests the Home tab against the progress stored through SettingsUtil. The stage title, the
 * current kana and which of four stage labels is highlighted all follow the saved position. The
 * start button opens LearnActivity, which can advance that position, and each link opens its
 * screen. One ActivityController is shared within a test, and pausing then resuming it makes the
 * fragment read the stored progress again.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chenwei.riyu.R;
import com.draromex.education.TestServer;
import com.draromex.education.activity.other.ChangDetailActivity;
import com.draromex.education.activity.other.DayActivity;
import com.draromex.education.activity.other.LearnActivity;
import com.draromex.education.activity.other.LeiActivity;
import com.draromex.education.activity.other.WushiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import settings.SettingsUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Built but not created, so each test calls setup itself and can store progress beforehand.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    /** The Home tab's view in MainActivity, as the app opens it. */
    private View home() {
        return main.get().getSupportFragmentManager().getFragments().get(0).requireView();
    }

    private String text(int id) {
        return ((TextView) home().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStageAndKanaOfTheStoredPosition() {
        main.setup();
        // Positions at and around stage boundaries: 0 and 45 each start a stage, 70 and 103 both
        // fall in the third, and 104 is past the last entry, so the finished state shows.
        int[] positions = {0, 45, 70, 103, 104};
        String[] titles = {"清音阶段", "浊音阶段", "拗音阶段", "拗音阶段", "学习完成"};
        String[] kana = {"あ", "が", "きゃ", "っ", "完"};
        int[] highlighted = {R.id.tv_index_1, R.id.tv_index_2, R.id.tv_index_3, R.id.tv_index_3, R.id.tv_index_4};
        for (int i = 0; i < positions.length; i++) {
            SettingsUtil.setProgress(positions[i]);
            // Pause and resume make the fragment reread the progress just stored, without
            // rebuilding the activity.
            main.pause().resume();
            assertEquals(titles[i], text(R.id.tv_title));
            assertEquals(kana[i], text(R.id.tv_text));
            assertEquals(0xFFFF5C2D, ((TextView) home().findViewById(highlighted[i])).getCurrentTextColor());
        }
    }

    @Test
    public void learnedInLearnActivityMovesHomeToTheNextStage() {
        SettingsUtil.setProgress(44);
        main.setup();
        // Position 44 is the last entry of the first stage.
        assertEquals("ん", text(R.id.tv_text));

        home().findViewById(R.id.tv_start).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // With no "text" extra, LearnActivity opens at the saved position rather than at a chosen
        // kana.
        assertNull(intent.getStringExtra("text"));
        Activity learn = Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
        learn.findViewById(R.id.tv_learned).performClick();
        // Learning the entry at the saved position saves the next one, so 44 becomes 45 and the
        // screen moves on to it.
        assertEquals(45, SettingsUtil.getProgress());
        assertEquals("が", ((TextView) learn.findViewById(R.id.tv_learn_ping)).getText().toString());

        // Home sees the new progress only when it resumes, as it would after returning from
        // LearnActivity.
        main.pause().resume();
        assertEquals("浊音阶段", text(R.id.tv_title));
        assertEquals("が", text(R.id.tv_text));
    }

    @Test
    public void linksOpenTheLearningScreens() {
        main.setup();
        int[] ids = {R.id.tv_all, R.id.layout_home_1, R.id.layout_home_2, R.id.layout_home_3};
        Class<?>[] screens = {LeiActivity.class, WushiActivity.class, ChangDetailActivity.class, DayActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // getNextStartedActivity removes each intent from the queue, so every click is checked
            // against the activity it alone started.
            home().findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
