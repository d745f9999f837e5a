/*
 * Builds the home screen: five entry buttons that each show an interstitial and open a learning
 * activity, plus a progress panel refreshed on every resume. The panel reads the saved progress
 * number, highlights one of four stage icons according to its range, and shows the WushiData item
 * at that index. That list is loaded once when the view is created.
 */
package com.draromex.education.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenwei.riyu.R;
import com.draromex.education.activity.other.ChangDetailActivity;
import com.draromex.education.activity.other.DayActivity;
import com.draromex.education.activity.other.LearnActivity;
import com.draromex.education.activity.other.LeiActivity;
import com.draromex.education.activity.other.WushiActivity;
import com.draromex.education.data.WushiData;
import com.draromex.education.databinding.MainHomeFragmentBinding;
import com.draromex.utillib.activity.BaseFragment;

import java.util.List;

import settings.SettingsUtil;
import ad.AdManager;

public class HomeFragment extends BaseFragment {
    private MainHomeFragmentBinding binding;
    /**
     * Filled in onViewCreated, which runs before onResume, and indexed by the saved progress
     * there.
     */
    private List<WushiData> wushiList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each of the five entries requests an interstitial before starting its activity.
        binding.textAll.setOnClickListener(this::onLeiClick);
        binding.textStart.setOnClickListener(this::onLearnClick);
        binding.layoutHome1.setOnClickListener(this::onWushiClick);
        binding.layoutHome2.setOnClickListener(this::onChangClick);
        binding.layoutHome3.setOnClickListener(this::onDayClick);
        wushiList = WushiData.createData(requireContext());
    }

    private void onLeiClick(View v) {
        AdManager.getInstance().showInterstitial();
        LeiActivity.start(requireContext());
    }

    private void onLearnClick(View v) {
        AdManager.getInstance().showInterstitial();
        LearnActivity.start(requireContext(), null);
    }

    private void onWushiClick(View v) {
        AdManager.getInstance().showInterstitial();
        WushiActivity.start(requireContext());
    }

    private void onChangClick(View v) {
        AdManager.getInstance().showInterstitial();
        ChangDetailActivity.start(requireContext());
    }

    private void onDayClick(View v) {
        AdManager.getInstance().showInterstitial();
        DayActivity.start(requireContext());
    }

    /**
     * Puts all four stage icons and labels back to the normal look, so onResume can then highlight
     * exactly one.
     */
    private void resetIcons() {
        binding.indexIcon1.setImageResource(R.mipmap.main_home_index_normal);
        binding.indexIcon2.setImageResource(R.mipmap.main_home_index_normal);
        binding.indexIcon3.setImageResource(R.mipmap.main_home_index_normal);
        binding.indexIcon4.setImageResource(R.mipmap.main_home_index_normal);

        int textColor = Color.parseColor("#9B9B9B");
        binding.textIndex1.setTextColor(textColor);
        binding.textIndex2.setTextColor(textColor);
        binding.textIndex3.setTextColor(textColor);
        binding.textIndex4.setTextColor(textColor);
    }

    @Override
    public void onResume() {
        super.onResume();
        resetIcons();
        int currColor = Color.parseColor("#FF5C2D");
        // Progress picks the stage by range: below 45 is the first stage, 45 to 69 the second, 70
        // to 103 the third, and 104 or more finished. For example, progress 50 highlights the
        // second icon and label.
        int progress = SettingsUtil.getProgress();
        if (progress < 45) {
            binding.textTitle.setText("清音阶段");
            binding.indexIcon1.setImageResource(R.mipmap.main_home_index_checked);
            binding.textIndex1.setTextColor(currColor);
        } else if (progress < 70) {
            binding.textTitle.setText("浊音阶段");
            binding.indexIcon2.setImageResource(R.mipmap.main_home_index_checked);
            binding.textIndex2.setTextColor(currColor);
        } else if (progress < 104) {
            binding.textTitle.setText("拗音阶段");
            binding.indexIcon3.setImageResource(R.mipmap.main_home_index_checked);
            binding.textIndex3.setTextColor(currColor);
        } else {
            binding.textTitle.setText("学习完成");
            binding.indexIcon4.setImageResource(R.mipmap.main_home_index_checked);
            binding.textIndex4.setTextColor(currColor);
        }
        // The raw progress number is shown as text, and the same number indexes wushiList for the
        // body.
        binding.textIndex.setText(progress + "");
        // Progress past the last list index shows the finished mark instead of an item; for
        // example, with a 46-item list, progress 46 shows it.
        if (progress <= wushiList.size() - 1) {
            binding.textBody.setText(wushiList.get(progress).ping);
        } else {
            binding.textBody.setText("完");
        }
    }

}
