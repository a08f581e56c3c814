/*
 * Asks the user to agree or disagree in a full-width dialog over a transparent window background.
 * Each of the two text buttons first reports the choice to the OnDialogDismissListener given to
 * the constructor and then dismisses, so the listener runs while the dialog is still showing.
 */
package com.xiaomi.fytmu.phone.tvassistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.fytmu.phone.tvassistant.R;

public class RequestPesmissionDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private OnDialogDismissListener listener;

    public RequestPesmissionDialog(Context context, OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside(true), this keeps back presses and outside
        // touches from closing the dialog, so the user leaves it through one of the two choices.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_agree:
                // A null listener is allowed; in that case the dialog just closes.
                if (listener != null) {
                    listener.agree();
                }
                dismiss();
                break;
            case R.id.tv_dialog_disagree:
                if (listener != null) {
                    listener.disagree();
                }
                dismiss();
                break;
        }
    }

    public interface OnDialogDismissListener {
        void disagree();

        void agree();
    }


}
