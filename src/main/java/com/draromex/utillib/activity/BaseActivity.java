/*
 * Common screen base: a CompositeDisposable owned by each screen, one loading dialog made on first
 * use, short toasts and a helper for drawing under the status bar. onDestroy disposes every
 * request added to compositeDisposable, so no callback reaches a destroyed screen, and then
 * dismisses the dialog.
 */
package com.draromex.utillib.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen: requests added to compositeDisposable end with the screen, plus the
 * loading dialog, toasts and the transparent status bar.
 */
public class BaseActivity extends AppCompatActivity {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ProgressDialog loading;

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so pending subscribers stop before the views go; a
        // disposed composite also disposes anything added to it later.
        compositeDisposable.dispose();
        hideLoading();
        super.onDestroy();
    }

    /**
     * Draws the screen under a transparent status bar and moves the given views down by its height.
     */
    protected void fitStatusBar(View... views) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The system dimen is looked up by name; when it isn't found the id is 0 and the views get
        // no extra padding.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        for (View view : views) {
            // The height is added to the padding the view already has, so calling this twice on
            // one view shifts it twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void showLoading() {
        // One dialog per screen, made on first use and then reused; back and outside touches can't
        // cancel it, so only hideLoading closes it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.show();
    }

    /**
     * Does nothing before the first showLoading.
     */
    public void updateLoading(String text) {
        if (loading != null) {
            loading.setMessage(text);
        }
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
