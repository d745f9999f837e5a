/*
 * Shows the profile tab: text entries that open other screens, an entry that empties the cache
 * directory, and a banner ad. The ad is loaded when the view is created and destroyed together
 * with it. Every entry that opens a screen first calls AdManager.countClick and then starts that
 * screen with requireContext.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.AdManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.draromex.education.databinding.MainMineFragmentBinding;
import com.draromex.showlib.video.VideoHouActivity;
import com.draromex.showlib.video.VideoShouActivity;
import com.draromex.utillib.activity.AboutActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.activity.ContractActivity;
import com.draromex.utillib.activity.FeedbackListActivity;

import java.io.File;

import util.Utils;

public class MineFragment extends BaseFragment {
    private MainMineFragmentBinding binding;
    /**
     * The banner handed back by AdManager.loadBanner through setAd; it is kept so onDestroyView
     * can destroy it.
     */
    private TTNativeExpressAd ad;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainMineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The banner belongs to this view, so it is destroyed and cleared whenever the view is,
        // and a recreated view loads a fresh one.
        if (ad != null) {
            ad.destroy();
        }
        ad = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each entry is wired to its handler here, because the binding only exists once the view
        // has been created.
        binding.textShou.setOnClickListener(this::openVideoShou);
        binding.textHou.setOnClickListener(this::openVideoHou);
        binding.textFeedback.setOnClickListener(this::openFeedback);
        binding.textAbout.setOnClickListener(this::openAbout);
        binding.textAgreement.setOnClickListener(this::openUserAgreement);
        binding.textPrivacy.setOnClickListener(this::openPrivacyPolicy);
        binding.textClear.setOnClickListener(this::clearCache);
        // Loaded after the listeners are set, while binding.adLayout exists to hold the banner.
        loadBannerAd();
    }

    /**
     * 打开视频首
     */
    private void openVideoShou(View view) {
        // Counted before the screen opens; the same call appears on every navigation entry but not
        // on clear cache.
        AdManager.getInstance().countClick();
        VideoShouActivity.start(requireContext());
    }

    /**
     * 打开视频后
     */
    private void openVideoHou(View view) {
        AdManager.getInstance().countClick();
        VideoHouActivity.start(requireContext());
    }

    /**
     * 打开意见反馈
     */
    private void openFeedback(View view) {
        AdManager.getInstance().countClick();
        FeedbackListActivity.start(requireContext());
    }

    /**
     * 打开关于我们
     */
    private void openAbout(View view) {
        AdManager.getInstance().countClick();
        AboutActivity.start(requireContext());
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement(View view) {
        AdManager.getInstance().countClick();
        ContractActivity.startAgreement(requireContext());
    }

    /**
     * 打开隐私政策
     */
    private void openPrivacyPolicy(View view) {
        AdManager.getInstance().countClick();
        ContractActivity.startPrivacy(requireContext());
    }

    /**
     * 清理缓存
     */
    private void clearCache(View view) {
        // Empties the app's cache directory, which includes update packages saved by
        // MainActivity.downloadApk.
        File cacheDir = requireContext().getCacheDir();
        // The size is measured before deleting, so the toast reports how much was freed.
        String text = Utils.getSizeText(cacheDir);
        // listFiles returns null if the directory cannot be listed; nothing is deleted then, but
        // the toast still appears.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            // Only the entries inside are deleted, so the cache directory itself stays in place.
            for (File file : files) {
                Utils.delete(file);
            }
        }
        showToast("释放" + text);
    }

    /**
     * 设置广告
     */
    private void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    /**
     * 加载Banner广告
     */
    private void loadBannerAd() {
        // The key is "MineFragment-banner", passed to AdManager together with the size.
        String key = MineFragment.class.getSimpleName() + "-banner";
        // The banner spans the screen minus 17 dp on each side, at a 300:45 ratio. With a 1080 px
        // screen and 17 dp as 51 px, width is 978 and height is 978 / 300 * 45 = 146.7, truncated
        // to 146.
        int width = Utils.getScreenWidth(requireContext()) - Utils.dp2px(requireContext(), 17.0f) * 2;
        int height = (int) (width / 300.0f * 45.0f);
        AdManager.getInstance().loadBanner(requireActivity(), binding.adLayout, width, height, key, this::setAd);
    }

}
