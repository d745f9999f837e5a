/*
 * start passes the video id in an intent extra. onCreate wires the views, shows the loading state
 * and requests the video. showVideo then fills in the title and starts playback on the main
 * thread. addToFavourites reads the video field, so it relies on showVideo having succeeded first.
 */
package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.chenwei.riyu.R;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonObject;

import api.ApiService;
import db.VideoDao;
import db.VideoDbManager;
import http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Plays one video: its details come from the server and its url plays in a VideoView. The
 * favourite button, enabled once the details are in, marks the video in the database.
 */
public class VideoActivity extends BaseActivity {
    private static final String EXTRA_ID = "videoId";

    private VideoView videoView;
    private TextView favouriteButton;
    /**
     * Assigned only by a successful showVideo and null until then.
     */
    private JsonObject video;

    public static void start(Context context, String videoId) {
        context.startActivity(new Intent(context, VideoActivity.class).putExtra(EXTRA_ID, videoId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        videoView = findViewById(R.id.video_view);
        favouriteButton = findViewById(R.id.shou_button);
        favouriteButton.setOnClickListener(v -> addToFavourites());

        showLoading();
        // The subscription is kept in the base class's compositeDisposable.
        compositeDisposable.add(RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .getVideo(getIntent().getStringExtra(EXTRA_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showVideo, e -> {
                    hideLoading();
                    showToast(getString(R.string.video_net_error));
                }));
    }

    private void showVideo(JsonObject jsonObject) {
        hideLoading();
        // A 200 reply whose data is not an object, such as null or an array, is treated as missing
        // as well.
        if (jsonObject.get("code").getAsInt() != 200 || !jsonObject.get("data").isJsonObject()) {
            showToast(getString(R.string.video_missing));
            return;
        }
        video = jsonObject.getAsJsonObject("data");
        ((TextView) findViewById(R.id.tv_title)).setText(video.get("title").getAsString());
        // Enabled here, once video holds the fields that addToFavourites reads.
        favouriteButton.setEnabled(true);
        videoView.setVideoPath(video.get("url").getAsString());
        videoView.start();
    }

    /**
     * Marks the video as a favourite now, keeping a stored row (and its watch-later mark).
     */
    private void addToFavourites() {
        VideoDao dao = VideoDbManager.getInstance(this).getDatabase().videoDao();
        String id = video.get("id").getAsString();
        // A new row copies title, cover and view from the reply, and its watch-later fields keep
        // their zero defaults.
        VideoData data = dao.query(id);
        if (data == null) {
            data = new VideoData();
            data.videoId = id;
            data.title = video.get("title").getAsString();
            data.cover = video.get("cover").getAsString();
            data.view = video.get("view").getAsString();
        }
        data.isShou = 1;
        // Overwritten on every tap, so the stored date is always the latest tap.
        data.shouDate = System.currentTimeMillis();
        dao.insert(data);
        showToast(getString(R.string.video_shou_done));
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the base teardown so the VideoView lets go of its media player.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
