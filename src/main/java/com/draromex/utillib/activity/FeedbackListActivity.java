/*
 * Lists and sends feedback for this device, keyed by DeviceUtil's id. onCreate wires the list and
 * the send button and loads once. A send the server accepts clears the field and loads again, so
 * the list always comes from the server rather than being added to locally. Both requests run on
 * the io scheduler, answer on the main thread and sit in compositeDisposable, so they stop with
 * the screen.
 */
package com.draromex.utillib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import api.ApiService;

import com.chenwei.riyu.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import device.DeviceUtil;

import http.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * This device's feedback as the server lists it (newest first), and a text field to send more.
 */
public class FeedbackListActivity extends BaseActivity {
    /**
     * Made when the activity is constructed, so RetrofitClient.init must already have run.
     */
    private final ApiService api = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_list_activity);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_feedback)).setAdapter(adapter);
        input = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(this::onSendClick);
        loadFeedback();
    }

    private void loadFeedback() {
        compositeDisposable.add(api.getFeedback(DeviceUtil.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // Cleared before the code check, so any code other than 200 leaves the list
                    // empty; a network error leaves it as it was.
                    adapter.clear();
                    if (jsonObject.get("code").getAsInt() == 200) {
                        for (JsonElement item : jsonObject.getAsJsonArray("data")) {
                            // Each data item must be an object with a string content field.
                            adapter.add(item.getAsJsonObject().get("content").getAsString());
                        }
                    }
                }, e -> showToast("网络连接错误，请重试！")));
    }

    private void onSendClick(View view) {
        String content = input.getText().toString().trim();
        // The text is trimmed first, so a field of only spaces counts as empty and nothing is
        // sent.
        if (content.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        compositeDisposable.add(api.sendFeedback(DeviceUtil.getDeviceId(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSent, e -> showToast("网络连接错误，请重试！")));
    }

    private void onSent(JsonObject jsonObject) {
        // Only an accepted feedback clears the field; the list is then read again from the server.
        if (jsonObject.get("code").getAsInt() == 200) {
            input.setText("");
            showToast("提交成功");
            loadFeedback();
        } else {
            showToast("提交失败，请重试！");
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackListActivity.class));
    }
}
