/*
 * Unlock page that shows seven image tiles in a three-column grid, where locked tiles are unlocked
 * through a reward video. Tapping a locked tile maps its position to a type code and opens a store
 * dialog; confirming plays the video, and closing the video posts a LockEvent. This same fragment
 * is registered on EventBus from onCreateView to onDestroyView and receives that event on the main
 * thread. It maps the type back to a list index, clears that tile's lock flag and refreshes the
 * adapter. Tile 0 starts unlocked and opens the store screen instead.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.activity.StoreActivity;
import com.xiaomi.fytmu.phone.tvassistant.adapter.UnlockAdapter;
import com.xiaomi.fytmu.phone.tvassistant.dialog.StoreDialog;
import com.xiaomi.fytmu.phone.tvassistant.entity.Img;
import com.xiaomi.fytmu.phone.tvassistant.event.LockEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoFragment extends BaseFragment {

    private RecyclerView mRecycler_unlock;

    private List<Img> mUnlockList = new ArrayList<>();

    /**
     * Index 0 in the list; its false flag sends taps to the store screen rather than into the
     * unlock flow.
     */
    private Img img = new Img(R.drawable.combo_3,false);

    /**
     * Tiles 1 to 6 start locked (true); onGetMessage sets them to false by index.
     */
    private Img img1 = new Img(R.drawable.choose_faqia_5,true);

    private Img img2 = new Img(R.drawable.choose_role_four,true);

    private Img img3 = new Img(R.drawable.choose_hair_five,true );

    private Img img4 = new Img(R.drawable.choose_bao_five,true);

    private Img img5 = new Img(R.drawable.choose_xianglian_5,true);

    private Img img6 = new Img(R.drawable.choose_bg_four,true);

    private UnlockAdapter mUnlockAdapter;

    /**
     * Set on each locked-tile tap and read later in the video-close callback, so the posted event
     * carries the code of the last tapped tile.
     */
    private int type;
    /**
     * Never changed from 0 here, so every posted event takes the non-combo branch of onGetMessage.
     */
    private int isCombo = 0;


    public TwoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The matching unregister is in onDestroyView.
        EventBus.getDefault().register(TwoFragment.this);
        mRecycler_unlock = view.findViewById(R.id.recycler_else);

        return view;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Three columns, so the seven tiles fill two full rows plus one tile on a third row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecycler_unlock.setLayoutManager(gridLayoutManager);


    }

    @Override
    protected void processLogic() {
        super.processLogic();

        // Cleared first so that rebuilding the view does not append a second set of the same seven
        // tiles. The Img fields live as long as the fragment, so flags cleared earlier survive the
        // rebuild.
        mUnlockList.clear();
        mUnlockList.add(img);
        mUnlockList.add(img1);
        mUnlockList.add(img2);
        mUnlockList.add(img3);
        mUnlockList.add(img4);
        mUnlockList.add(img5);
        mUnlockList.add(img6);
        // A new adapter is built each time the view is created, bound to the shared list.
        mUnlockAdapter = new UnlockAdapter(getActivity(), mUnlockList);
        mRecycler_unlock.setAdapter(mUnlockAdapter);

        mUnlockAdapter.setOnLockListener(new UnlockAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean unLock) {
                // true means the tile is still locked.
                if (unLock) {
                    // Maps position to type code as 1→7, 2→1, 3→4, 4→5, 5→6 and 6→0, and
                    // onGetMessage reverses this mapping. Position 0 is not handled because its
                    // flag starts false.
                    if (position == 1){
                        type = 7;
                    }else if (position == 2){
                        type = 1;
                    }else if (position == 3){
                        type = 4;
                    }else if (position == 4){
                        type = 5;
                    }else if (position == 5){
                        type = 6;
                    }else if (position == 6){
                        type = 0;
                    }
                    // The dialog's confirm starts a reward video, and the unlock is tied only to
                    // the video's close callback.
                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    // Posted to the default bus, this reaches onGetMessage on this
                                    // same fragment while it is registered.
                                    EventBus.getDefault().post(new LockEvent(type,isCombo));
                                }
                            });
                        }
                    }).show();
                } else {
                    // For an unlocked tile, position 0 opens the store and any other position only
                    // shows a toast.
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), StoreActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "该装扮已经解锁成功了哦", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * MAIN thread mode lets the handler change the list and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LockEvent lockEvent){
        // Only non-combo events are handled; an event with any other isCombo changes nothing.
        if (lockEvent.getIsCombo() == 0){
            Log.e("debug","isCombo=" + lockEvent.getIsCombo()+"----"+"getId="+lockEvent.getId());
            // These separate ifs match at most one branch because the ids differ, and each branch
            // clears one index and refreshes the whole grid. For example, a tap on position 3
            // posts type 4, and the id 4 branch clears index 3.
            if (lockEvent.getId() == 7){
                mUnlockList.get(1).setUnLock(false);
                mUnlockAdapter.SetBg(mUnlockList);
                mUnlockAdapter.notifyDataSetChanged();
            }if (lockEvent.getId() == 1){
                mUnlockList.get(2).setUnLock(false);
                mUnlockAdapter.SetBg(mUnlockList);
                mUnlockAdapter.notifyDataSetChanged();
            }if (lockEvent.getId() == 4){
                mUnlockList.get(3).setUnLock(false);
                mUnlockAdapter.SetBg(mUnlockList);
                mUnlockAdapter.notifyDataSetChanged();
            }if (lockEvent.getId() == 5){
                mUnlockList.get(4).setUnLock(false);
                mUnlockAdapter.SetBg(mUnlockList);
                mUnlockAdapter.notifyDataSetChanged();
            }if (lockEvent.getId() == 6){
                mUnlockList.get(5).setUnLock(false);
                mUnlockAdapter.SetBg(mUnlockList);
                mUnlockAdapter.notifyDataSetChanged();
            }if (lockEvent.getId() == 0){
                mUnlockList.get(6).setUnLock(false);
                mUnlockAdapter.SetBg(mUnlockList);
                mUnlockAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getContentId() {
        return R.layout.fragment_two;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events posted while the view is gone do
        // not reach this fragment.
        EventBus.getDefault().unregister(TwoFragment.this);

    }
}
