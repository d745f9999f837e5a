/*
 * Dialog that shows the three forms of a single WushiData entry.
 */
package com.draromex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chenwei.riyu.R;
import com.draromex.education.data.WushiData;

/**
 * Shows one kana of the grid: hiragana, katakana and romaji. A tap outside closes it.
 */
public class WushiDialog extends Dialog {

    /**
     * The content view is set here, so the text views exist before show(WushiData) looks them up.
     */
    public WushiDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.wushi_dialog);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Fills the texts on each call, so one dialog can be reused for different entries. item must
     * be non-null.
     */
    public void show(WushiData item) {
        ((TextView) findViewById(R.id.tv_ping)).setText(item.ping);
        ((TextView) findViewById(R.id.tv_pian)).setText(item.pian);
        ((TextView) findViewById(R.id.tv_yin)).setText(item.yin);
        show();
    }
}
