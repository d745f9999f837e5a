/*
 * Fills the about screen from the package manager: always the app label, and the version line only
 * when the installed package has a version name.
 */
package com.draromex.utillib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chenwei.riyu.R;

/**
 * Shows the app's name and, when the manifest gives one, its version name.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        TextView name = findViewById(R.id.tv_name);
        // The label comes from the application entry of the manifest, resolved through the app's
        // resources.
        name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // With a null version name, tv_version keeps whatever the layout gives it.
            if (info.versionName != null) {
                TextView version = findViewById(R.id.tv_version);
                version.setText(getString(R.string.about_version, info.versionName));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; without it the version stays empty.
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }
}
