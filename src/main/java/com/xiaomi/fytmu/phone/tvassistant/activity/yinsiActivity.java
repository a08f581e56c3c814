/*
 * Shows one of two web pages under a toolbar, both picked by the launching intent.
 * BaseActivity.onCreate sets the layout before it calls initWidget, so every view looked up here
 * already exists.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Constants;
import com.xiaomi.fytmu.phone.tvassistant.base.BaseActivity;

/**
 * @method 用户协议与隐私声明：标题取自 "title"，flg 1 打开隐私声明，flg 2 打开用户协议
 */
public class yinsiActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_yinsi;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        ImageView mOnBack = findViewById(R.id.toolBar_onBack);
        mOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView mTitle = findViewById(R.id.toolBar_title);
        // A missing "title" extra gives null, which TextView shows as empty text.
        mTitle.setText(getIntent().getStringExtra("title"));

        WebView mWebView = findViewById(R.id.web_view);
        // Keeps the pages, and the redirects of their short links, inside this screen.
        mWebView.setWebViewClient(new WebViewClient());
        // Any flg other than 1 or 2 loads nothing and leaves the page blank, including the default
        // 0 when the extra is absent.
        int flg = getIntent().getIntExtra("flg", 0);
        if (flg == 1) {
            mWebView.loadUrl(Constants.Url_YinSi);
        } else if (flg == 2) {
            mWebView.loadUrl(Constants.Url_User_XieYi);
        }
    }
}
