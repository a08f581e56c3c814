/*
 * Confirms leaving the app with a full-width dialog that has yes and no buttons and an ad
 * container. onCreate lays out the window, binds the buttons and the ad frame in initView, then
 * asks ADHelper to fill that frame. Yes dismisses the dialog and ends the process; no only
 * dismisses it.
 */
package com.xiaomi.fytmu.phone.tvassistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.ADHelper;
import com.xiaomi.fytmu.phone.tvassistant.R;

public class ExitDialog extends Dialog implements View.OnClickListener{
    private final Context context;
    private FrameLayout mAdLayout;

    public ExitDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        // Because setCancelable(false) is applied after this, back presses and outside touches do
        // not cancel the dialog, so the user closes it through the buttons.
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        // This needs mAdLayout from initView, so it must stay after that call; the cast requires
        // the constructor's context to be an AppCompatActivity.
        ADHelper.getInstance().showInfoAD((AppCompatActivity) context, mAdLayout, 20);
    }

    private void initView() {
        findViewById(R.id.btn_yes).setOnClickListener(this);
        mAdLayout = findViewById(R.id.fl_ad);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                dismiss();
                System.exit(0);
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
