/*
 * Tells the user where a file was saved, showing its absolute path along with an ad.
 * ButterKnife.bind uses SaveDialog_ViewBinding to fill mAdLayout and tvPath and to hook the
 * tv_know view to onViewClicked. onCreate then sizes the window, loads the ad and writes the path
 * text.
 */
package com.xiaomi.fytmu.phone.tvassistant.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.zhangying.adhelper.ADHelper;
import com.xiaomi.fytmu.phone.tvassistant.R;

import java.io.File;

public class SaveDialog extends Dialog {
    private final Context context;
    private Activity activity;
    private String TAG = "UserPolicyDialog";

    private File file;
    FrameLayout mAdLayout;
    TextView tvPath;

    public SaveDialog(Context context, File file) {
        super(context);
        this.context = context;
        this.file = file;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save);
        // This must come after setContentView, since the binding looks the views up in the
        // window's decor view, and before any use of mAdLayout or tvPath, which stay null until
        // then.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ADHelper.getInstance().showInfoAD((AppCompatActivity) context, mAdLayout, 20);
        // file must be non-null; the text is the fixed "保存路径：" label followed by the absolute
        // path.
        tvPath.setText("保存路径："+file.getAbsolutePath());
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onViewClicked() {
        dismiss();
    }
}
