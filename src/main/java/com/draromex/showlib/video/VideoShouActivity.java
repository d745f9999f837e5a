/*
 * Favourites screen: gives VideoListActivity its title and the shouList query, so rows marked
 * isShou show with the newest shouDate first and are read again on each resume.
 */
package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;

import com.chenwei.riyu.R;
import com.draromex.showlib.db.entity.VideoData;

import java.util.List;

import db.VideoDao;

/**
 * Favourites: the videos marked isShou, newest first.
 */
public class VideoShouActivity extends VideoListActivity {

    /**
     * Starts with no extras, since the rows are read from the database.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoShouActivity.class));
    }

    @Override
    protected int titleRes() {
        return R.string.video_shou_title;
    }

    @Override
    protected List<VideoData> load(VideoDao dao) {
        return dao.shouList();
    }
}
