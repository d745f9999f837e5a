/*
 * Shows a five-column grid of kana entries for one of three tabs, read from the bundled
 * draromex/wushi.json, and opens a WushiDialog for a tapped entry. The tab listener sets
 * tabPosition. loadData uses it both to set the header text and as the index into the top-level
 * JSON array, so tab order must match the order of groups in the file.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenwei.riyu.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draromex.education.data.WushiData;
import com.draromex.education.databinding.WushiActivityBinding;
import com.draromex.education.dialog.WushiDialog;
import com.draromex.utillib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import util.Utils;

public class WushiActivity extends BaseActivity {

    private WushiActivityBinding binding;

    private int tabPosition;
    private BaseQuickAdapter<WushiData,BaseViewHolder> adapter;

    /**
     * 加载{@code tabPosition}相关数据
     */
    private void loadData() {
        // Indices outside 0 to 2 leave the header text unchanged.
        switch (tabPosition) {
            case 0:
                binding.textHeader.setText("清音");
                break;
            case 1:
                binding.textHeader.setText("浊音");
                break;
            case 2:
                binding.textHeader.setText("拗音");
                break;
            default:
                break;
        }
        // The asset is read and parsed on every tab change. Each entry needs ping, pian and yin,
        // while the picture fields stay unset when absent.
        String wushi = Utils.readAssetText(this, "draromex/wushi.json");
        JsonArray jsonArray = new JsonParser().parse(wushi).getAsJsonArray();
        JsonArray data = jsonArray.get(tabPosition).getAsJsonObject().get("data").getAsJsonArray();
        List<WushiData> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JsonObject object = data.get(i).getAsJsonObject();
            WushiData item = new WushiData();
            item.ping = object.get("ping").getAsString();
            item.pian = object.get("pian").getAsString();
            item.yin = object.get("yin").getAsString();
            if (object.has("pingpic")) {
                item.pingpic = object.get("pingpic").getAsString();
            }
            if (object.has("pianpic")) {
                item.pianpic = object.get("pianpic").getAsString();
            }
            dataList.add(item);
        }
        // 用新的数据源代替当前数据
        adapter.setList(dataList);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Looks the item up in the activity's adapter field rather than the listener's parameter, and
     * shows it in a new dialog on each tap.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WushiData item = this.adapter.getItem(position);
        new WushiDialog(WushiActivity.this).show(item);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WushiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WushiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::goBack);

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("清音"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("浊音"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("拗音"));
        // Registered after the tabs are added, so the automatic selection of the first tab
        // triggers no load. The explicit loadData at the end of onCreate handles tab 0.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter = new BaseQuickAdapter<WushiData, BaseViewHolder>(R.layout.wushi_item) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, WushiData item) {
                // Both forms share one view, stacked on two lines.
                helper.setText(R.id.tv_title, item.ping + "\n" + item.pian);
                helper.setText(R.id.tv_yin, item.yin);
            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(WushiActivity.this, 5));

        // Runs after the adapter is created, since loadData writes its list into it.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener so no tab change can call loadData during teardown.
        binding.tabLayout.clearOnTabSelectedListeners();
        super.onDestroy();
    }
}
