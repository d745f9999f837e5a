/*
 * Shows stored VideoData rows on a toolbar screen, with each subclass choosing the title and the
 * query. onCreate builds the toolbar, the row adapter and the RecyclerView once. onResume then
 * replaces the adapter's whole list from the database each time the screen returns, so marks
 * changed elsewhere show up on coming back. A tap passes the row's videoId to VideoActivity.
 */
package com.draromex.showlib.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenwei.riyu.R;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.utillib.activity.BaseActivity;

import java.util.List;

import db.VideoDao;
import db.VideoDbManager;

/**
 * A list of stored videos, read again on every resume; a tap opens VideoActivity.
 */
public abstract class VideoListActivity extends BaseActivity {
    /**
     * Created in onCreate, which runs before the first onResume fills it; onResume depends on that
     * order.
     */
    private BaseQuickAdapter<VideoData, BaseViewHolder> adapter;

    /** The list's title. */
    protected abstract int titleRes();

    /** The stored videos of this list, in the order shown. */
    protected abstract List<VideoData> load(VideoDao dao);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(titleRes());
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new BaseQuickAdapter<VideoData, BaseViewHolder>(R.layout.video_list_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, VideoData item) {
                holder.setText(R.id.tv_title, item.title);
                holder.setText(R.id.tv_view, getString(R.string.video_view_count, item.view));
                // These rows have no menu, so the icon is hidden on every bind, recycled rows
                // included.
                holder.getView(R.id.iv_menu).setVisibility(View.GONE);
                Glide.with(VideoListActivity.this).load(item.cover).into((ImageView) holder.getView(R.id.iv_cover));
            }
        };
        // The position is read at click time, so it indexes the list set by the latest onResume.
        adapter.setOnItemClickListener((a, view, position) -> VideoActivity.start(this, adapter.getItem(position).videoId));
        RecyclerView list = findViewById(R.id.rv_video);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on the main thread, which VideoDbManager's database allows; setList
        // replaces the rows rather than appending to them.
        adapter.setList(load(VideoDbManager.getInstance(this).getDatabase().videoDao()));
    }
}
