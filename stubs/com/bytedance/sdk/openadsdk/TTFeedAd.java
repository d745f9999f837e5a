/*
 * Only these two members are declared.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the feed ad type of the Pangle (bytedance) ad SDK, which no registry here serves.
 * The ad stand-in ad.AdManager never creates one.
 */
public interface TTFeedAd {
    /**
     * The view that shows the ad.
     */
    View getAdView();

    void destroy();
}
