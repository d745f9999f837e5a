/*
 * Lists the entries of one of three tabs from the bundled draromex/wushi.json as cards, and opens
 * LearnActivity on an entry when its start view is tapped. The tab listener stores the selected
 * index in tabPosition. loadData uses that index to pick an element of the top-level JSON array,
 * so tab order must match the order of groups in the file. Each tab change replaces the adapter's
 * whole list.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenwei.riyu.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draromex.education.data.WushiData;
import com.draromex.education.databinding.LeiActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import util.Utils;

public class LeiActivity extends BaseActivity {

    private LeiActivityBinding binding;

    private int tabPosition;
    private BaseQuickAdapter<WushiData, BaseViewHolder> adapter;

    /**
     * 加载{@code tabPosition}相关数据
     */
    private void loadData() {
        // The asset is read and parsed again on every call. The element at tabPosition must hold a
        // data array, and each entry must have ping, pian and yin. The two picture fields are
        // optional and stay unset when absent.
        String wushi = Utils.readAssetText(LeiActivity.this, "draromex/wushi.json");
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
        adapter.setList(dataList);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Only tv_start is registered as a child click view, so this fires for that view alone. The
     * entry's ping is passed so LearnActivity opens on the entry with the same text.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转到LearnActivity
        LearnActivity.start(this, this.adapter.getItem(position).ping);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LeiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LeiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::goBack);

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("清音"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("浊音"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("拗音"));
        // The listener is added after the tabs, so the first tab being selected during addTab
        // triggers no load. The explicit loadData at the end of onCreate covers the initial tab
        // with tabPosition 0.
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

        adapter = new BaseQuickAdapter<WushiData, BaseViewHolder>(R.layout.lei_item) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, WushiData w) {
                holder.setText(R.id.tv_ping, w.ping);
                holder.setText(R.id.tv_pian, w.pian);
                holder.setText(R.id.tv_yin, "罗马音：" + w.yin);
            }
        };
        adapter.addChildClickViewIds(R.id.tv_start);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(LeiActivity.this));

        // The first card gets a gap above and below, and every other card only below. The result
        // is 10dp above the first card and 10dp between each pair of cards.
        final int offset = Utils.dp2px(LeiActivity.this, 10);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, offset, 0, offset);
                    return;
                }
                outRect.set(0, 0, 0, offset);
            }
        });
        // This must run after the adapter exists, since loadData writes its list into it.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Removes the tab listener so no tab callback can reach loadData during teardown.
        binding.tabLayout.clearOnTabSelectedListeners();
        super.onDestroy();
    }
}
