/*
 * Merges two lists, videos and feed ads, into the rows a RecyclerView shows. setVideoList and
 * setAds each replace their own list and call rebuild, which interleaves the two and refreshes the
 * whole data set, so the lists may arrive in either order. Ad rows host the ad's own view inside a
 * plain FrameLayout, and video rows use the video list item layout. Both item and menu clicks go
 * to one listener, which gets the Type1 from the clicked view's tag.
 */
package com.draromex.utillib.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chenwei.riyu.R;
import com.draromex.utillib.entity.Type1;

import java.util.ArrayList;
import java.util.List;

/**
 * A video list with feed ads between the videos: one ad after every AD_INTERVAL videos, while ads
 * are left. A video row (layout_item) and its menu (iv_menu) carry the row's Type1 as their tag
 * and report clicks to the listener.
 */
public class SimpleVideoNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An ad follows every fourth video.
     */
    private static final int AD_INTERVAL = 4;
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;

    private final Activity activity;
    private final View.OnClickListener listener;
    private final List<Type1> videos = new ArrayList<>();
    /**
     * Used in order; each ad is placed at most once, and ads beyond the slots the videos leave are
     * not shown.
     */
    private final List<TTFeedAd> ads = new ArrayList<>();
    /**
     * Videos and ads in the order shown, rebuilt when either list changes.
     */
    private final List<Object> rows = new ArrayList<>();

    /**
     * key is the placement the caller loads this list's ads under; the ads arrive through setAds.
     */
    public SimpleVideoNativeAdAdapter(Activity activity, String key, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoList(List<Type1> list) {
        videos.clear();
        videos.addAll(list);
        rebuild();
    }

    public void setAds(List<TTFeedAd> list) {
        ads.clear();
        ads.addAll(list);
        rebuild();
    }

    /**
     * Lets go of the videos and ads; destroying the ads stays with the caller that loaded them.
     */
    public void destroy() {
        videos.clear();
        ads.clear();
        rebuild();
    }

    private void rebuild() {
        rows.clear();
        // Index of the next unused ad.
        int ad = 0;
        for (int i = 0; i < videos.size(); i++) {
            rows.add(videos.get(i));
            // Example: 10 videos and 3 ads give v1..v4, ad1, v5..v8, ad2, v9, v10, which is 12
            // rows, and ad3 is left out. With fewer than 4 videos no ad shows.
            if ((i + 1) % AD_INTERVAL == 0 && ad < ads.size()) {
                rows.add(ads.get(ad++));
            }
        }
        // Full refresh, with no per-item animation.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof TTFeedAd ? TYPE_AD : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Ad rows get an empty full-width container that is filled at bind time, since each ad
        // supplies its own view.
        if (viewType == TYPE_AD) {
            view = new FrameLayout(activity);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.video_list_item, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof TTFeedAd) {
            FrameLayout container = (FrameLayout) holder.itemView;
            View adView = ((TTFeedAd) row).getAdView();
            // Drops the ad this recycled container held before.
            container.removeAllViews();
            // An ad view bound before sits in another recycled row.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
            return;
        }
        // Any row that isn't an ad is a Type1, the only other type rebuild adds.
        Type1 video = (Type1) row;
        View item = holder.itemView;
        View menu = item.findViewById(R.id.iv_menu);
        // The listener gets no position, so the tag lets it find the video from the clicked view
        // alone.
        item.setTag(video);
        item.setOnClickListener(listener);
        menu.setTag(video);
        menu.setOnClickListener(listener);
        ((TextView) item.findViewById(R.id.tv_title)).setText(video.title);
        ((TextView) item.findViewById(R.id.tv_view)).setText(activity.getString(R.string.video_view_count, video.view));
        Glide.with(activity).load(video.cover).into((ImageView) item.findViewById(R.id.iv_cover));
    }
}
