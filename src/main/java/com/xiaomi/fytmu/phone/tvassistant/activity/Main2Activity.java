/*
 * Home screen with three tabs that switch fragments in a NoScrollViewPager and change the page
 * background. onCreate binds the views and fills the fragment list. It then builds the tabs, adds
 * the selection listener and only then sets the adapter and selects tab 0. The arrays bgs, Ll_bgs
 * and tvs and the fragment list are all indexed by tab position, so they must keep the same order
 * and three entries each. A back press shows a hint, and a second press within two seconds opens
 * the exit dialog.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.adapter.ViewPagerAdapter;
import com.xiaomi.fytmu.phone.tvassistant.dialog.ExitDialog;
import com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragment;
import com.xiaomi.fytmu.phone.tvassistant.fragment.ThreeFragment;
import com.xiaomi.fytmu.phone.tvassistant.fragment.TwoFragment;
import com.xiaomi.fytmu.phone.tvassistant.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * @method 获取Tab的说明
 * 通过设置tab的背景选择器来获取判断当前Tab的状态
 * 通入一个int数组和一个文字数组，设置tabitem的图片和文字
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * Index i holds the fragment shown for tab i, in the order One, Two, Three.
     */
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
    /**
     * These are icon selectors per tab; each selector drawable switches the icon by the view's
     * state.
     */
    private int[] bgs = {R.drawable.selector_one, R.drawable.selector_two, R.drawable.selector_three};
    /**
     * These are page backgrounds, applied by the tab listener at the same index as the tab.
     */
    private int[] Ll_bgs= {R.drawable.bg_one, R.drawable.bg_store, R.drawable.bg_setting};
    private String[] tvs = {"换装", "化妆间", "设置"};
    @BindView(R.id.tab_vp)
    NoScrollViewPager mNoScrollView;
    @BindView(R.id.tab_tl_indicator)
    TabLayout mTab;
    @BindView(R.id.Ll_main_background)
    LinearLayout mBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Binding must happen before any method below touches mTab, mNoScrollView or mBackground,
        // which Main2Activity_ViewBinding assigns.
        ButterKnife.bind(this);

        initFragmentList();
        // 设置Tab样式
        initTabLayout();
        // Tab监听
        initTabLayoutListener();

        initWidget();
    }

    /**
     * 初始化ViewPager和TabLayou额逻辑
     */
    private void initWidget() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentArrayList);
        mNoScrollView.setAdapter(adapter);

        // 默认选中第一个Tab
        mTab.getTabAt(0).select();
        // The pager is set directly here rather than through the listener, which keeps page and
        // tab in step at start.
        mNoScrollView.setCurrentItem(mTab.getSelectedTabPosition());

    }

    /**
     * 初始化TabLayout
     */
    protected void initTabLayout() {
        // The count 3 is fixed, so adding a tab means extending bgs, Ll_bgs, tvs and the fragment
        // list too, or bgs[i] throws.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = mTab.newTab();
            // The view is inflated with a null parent because the tab attaches it through
            // setCustomView.
            View tabIndex = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            ImageView ivIcon = tabIndex.findViewById(R.id.iv_tab_item);
            TextView tvTitle = tabIndex.findViewById(R.id.tv_tab_item);
            // icon获取图片选择器
            ivIcon.setBackgroundResource(bgs[i]);
            tvTitle.setText(tvs[i]);
            tab.setCustomView(tabIndex);
            if (i == 0) {
                // Only the first tab's icon is made focusable.
                ivIcon.setFocusable(true);
            }
            mTab.addTab(tab);
        }
    }

    /**
     * 给TabLayout设置监听
     */
    protected void initTabLayoutListener() {
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // For example, tapping the third tab gives position 2, which shows ThreeFragment
                // and bg_setting.
                int position = mTab.getSelectedTabPosition();
                mNoScrollView.setCurrentItem(position);

                // 设置背景
                Resources resources=Main2Activity.this.getResources();
                // Ll_bgs must have an entry for every tab position, or this lookup throws.
                Drawable drawable = resources.getDrawable(Ll_bgs[position]);
                mBackground.setBackground(drawable);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 初始化Fragment
     */
    private void initFragmentList() {
        OneFragment oneFragment = new OneFragment();
        TwoFragment twoFragment = new TwoFragment();
        ThreeFragment threeFragment = new ThreeFragment();

        mFragmentArrayList.add(oneFragment);
        mFragmentArrayList.add(twoFragment);
        mFragmentArrayList.add(threeFragment);
    }

    /**
     * This holds the time of the last back press that showed the hint, and is 0 before any press.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms gives a difference over 2000, so the hint shows
            // and 10000 is stored. A press at 11500 ms gives 1500, so the exit dialog opens.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {

                Toast.makeText(Main2Activity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {

                ExitDialog exitDialog = new ExitDialog(this);
                exitDialog.show();
            }
            // Returning true consumes the back key, so this press does not finish the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
