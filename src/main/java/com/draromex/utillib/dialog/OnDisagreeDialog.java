/*
 * Second prompt after a refusal, built like AgreementDialog: it can't be cancelled, its continue
 * button calls onDisagreeReconsider and its exit button calls onDisagreeExit, and the caller
 * carries out both.
 */
package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Shown after the agreement is declined: reconsider, or exit the app.
 */
public class OnDisagreeDialog extends AlertDialog {

    public interface Listener {
        void onDisagreeReconsider();

        void onDisagreeExit();
    }

    public OnDisagreeDialog(@NonNull Context context, @NonNull Listener listener) {
        super(context);
        setTitle("温馨提示");
        setMessage("不同意《用户协议》和《隐私政策》将无法使用本应用。");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意并继续", (dialog, which) -> listener.onDisagreeReconsider());
        setButton(BUTTON_NEGATIVE, "退出应用", (dialog, which) -> listener.onDisagreeExit());
    }
}
