/*
 * Shows one asset text file, named by the intent extra that startAgreement or startPrivacy sets
 * through the private start method.
 */
package com.draromex.utillib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chenwei.riyu.R;

import util.Utils;

/**
 * Shows the user agreement or the privacy policy, each a plain text in the app's assets.
 */
public class ContractActivity extends BaseActivity {
    private static final String EXTRA_FILE = "file";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity);
        TextView content = findViewById(R.id.tv_content);
        // readAssetText throws IllegalStateException when the named asset can't be opened, so the
        // extra must name a file in assets.
        content.setText(Utils.readAssetText(this, getIntent().getStringExtra(EXTRA_FILE)));
    }

    public static void startAgreement(Context context) {
        start(context, "agreement.txt");
    }

    public static void startPrivacy(Context context) {
        start(context, "privacy.txt");
    }

    private static void start(Context context, String file) {
        context.startActivity(new Intent(context, ContractActivity.class).putExtra(EXTRA_FILE, file));
    }
}
