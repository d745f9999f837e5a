/*
 * Shows one kana entry at a time from the list built by WushiData.createData, with a horizontal
 * strip of all entries, and plays the entry's pronunciation through a MediaPlayer fed by the
 * VideoCache proxy. The saved progress index from SettingsUtil controls three things. It decides
 * which strip item is highlighted. At the progress index, the learned button advances progress by
 * one. Before that index the button only moves to the next entry, and past it the button is
 * hidden. The playCount field is shared between the play buttons, which set it, and the completion
 * listener, which counts it down to replay.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenwei.riyu.R;
import com.draromex.education.data.WushiData;
import com.draromex.education.databinding.LearnActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.io.IOException;
import java.util.List;

import ad.AdManager;
import cache.VideoCache;
import settings.SettingsUtil;

/**
 * Steps through the entries of WushiData.createData one at a time. It plays each entry's
 * pronunciation and moves the saved learning position forward by at most one step per
 * confirmation.
 */
public class LearnActivity extends BaseActivity {

    private LearnActivityBinding binding;

    private List<WushiData> dataList;
    private BaseQuickAdapter<WushiData, BaseViewHolder> adapter;
    private MediaPlayer mediaPlayer;
    /**
     * Remaining plays for the current clip. It is set by playOnce or playRepeat and decremented on
     * each completion.
     */
    private int playCount;
    /**
     * Playback starts only once the asynchronous preparation begun in playAudio has finished.
     */
    private final MediaPlayer.OnPreparedListener onPreparedListener = MediaPlayer::start;
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // -1
            playCount--;
            // Replays until the count runs out. For playRepeat, 3 becomes 2 and replays, 2 becomes
            // 1 and replays, and 1 becomes 0 and stops, so the clip plays three times. For
            // playOnce, 1 becomes 0 after the first play.
            if (playCount > 0) {
                mediaPlayer.start();
            }
        }
    };

    /**
     * Renders the entry at position in the main card and binds the play and learned buttons to it.
     * An index at or past the list size shows the completion view instead. It is called for the
     * start entry, for strip taps and from both learned-button handlers.
     */
    private void showItem(int position) {
        binding.recyclerView.scrollToPosition(position);
        if (position <= dataList.size() - 1) {
            WushiData data = dataList.get(position);
            // An entry with a picture for this form shows the asset image and blanks the text.
            // Otherwise the text is shown and any image left from the previous entry is cleared;
            // the second form below follows the same rule.
            if (TextUtils.isEmpty(data.pingpic)) {
                binding.textPing.setText(data.ping);
                binding.imagePing.setImageBitmap(null);
            } else {
                binding.textPing.setText("");
                Glide.with(LearnActivity.this)
                        .asBitmap()
                        .load("file:///android_asset/draromex/" + data.pingpic)
                        .into(binding.imagePing);
            }
            if (TextUtils.isEmpty(data.pianpic)) {
                binding.textPian.setText(data.pian);
                binding.imagePian.setImageBitmap(null);
            } else {
                binding.textPian.setText("");
                Glide.with(LearnActivity.this)
                        .asBitmap()
                        .load("file:///android_asset/draromex/" + data.pianpic)
                        .into(binding.imagePian);
            }
            binding.textYin.setText("-  " + data.yin + "  -");
            binding.playOnce.setVisibility(View.VISIBLE);
            // Listeners are rebound on each call so they capture the entry now shown.
            binding.playOnce.setOnClickListener(v -> playOnce(data, v));
            binding.playThrice.setVisibility(View.VISIBLE);
            binding.playThrice.setOnClickListener(v -> playRepeat(data, v));
            // Progress is read again on each call, so the button reflects what markLearnedAndNext
            // last saved.
            if (position < SettingsUtil.getProgress()) {
                // 当前位置小于已学习位置，此时任务完成按钮为已学会
                binding.textLearned.setVisibility(View.VISIBLE);
                binding.textLearned.setText("已学会");
                binding.textLearned.setOnClickListener(v -> showNextItem(position, v));
            } else if (position == SettingsUtil.getProgress()) {
                // 当前位置等于已学习位置
                binding.textLearned.setVisibility(View.VISIBLE);
                binding.textLearned.setText("已学会");
                binding.textLearned.setOnClickListener(v -> markLearnedAndNext(position, v));
            } else {
                // 当前位置大于已学习位置，未学到的单词，任务完成按钮不可见
                binding.textLearned.setVisibility(View.GONE);
            }
        } else {
            // Completion view: the glyph slots show text only, and every button is hidden so
            // nothing can be played or marked.
            binding.textPing.setText("完");
            binding.imagePing.setImageBitmap(null);
            binding.textPian.setText("成");
            binding.imagePian.setImageBitmap(null);
            binding.textYin.setText("");
            binding.playOnce.setVisibility(View.GONE);
            binding.playThrice.setVisibility(View.GONE);
            binding.textLearned.setVisibility(View.GONE);
        }
    }

    /**
     * playOnce and playRepeat differ only in the count the completion listener works down. Both
     * request audio for the entry's ping text.
     */
    private void playOnce(WushiData data, View v) {
        playCount = 1;
        playAudio(data.ping);
    }

    private void playRepeat(WushiData data, View v) {
        playCount = 3;
        playAudio(data.ping);
    }

    private void showNextItem(int position, View v) {
        showItem(position + 1);
    }

    /**
     * Advances saved progress by exactly one, re-binds the strip, then shows the new entry. For
     * example, with 10 entries and progress 4, confirming entry 4 stores 5 and shows entry 5. At
     * entry 9, the last one, progress is left unchanged and a toast is shown instead.
     */
    private void markLearnedAndNext(int position, View v) {
        if (position < dataList.size() - 1) {
            int nextPosition = position + 1;
            SettingsUtil.setProgress(nextPosition);
            // The strip's highlight is computed from saved progress at bind time, so it only moves
            // after this refresh.
            adapter.notifyDataSetChanged();
            showItem(nextPosition);
        } else {
            showToast("已全部学会！");
        }
    }

    private void goBack(View v) {
        onBackPressed();
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // 此时，位置跳转
        showItem(position);
    }

    /**
     * Releases any previous player first so two clips never overlap. It then builds the speech
     * request from the text, routes it through the VideoCache proxy and prepares asynchronously,
     * and onPreparedListener starts playback. If setting the source throws, the error is only
     * logged and nothing plays.
     */
    private void playAudio(String text) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        String url = "https://dict.youdao.com/speech?le=jap&audio=" + text;
        String proxyUrl = VideoCache.getInstance(this).getProxy().getProxyUrl(url);
        try {
            mediaPlayer.setDataSource(proxyUrl);
            // 准备
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing an entry text opens that entry; null or empty text opens the entry at saved
     * progress.
     */
    public static void start(Context context, String text) {
        Intent intent = new Intent(context, LearnActivity.class);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LearnActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::goBack);

        dataList = WushiData.createData(LearnActivity.this);

        // The strip adapter holds the same dataList that showItem indexes, so strip positions and
        // card positions are the same indices.
        adapter = new BaseQuickAdapter<WushiData, BaseViewHolder>(R.layout.learn_item, dataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, WushiData data) {
                final TextView textPing = holder.getView(R.id.tv_ping);
                final TextView textYin = holder.getView(R.id.tv_yin);
                final AppCompatImageView ivTag = holder.getView(R.id.iv_tag);

                textPing.setText(data.ping);
                textYin.setText(data.yin);
                // Highlights the strip item whose position equals saved progress.
                if (holder.getAdapterPosition() == SettingsUtil.getProgress()) {
                    // 已学位置为红色
                    textPing.setTextColor(Color.parseColor("#FF5C2D"));
                    textYin.setTextColor(Color.parseColor("#FF5C2D"));
                    ivTag.setVisibility(View.VISIBLE);
                } else {
                    // 非已学位置为黑色
                    textPing.setTextColor(Color.parseColor("#1A1A1A"));
                    textYin.setTextColor(Color.parseColor("#AEAEAE"));
                    ivTag.setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(LearnActivity.this, LinearLayoutManager.HORIZONTAL, false));

        // A non-empty text shows the first entry whose ping equals it. If none matches, showItem
        // is never called and the card keeps its layout defaults.
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            // 此时根据text定位
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).ping.equals(text)) {
                    showItem(i);
                    break;
                }
            }
        } else {
            showItem(SettingsUtil.getProgress());
        }

        // Requests an interstitial with callbacks that take no action.
        AdManager.getInstance().showInterstitialAd(this, 1, new AdManager.AdCallback() {
            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdShow() {

            }
        });
    }

    @Override
    protected void onPause() {
        // Releasing and clearing the player when the screen leaves the foreground stops playback,
        // and the null check in playAudio then skips a second release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }
}
