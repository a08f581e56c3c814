package com.xiaomi.fytmu.phone.tvassistant.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds ButterKnife, then runs initData, initWidget, initClick and processLogic in
 * that order, the way BaseFragment does for fragments.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    /**
     * 布局ID
     */
    protected abstract int getContentId();

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 初始化控件
     */
    protected void initWidget() {

    }

    /**
     * 初始化点击事件
     */
    protected void initClick() {

    }

    /**
     * 逻辑
     */
    protected void processLogic() {

    }
}
