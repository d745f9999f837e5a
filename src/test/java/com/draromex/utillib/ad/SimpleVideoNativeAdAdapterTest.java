package com.draromex.utillib.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.draromex.utillib.entity.Type1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleVideoNativeAdAdapterTest {

    @Test
    public void anAdFollowsEveryFourthVideoWhileAdsLast() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SimpleVideoNativeAdAdapter adapter = new SimpleVideoNativeAdAdapter(activity, "key", v -> { });
        List<Type1> videos = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            videos.add(new Type1());
        }
        View adView = new View(activity);
        TTFeedAd ad = new TTFeedAd() {
            public View getAdView() {
                return adView;
            }

            public void destroy() {
            }
        };
        adapter.setVideoList(videos);
        adapter.setAds(List.of(ad));

        // One ad after the 4th video, none left for after the 8th.
        assertEquals(10, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(4));
        adapter.bindViewHolder(holder, 4);
        assertSame(adView, ((ViewGroup) holder.itemView).getChildAt(0));
    }
}
