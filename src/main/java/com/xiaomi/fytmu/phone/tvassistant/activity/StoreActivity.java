/*
 * Store grid that unlocks suits after a reward video. initData loads every suit from DbController,
 * and processLogic builds a three-column grid adapter over that list. Tapping a locked item opens
 * StoreDialog and then the reward video, and closing the video posts a LockEvent with the item
 * position. onGetMessage gets that event on the main thread, clears the suit's unLock flag, saves
 * the suit and refreshes the grid. The activity stays registered on the default EventBus from
 * initWidget until onDestroy.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.adapter.MyGridViewAdapter;
import com.xiaomi.fytmu.phone.tvassistant.base.BaseActivity;
import com.xiaomi.fytmu.phone.tvassistant.db.DbController;
import com.xiaomi.fytmu.phone.tvassistant.dialog.StoreDialog;
import com.xiaomi.fytmu.phone.tvassistant.entity.Suit;
import com.xiaomi.fytmu.phone.tvassistant.event.LockEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @method 特效商店：商店界面的效果显示，观看广告后解锁套装
 */
public class StoreActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The list is filled in initData, and positions in it are the ids carried by LockEvent.
     */
    private List<Suit> mSuitList;
    private MyGridViewAdapter mGridViewAdapter;


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        //EventBus注册
        EventBus.getDefault().register(this);

        // 网格布局，每行3个
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The GridLayoutManager built above with span 3 puts three suits in each row.
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 获取数据
        mSuitList = DbController.getInstance(this).searchAll();
    }

    @Override
    protected void processLogic() {
        super.processLogic();

        //适配器
        mGridViewAdapter = new MyGridViewAdapter(this, mSuitList);
        // mSuitList must already be loaded by initData, or the adapter gets null.
        mRecyclerView.setAdapter(mGridViewAdapter);

        // pos is the tapped item's position, captured for the event posted after the video.
        mGridViewAdapter.setOnLockListener(pos -> {
            new StoreDialog(this, new StoreDialog.OnClickListener() {

                @Override
                public void onClick() {

                    // 跳转到观看广告
                    ADHelper.getInstance().showVideoAD(StoreActivity.this, new RewardVideoHelper.OnRewardVideoListener() {
                        @Override
                        public void onVideoClose() {
                            // 视频关闭后发送解锁事件
                            EventBus.getDefault().post(new LockEvent(pos, 1));
                        }
                    });
                }
            }).show();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LockEvent event) {

        // Only events with isCombo 1 are handled, and this screen posts 1 on every video close.
        if (event.getIsCombo() == 1) {

            Log.e("debug", "TwoFragment:onGetMessage = " + event.getId());

            // 去解锁价格，重新修改数据库
            Suit suit = mSuitList.get(event.getId());
            // This is the same list object the adapter shows, so the change appears after
            // notifyDataSetChanged.
            suit.setUnLock(false);

            // 更新数据库
            DbController.getInstance(this).insertOrReplace(suit);

            // 刷新列表
            mGridViewAdapter.notifyDataSetChanged();
            Toast.makeText(this, "套装已解锁", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in initWidget, so a destroyed activity
        // receives no more LockEvents.
        super.onDestroy();

        //EventBus反注册
        EventBus.getDefault().unregister(this);
    }
}
