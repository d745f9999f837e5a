/*
 * Shows one list, id "637", from the API ten items per page, with previous and next buttons that
 * change the page and reload. Each row shows a title, the author with the description, and the
 * content. Tapping a row's sound icon speaks the title through a MediaPlayer that reads from the
 * URL returned by VideoCache's proxy. Only one player is kept: each new sound releases the old
 * player, and onPause releases the current one.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import cache.VideoCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenwei.riyu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.databinding.ChangDetailActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import data.ChangItem;

import http.RetrofitClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangDetailActivity extends BaseActivity {

    private ChangDetailActivityBinding binding;

    private BaseQuickAdapter<ChangItem, BaseViewHolder> adapter;

    /**
     * Page number starting at 1; the previous button never goes below 1, while next increases it
     * with no upper limit.
     */
    private int page;

    private MediaPlayer player;
    /**
     * Shared by every player created in playSound, so audio starts as soon as asynchronous
     * preparation ends.
     */
    private final MediaPlayer.OnPreparedListener preparedListener = mediaPlayer -> mediaPlayer.start();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChangDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        adapter = new BaseQuickAdapter<ChangItem, BaseViewHolder>(R.layout.chang_detail_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ChangItem item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_yin, item.author + "  " + item.description);
                helper.setText(R.id.tv_li, item.content);
            }
        };
        // The sound icon must be registered as a child click view for taps on it to reach
        // onItemSoundClick.
        adapter.addChildClickViewIds(R.id.iv_sound);

        adapter.setOnItemChildClickListener(this::onItemSoundClick);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 10 dp converted to pixels, used both above the first row and below every row.
        final int spacing = Utils.dp2px(this, 10.0f);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The first row gets spacing above and below, later rows only below, so the list
                // starts with one gap and neighbouring rows are exactly one gap apart.
                if (position == 0) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        page = 1;

        binding.prevButton.setOnClickListener(this::onPrevPageClick);
        binding.nextButton.setOnClickListener(this::onNextPageClick);

        loadDetails();
    }

    private void loadDetails() {
        // Requests list "637", ten items, for the current page; each page change issues a new
        // request.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .getList("637", 10, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                        // Loading is shown when the request starts and hidden in either onNext or
                        // onError.
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        hideLoading();
                        int code = jsonObject.get("code").getAsInt();
                        List<ChangItem> data = new ArrayList<>();
                        // A code other than 200 leaves data empty, so the previous page is cleared
                        // rather than kept.
                        if (code == 200) {
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject object = jsonArray.get(i).getAsJsonObject();
                                ChangItem item = new ChangItem();
                                item.title = object.get("title").getAsString();
                                item.description = object.get("description").getAsString();
                                item.author = object.get("author").getAsString();
                                item.content = object.get("content").getAsString();
                                data.add(item);
                            }
                        }
                        // setList replaces the rows, so each page is shown alone and never
                        // appended to the last one.
                        adapter.setList(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        // On a network error the current rows stay and only a toast is shown; the
                        // page number has already changed.
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Reads the title from the activity's adapter field for the tapped position and speaks it.
     */
    private void onItemSoundClick(BaseQuickAdapter adapter, View view, int position) {
        playSound(this.adapter.getItem(position).title);
    }

    private void onPrevPageClick(View view) {
        // On page 1 the tap does nothing and no request is sent.
        if (page > 1) {
            --page;
            loadDetails();
        }
    }

    private void onNextPageClick(View view) {
        // The page is advanced before loading, so a page with no items shows an empty list.
        ++page;
        loadDetails();
    }

    private void playSound(String text) {
        // The earlier player is released first, so a new tap stops any sound still playing.
        if (player != null) {
            player.release();
        }

        player = new MediaPlayer();
        player.setOnPreparedListener(preparedListener);
        // The title is encoded into the query, so spaces and reserved characters stay in it.
        String url = "https://dict.youdao.com/speech?le=jap&audio=" + Uri.encode(text);
        // The player is given the proxy's URL for the speech request rather than the remote URL
        // itself.
        String playUrl = VideoCache.getInstance(ChangDetailActivity.this)
                .getProxy()
                .getProxyUrl(url);
        try {
            player.setDataSource(playUrl);
            player.prepareAsync();
        } catch (IOException e) {
            // If the data source cannot be set, the error is only logged and no sound plays.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Releasing on pause stops the audio when the screen is left; the next tap creates a new
        // player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onPause();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangDetailActivity.class));
    }

}
