package com.xiaomi.fytmu.phone.tvassistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.by.zhangying.adhelper.ADHelper;
import com.xiaomi.fytmu.phone.tvassistant.R;

/**
 * Asks whether to watch a video to unlock an item. Yes closes the dialog and calls the listener;
 * no only closes it. The context must be an AppCompatActivity, because the ad call casts it.
 */
public class StoreDialog extends Dialog {
    private final Context context;
    private OnClickListener listener;

    FrameLayout mAdLayout;

    public StoreDialog(Context context, OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ADHelper.getInstance().showInfoAD((AppCompatActivity) context, mAdLayout, 20);
    }

    /**
     * Called by StoreDialog_ViewBinding for btn_yes and btn_no.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                dismiss();
                listener.onClick();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClick();
    }
}
