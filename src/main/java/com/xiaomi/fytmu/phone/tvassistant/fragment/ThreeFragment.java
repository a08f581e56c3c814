/*
 * Settings-style page that shows the app version text and loads an info-flow ad into a frame. It
 * routes three rows to other screens. onClick tells the rows apart by view id. Two rows open the
 * same agreement activity, differing only in title and flg extras, and the third opens the help
 * screen.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.ADHelper;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.activity.IssueHelpActivity;
import com.xiaomi.fytmu.phone.tvassistant.activity.yinsiActivity;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Tool;

public class ThreeFragment extends BaseFragment implements View.OnClickListener {

    private FrameLayout mFrameLayout;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base inflation so root is set for the ButterKnife binding in onViewCreated; the
        // views here are still looked up by hand.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mFrameLayout = v.findViewById(R.id.frame_ad);
        TextView mTvVersionCode = v.findViewById(R.id.tv_version_code);
        String versionName = Tool.getVersionCode(getActivity());
        mTvVersionCode.setText(versionName);
        //显示信息流广告
        ADHelper.getInstance().showInfoAD((AppCompatActivity) getActivity(), mFrameLayout, 20);

        // All three rows share this fragment as their click listener.
        v.findViewById(R.id.ll_user).setOnClickListener(this);
        v.findViewById(R.id.ll_yinsi).setOnClickListener(this);
        v.findViewById(R.id.ll_issue).setOnClickListener(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Adds nothing to the base teardown, which unbinds the views.
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user:
                // The user agreement row passes flg 2 and the privacy row below passes flg 1, so
                // one activity serves both, chosen by these extras.
                Intent intent = new Intent(getActivity(), yinsiActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                startActivity(intent);
                break;
            case R.id.ll_yinsi:
                Intent mIntent = new Intent(getActivity(), yinsiActivity.class);
                mIntent.putExtra("title", "隐私声明");
                mIntent.putExtra("flg", 1);
                startActivity(mIntent);
                break;
            case R.id.ll_issue:
                Intent mIntent1 = new Intent(getActivity(), IssueHelpActivity.class);
                startActivity(mIntent1);
                break;
        }
    }

    public int getContentId() {
        return R.layout.fragment_three;
    }

}
