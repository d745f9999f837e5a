/*
 * The single instance holds no state, so its calls need no particular order. A listener can run
 * before the method returns, so callers must already be set up for that callback when they make
 * the call.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's ad service (its ad SDK can't be had): the members the app calls, filling
 * no ad. The site config succeeds, a splash or interstitial reports closed at once, a load has no
 * fill, feed loads hand back an empty list and a banner loads nothing. Callbacks run at once, on
 * the caller's thread.
 */
public class AdManager {

    public interface SiteConfigCallback {
        void onSuccess();

        void onError();
    }

    public interface SplashAdListener {
        void onSplashClick();

        void onAdClose();
    }

    public interface AdListener {
        void onAdLoaded();

        void onAdClose();
    }

    public interface AdCallback {
        void onAdClose();

        void onAdShow();
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<TTFeedAd> ads);
    }

    public interface BannerListener {
        void onBannerLoaded(TTNativeExpressAd ad);
    }

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the site config from the asset filename (null for some markets); here it always succeeds.
     */
    public void init(Context context, String filename, SiteConfigCallback callback) {
        callback.onSuccess();
    }

    public void init() {
    }

    public void refreshConfig() {
    }

    /**
     * No splash ad: reports it closed at once.
     */
    public void showSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        listener.onAdClose();
    }

    public void showRewardVideo(Activity activity, int type) {
    }

    /**
     * No fill: nothing is loaded and the ad reports closed.
     */
    public void loadAd(Activity activity, int type, AdListener listener) {
        listener.onAdClose();
    }

    public void showAd(Activity activity, int type) {
    }

    public void showInterstitial() {
    }

    /**
     * No interstitial: reports it closed at once.
     */
    public void showInterstitialAd(Activity activity, int type, AdCallback callback) {
        callback.onAdClose();
    }

    /**
     * No feed ads: hands back an empty list.
     */
    public void loadFeedAds(Context context, int width, int height, String key, FeedAdListener listener) {
        listener.onFeedAdLoaded(new ArrayList<>());
    }

    /**
     * No banner: the container stays empty and the listener is not called.
     */
    public void loadBanner(Activity activity, FrameLayout container, int width, int height, String key,
            BannerListener listener) {
    }

    public void countClick() {
    }
}
