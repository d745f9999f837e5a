/*
 * Fetches the videos of one category from ApiService on an IO thread and hands them, on the main
 * thread, to a SimpleVideoNativeAdAdapter. Feed ads loaded through AdManager are passed to the
 * same adapter when they arrive. The intent extra type picks the title and category string before
 * either load starts. Tapping a row opens VideoActivity, and its menu icon opens a popup whose
 * button stores the video in the local VideoDao as a watch-later record. onDestroy frees the
 * adapter and each loaded ad.
 */
package com.draromex.education.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chenwei.riyu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.databinding.ShipinActivityBinding;
import com.draromex.showlib.databinding.VideoItemPopupBinding;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.showlib.video.VideoActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.ad.SimpleVideoNativeAdAdapter;
import com.draromex.utillib.entity.Type1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ad.AdManager;
import db.VideoDao;
import db.VideoDbManager;
import api.ApiService;
import http.RetrofitClient;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.Utils;

/**
 * Lists the videos of one category from ApiService, mixed with feed ads. The intent extra "type"
 * picks the title and the category.
 */
public class ShipinActivity extends BaseActivity {
    private ShipinActivityBinding binding;

    private int type;
    /**
     * Category value sent to getVideos; it stays null when type matches no case.
     */
    private String category;// 分类

    /**
     * Built in onCreate from the class name and used both to load ads and by the adapter.
     */
    private String adPlacementKey;// 广告位ID
    /**
     * Kept only so onDestroy can destroy each ad.
     */
    private List<TTFeedAd> adFeeds;
    private SimpleVideoNativeAdAdapter adapter;

    private VideoDao videoDao;

    private void loadVideos() {
        RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class)
                .getVideos(category, "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        // A response with a code other than 200 still reaches setVideoList with an
                        // empty list, so the shown list is replaced either way. Each data item
                        // must carry all seven string fields read below.
                        hideLoading();
                        int code = jsonObject.get("code").getAsInt();
                        List<Type1> list = new ArrayList<>();
                        if (code == 200) {
                            JsonArray result = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < result.size(); i++) {
                                JsonObject data = result.get(i).getAsJsonObject();
                                Type1 video = new Type1();
                                video.id = data.get("id").getAsString();
                                video.title = data.get("title").getAsString();
                                video.type = data.get("type").getAsString();
                                video.cover = data.get("cover").getAsString();
                                video.description = data.get("description").getAsString();
                                video.author = data.get("author").getAsString();
                                video.view = data.get("view").getAsString();
                                list.add(video);
                            }
                        }
                        adapter.setVideoList(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // After a failed request the list is left as it was and only a toast is
                        // shown.
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void goBack(View v) {
        onBackPressed();

    }

    /**
     * Reuses the stored record for this id when one exists, so only its watch-later flag and
     * timestamp change. Otherwise a new record is filled from the list item. The popup is
     * dismissed after the insert.
     */
    private void addToWatchLater(Type1 video, PopupWindow menuWindow, View v) {
        VideoData entity = videoDao.query(video.id);
        if (entity == null) {
            entity = new VideoData();
            entity.videoId = video.id;
            entity.title = video.title;
            entity.cover = video.cover;
            entity.view = video.view;
        }
        entity.isHou = 1;
        entity.houDate = Calendar.getInstance().getTimeInMillis();

        videoDao.insert(entity);
        showToast("添加至稍后看！");
        menuWindow.dismiss();
    }

    private void onItemAction(View v) {
        // Relies on the adapter having set the row's Type1 item as the view tag.
        Type1 video = (Type1) v.getTag();
        if (v.getId() == R.id.layout_item) {
            // 跳到播放页
            VideoActivity.start(ShipinActivity.this, video.id);
        } else if (v.getId() == R.id.iv_menu) {
            VideoItemPopupBinding bindPop = VideoItemPopupBinding.inflate(getLayoutInflater());
            final PopupWindow menuWindow = new PopupWindow(bindPop.getRoot(),
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable lets the popup take input and receive touches
            // outside its bounds.
            menuWindow.setFocusable(true);
            menuWindow.setOutsideTouchable(true);

            // The popup is anchored under the menu icon and shifted up by 10dp.
            int y = Utils.dp2px(ShipinActivity.this, 10);
            menuWindow.showAsDropDown(v, 0, -y);

            bindPop.laterButton.setOnClickListener(vv -> {
                addToWatchLater(video, menuWindow, vv);
            });
        }
    }

    private void onAdsLoaded(List<TTFeedAd> ads) {
        adFeeds = ads;
        adapter.setAds(ads);
    }

    /**
     * Requests feed ads as wide as the screen, with height 0, for the placement key; onAdsLoaded
     * receives the result.
     */
    private void loadAds() {
        int width = Utils.getScreenWidth(ShipinActivity.this);
        int height = 0;
        AdManager.getInstance().loadFeedAds(ShipinActivity.this, width, height, adPlacementKey, this::onAdsLoaded);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShipinActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::goBack);

        videoDao = VideoDbManager.getInstance(this).getDatabase().videoDao();

        // The field type comes from saved state when that is present and non-zero, otherwise from
        // the intent. The switch below reads the intent extra into its own local variable, so the
        // title and category always follow the intent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
        // 对象为0时，才执行
        if (type == 0) {
            type = getIntent().getIntExtra("type", 0);
        }

        int type = getIntent().getIntExtra("type", 0);

        switch (type) {
            case 1:
                binding.textTitle.setText("基础规则");
                category = "441";
                break;
            case 2:
                binding.textTitle.setText("基础教学");
                category = "426";
                break;
            case 3:
                binding.textTitle.setText("进阶技巧");
                category = "427";
                break;
            case 4:
                binding.textTitle.setText("杆法技巧");
                category = "442";
                break;
            // Any other value, including the default 0, leaves the title as laid out and category
            // null.
            default:
                break;
        }

        adPlacementKey = ShipinActivity.class.getSimpleName() + "-xxl";

        // Both loads start only after this adapter exists, since their results are written into
        // it.
        adapter = new SimpleVideoNativeAdAdapter(ShipinActivity.this, adPlacementKey, this::onItemAction);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ShipinActivity.this));

        loadVideos();
        // 广告

        loadAds();

    }

    @Override
    protected void onDestroy() {
        // Each loaded ad is destroyed and the list cleared. A null list means no ads arrived, so
        // there is nothing to free.
        adapter.destroy();
        // 回收广告
        if (adFeeds != null) {
            for (int i = 0; i < adFeeds.size(); i++) {
                adFeeds.get(i).destroy();
            }
            adFeeds.clear();
        }
        adFeeds = null;
        super.onDestroy();
    }
}
