/*
 * Shows one phrase per calendar day. A counter kept in DayStore advances by one the first time the
 * screen opens on a new date, and the phrase at that index is fetched from the API. A random
 * picture from the draromex/pic assets folder is shown with it. The phrase can be spoken once or
 * three times: playsLeft counts the remaining plays, and the completion listener restarts the same
 * player until it reaches zero.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import api.ApiService;

import cache.VideoCache;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.databinding.DayActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import data.DayStore;

import http.RetrofitClient;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DayActivity extends BaseActivity {
    private DayActivityBinding binding;

    /**
     * dayIndex is the phrase fetched from the API; playsLeft is how many more times the current
     * audio should play.
     */
    private int dayIndex, playsLeft;
    private MediaPlayer player;
    private final MediaPlayer.OnPreparedListener preparedListener = mediaPlayer -> mediaPlayer.start();
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Each finished play uses one count: with playsLeft 3 it restarts at 2 and at 1 and
            // stops at 0, so the phrase is heard three times.
            --playsLeft;
            if (playsLeft > 0) {
                mediaPlayer.start();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.playOnce.setOnClickListener(this::onPlayOnceClick);
        binding.playThrice.setOnClickListener(this::onPlayThriceClick);

        try {
            // A picture is chosen at random on every open; if the folder is empty or cannot be
            // listed, the image view is left as it is.
            String[] files = getAssets().list("draromex/pic");
            if (files != null && files.length > 0) {
                String picName = files[new Random().nextInt(files.length)];
                Glide.with(this).load("file:///android_asset/draromex/pic/" + picName).into(binding.image);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stored index is advanced only when the calendar date differs from the last stored
        // visit, so reopening on the same day shows the same phrase.
        dayIndex = DayStore.getDayIndex();
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The same Calendar is reused to split the stored time into year, month and day.
        calendar.setTimeInMillis(DayStore.getLastTime());
        int lastYear = calendar.get(Calendar.YEAR);
        int lastMonth = calendar.get(Calendar.MONTH);
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        // All three fields are compared, so the same day in another month or year still counts as
        // a new day. Opening on the 5th after a visit on the 4th with index 6 stores 7 and the new
        // time.
        if (year != lastYear || month != lastMonth || day != lastDay) {
            ++dayIndex;
            DayStore.setDayIndex(dayIndex);
            DayStore.setLastTime(currentTime);
        }

        loadDay();
    }

    private void loadDay() {
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .getDay(dayIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        hideLoading();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            // An empty array means the index is past the last phrase, so the
                            // counter wraps to 1, is stored, and the request is repeated.
                            if (jsonArray.size() == 0) {
                                dayIndex = 1;
                                DayStore.setDayIndex(dayIndex);
                                loadDay();
                            } else {
                                // Only the first element of data is shown.
                                JsonObject jsonObjectData = jsonArray.get(0).getAsJsonObject();
                                String phrase = jsonObjectData.get("content").getAsString();
                                String note = jsonObjectData.get("note").getAsString();
                                binding.textPhrase.setText(phrase);
                                binding.textNote.setText(note);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点击返回
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 点击播放一遍
     */
    private void onPlayOnceClick(View view) {
        // playsLeft is set before playback starts, so the completion listener sees the right count
        // for this tap.
        playsLeft = 1;
        String text = binding.textPhrase.getText().toString();
        // Until a phrase has been loaded the text is empty and the tap does nothing.
        if (!TextUtils.isEmpty(text)) {
            playAudio(text);
        }
    }

    /**
     * 点击播放三遍
     */
    private void onPlayThriceClick(View view) {
        playsLeft = 3;
        String text = binding.textPhrase.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            playAudio(text);
        }
    }

    /**
     * 播放词汇
     */
    private void playAudio(String text) {
        // Releasing the previous player stops a repeat still in progress before the new playback
        // begins.
        if (player != null) {
            player.release();
        }

        player = new MediaPlayer();
        player.setOnPreparedListener(preparedListener);
        // The completion listener restarts this same player while playsLeft is above zero.
        player.setOnCompletionListener(completionListener);
        String url = "https://dict.youdao.com/speech?le=jap&audio=" + Uri.encode(text);
        String playUrl = VideoCache.getInstance(DayActivity.this)
                .getProxy()
                .getProxyUrl(url);
        try {
            player.setDataSource(playUrl);
            player.prepareAsync();
        } catch (IOException e) {
            // If the data source cannot be set, the error is only logged and nothing plays.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Releasing on pause stops playback, including any remaining repeats, when the screen is
        // left.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onPause();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DayActivity.class));
    }

}
