/*
 * Shows a tabbed list of videos. Categories fetched from the server become tabs, and selecting a
 * tab fetches that category's videos into an adapter that also receives separately loaded feed
 * ads. The categories list and the tabs are kept in the same order, so a tab's position finds its
 * category id. Tapping a row shows an interstitial and opens the video, while the row's menu icon
 * opens a popup whose button saves the item to a local watch-later table. Loaded ads are kept so
 * they can be destroyed with the view.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import http.RetrofitClient;
import api.ApiService;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chenwei.riyu.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.databinding.MainErFragmentBinding;
import com.draromex.showlib.databinding.VideoItemPopupBinding;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.showlib.video.VideoActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.ad.SimpleVideoNativeAdAdapter;
import com.draromex.utillib.entity.Category1;
import com.draromex.utillib.entity.Type1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import util.Utils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import db.VideoDao;
import db.VideoDbManager;
import ad.AdManager;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ErFragment extends BaseFragment {
    private MainErFragmentBinding binding;
    private VideoDao watchLaterDao;
    private SimpleVideoNativeAdAdapter adapter;
    /**
     * Built in onViewCreated as the simple class name plus a fixed suffix, e.g. "ErFragment-xxl".
     * The same key goes to both the adapter and loadFeedAds.
     */
    private String cacheKey;
    /**
     * Kept only so onDestroyView can destroy each loaded ad; it stays null until onAdsLoaded runs.
     */
    private List<TTFeedAd> feedAds;
    /**
     * The latest tab's video request. A new tab's request cancels it, so an older answer never
     * replaces the list.
     */
    private Disposable videosRequest;

    /**
     * Parallel to the tabs in typeTabs: tab i shows categories.get(i).name, and selecting it loads
     * videos for categories.get(i).id.
     */
    private final List<Category1> categories = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainErFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // 销毁广告信息流
        adapter.destroy();
        // Each ad is destroyed one by one before the list is cleared and dropped; if no ads
        // arrived yet, this is skipped.
        if (feedAds != null) {
            for (int i = 0; i < feedAds.size(); i++) {
                feedAds.get(i).destroy();
            }
            feedAds.clear();
        }
        feedAds = null;
        // Drops the listener added in onViewCreated, which calls into this fragment's categories
        // and loadVideos.
        binding.typeTabs.clearOnTabSelectedListeners();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Guards against a tab with no matching category. For example, with 3 categories
                // only positions 0 to 2 load; with none loaded, size - 1 is -1 and nothing loads.
                if (index <= categories.size() - 1) {
                    loadVideos(categories.get(index).id);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        watchLaterDao = VideoDbManager.getInstance(requireContext()).getDatabase().videoDao();
        cacheKey = ErFragment.class.getSimpleName() + "-xxl";
        adapter = new SimpleVideoNativeAdAdapter(requireActivity(), cacheKey, this::onItemClick);
        binding.jingRecycler.setAdapter(adapter);
        binding.jingRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Both requests start together and neither waits for the other.
        loadCategories();
        loadAds();
    }

    private void loadCategories() {
        ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        apiService.getType("634")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);

                        // Clearing both the list and the tabs before the answer arrives keeps them
                        // aligned index by index when the new categories are added.
                        categories.clear();
                        binding.typeTabs.removeAllTabs();
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        hideLoading();
                        // A code other than 200 leaves the tabs empty with no message; only a
                        // failed request shows the toast.
                        if (jsonObject.get("code").getAsInt() == 200) {
                            JsonArray array = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < array.size(); i++) {
                                // The category is added to the list before its tab because
                                // TabLayout selects the first tab added to an empty layout.
                                // onTabSelected for position 0 therefore runs inside addTab and
                                // must already find categories.get(0).
                                Category1 category = Category1.fromJson(array.get(i).getAsJsonObject());
                                categories.add(category);

                                binding.typeTabs.addTab(binding.typeTabs.newTab().setText(category.name));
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

    private void loadVideos(String kind) {
        ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        apiService.getVideos(kind, "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (videosRequest != null) {
                            compositeDisposable.remove(videosRequest);
                        }
                        videosRequest = d;
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        hideLoading();
                        int code = jsonObject.get("code").getAsInt();
                        List<Type1> types = new ArrayList<>();
                        // A code other than 200 still reaches setVideoList with an empty list, so
                        // the previous category's videos are replaced rather than left on screen.
                        if (code == 200) {
                            JsonArray array = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject object = array.get(i).getAsJsonObject();
                                // Every field is read with getAsString, including view.
                                Type1 type = new Type1();
                                type.id = object.get("id").getAsString();
                                type.title = object.get("title").getAsString();
                                type.type = object.get("type").getAsString();
                                type.cover = object.get("cover").getAsString();
                                type.description = object.get("description").getAsString();
                                type.author = object.get("author").getAsString();
                                type.view = object.get("view").getAsString();
                                types.add(type);
                            }
                        }
                        adapter.setVideoList(types);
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

    private void addToWatchLater(Type1 type, PopupWindow popupWindow, View v) {
        // An existing row for this id is reused with its stored title, cover and view; only an
        // unknown id gets a record built from the list item.
        VideoData data = watchLaterDao.query(type.id);
        if (data == null) {
            data = new VideoData();
            data.videoId = type.id;
            data.title = type.title;
            data.cover = type.cover;
            data.view = type.view;
        }
        // Both cases end with isHou set to 1 and houDate set to the current time in milliseconds
        // before the insert.
        data.isHou = 1;
        data.houDate = Calendar.getInstance().getTimeInMillis();
        watchLaterDao.insert(data);
        showToast("添加至稍后看！");
        popupWindow.dismiss();
    }

    private void onItemClick(View v) {
        // The tag is expected to hold the clicked row's Type1; the view id then decides between
        // opening the video and showing the menu.
        Type1 video = (Type1) v.getTag();
        if (v.getId() == R.id.layout_item) {
            // The interstitial request comes first, then VideoActivity opens with the video's id.
            AdManager.getInstance().showInterstitial();
            VideoActivity.start(requireContext(), video.id);
            return;
        }
        if (v.getId() == R.id.iv_menu) {
            // This local binding belongs to the popup and shadows the fragment's binding field.
            VideoItemPopupBinding binding = VideoItemPopupBinding.inflate(getLayoutInflater());
            PopupWindow window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            // Focusable plus outside-touchable lets a tap outside close the popup. It is anchored
            // below the menu icon, and the negative y offset lifts it 10 dp.
            window.showAsDropDown(v, 0, -Utils.dp2px(requireContext(), 10.0F));

            // The click hands over this item and this window, so addToWatchLater can dismiss the
            // popup after saving.
            binding.laterButton.setOnClickListener(v1 -> {
                // 稍后看
                addToWatchLater(video, window, v1);
            });
        }
    }

    private void onAdsLoaded(List<TTFeedAd> ads) {
        feedAds = ads;
        // The adapter gets the same list that onDestroyView later destroys.
        adapter.setAds(ads);
    }

    private void loadAds() {
        // Ads are requested at full screen width under cacheKey, and the result arrives in
        // onAdsLoaded.
        int screenWidth = Utils.getScreenWidth(requireContext());
        AdManager.getInstance().loadFeedAds(requireContext(), screenWidth, 0, cacheKey, this::onAdsLoaded);
    }
}
