/*
 * Agreement prompt that closes only through one of its two buttons: back and outside touches are
 * off, and each button calls its Listener method and closes the dialog. The caller decides what
 * agreeing or refusing does.
 */
package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * The user agreement and privacy summary with agree / disagree buttons. It cannot be dismissed
 * any other way.
 */
public class AgreementDialog extends AlertDialog {

    public interface Listener {
        void onAgree();

        void onDisagree();
    }

    public AgreementDialog(@NonNull Context context, @NonNull Listener listener) {
        super(context);
        setTitle("用户协议与隐私政策");
        setMessage("欢迎使用！使用前请阅读并同意《用户协议》和《隐私政策》。"
                + "我们会生成设备标识，用于统计启动次数、检查更新和提供学习内容，不会收集您的其他个人信息。");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> listener.onAgree());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> listener.onDisagree());
    }
}
