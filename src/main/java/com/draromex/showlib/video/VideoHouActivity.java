/*
 * Watch-later screen: reuses VideoListActivity's list, toolbar and tap handling, and supplies only
 * its title and the houList query, which runs again on every resume.
 */
package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;

import com.chenwei.riyu.R;
import com.draromex.showlib.db.entity.VideoData;

import java.util.List;

import db.VideoDao;

/**
 * Watch later: the videos marked isHou, newest first.
 */
public class VideoHouActivity extends VideoListActivity {

    /**
     * Needs no extras, since the rows come from the database and not from the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoHouActivity.class));
    }

    @Override
    protected int titleRes() {
        return R.string.video_later;
    }

    @Override
    protected List<VideoData> load(VideoDao dao) {
        return dao.houList();
    }
}
