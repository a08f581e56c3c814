/*
 * Presents the user agreement and privacy terms before the app continues. The agree button
 * dismisses the dialog and then calls displayAd on the listener passed to the constructor, while
 * disagree ends the process. Two text links open yinsiActivity with a title and an "flg" value and
 * leave the dialog open. Like the other dialogs, it fills the width over a transparent background,
 * and back presses and outside touches do not cancel it.
 */
package com.xiaomi.fytmu.phone.tvassistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.activity.yinsiActivity;

public class UserPolicyDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private OnDialogDismissListener listener;
    private String TAG = "UserPolicyDialog";

    public UserPolicyDialog(Context context, OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_agree:
                // The dialog is dismissed before displayAd runs; with a null listener it just
                // closes.
                dismiss();
                if (listener != null) {
                    listener.displayAd();
                }
                break;
            case R.id.tv_dialog_disagree:
                // This ends the whole process at once, without dismissing the dialog first.
                System.exit(0);
                break;
            case R.id.tv_yonghu:
                // This link passes the "用户协议" title and flg 2; the privacy link below passes
                // "隐私声明" and flg 1, so the two links differ only in these extras.
                Intent intent = new Intent(context, yinsiActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                context.startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent2 = new Intent(context, yinsiActivity.class);
                intent2.putExtra("title", "隐私声明");
                intent2.putExtra("flg", 1);
                context.startActivity(intent2);
                break;
        }
    }


    public interface OnDialogDismissListener {
        void displayAd();
    }
}
