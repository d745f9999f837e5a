/*
 * Update prompt whose title and buttons are set at construction and whose message is set later by
 * showContent, so one dialog can show whatever version text the caller has. It closes only through
 * update or cancel, and each is reported to the Callback.
 */
package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * The update prompt: showContent shows the version text with update / cancel buttons.
 */
public class VersionDialog extends AlertDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public VersionDialog(@NonNull Context context, @NonNull Callback callback) {
        super(context);
        setTitle("发现新版本");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "立即更新", (dialog, which) -> callback.onConfirm());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> callback.onCancel());
    }

    public void showContent(String message) {
        setMessage(message);
        show();
    }
}
