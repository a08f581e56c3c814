/*
 * Lets the user dress a role image by picking entries from category lists, then saves the dressed
 * view as a PNG. A chooser list of seven categories slides out and opens one of seven
 * RecyclerViews. Each category setter builds its list and adapter, and swaps mIvRole or the
 * background when an unlocked entry is tapped. Tapping a locked entry opens StoreDialog and then a
 * reward video; closing the video posts a LockEvent through EventBus, and onGetMessage unlocks the
 * matching entry or combo suit. Combo suits are stored through DbController and rewritten whenever
 * the role changes: five suits for roles 0 and 1, ten for roles 2 and 3. The paths share role,
 * type and isCombo, plus the fields that hold each category's final, initially locked entry.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Tool;
import com.xiaomi.fytmu.phone.tvassistant.adapter.BackgroundAdapter;
import com.xiaomi.fytmu.phone.tvassistant.adapter.BaoAdapter;
import com.xiaomi.fytmu.phone.tvassistant.adapter.ChooseAdapter;
import com.xiaomi.fytmu.phone.tvassistant.adapter.ComboGridViewAdapter;
import com.xiaomi.fytmu.phone.tvassistant.adapter.FaqiaAdapter;
import com.xiaomi.fytmu.phone.tvassistant.adapter.HairAdapter;
import com.xiaomi.fytmu.phone.tvassistant.adapter.RoleAdapter;
import com.xiaomi.fytmu.phone.tvassistant.adapter.XiangLianAdapter;
import com.xiaomi.fytmu.phone.tvassistant.db.DbController;
import com.xiaomi.fytmu.phone.tvassistant.dialog.SaveDialog;
import com.xiaomi.fytmu.phone.tvassistant.dialog.StoreDialog;
import com.xiaomi.fytmu.phone.tvassistant.entity.Img;
import com.xiaomi.fytmu.phone.tvassistant.entity.Suit;
import com.xiaomi.fytmu.phone.tvassistant.event.LockEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneFragment extends BaseFragment {
    /**
     * Looked up with the same id as mRl_main_layout, so a background picked in
     * setBackgroundAdapter is set on the main layout, the same view whose click closes the
     * category panel.
     */
    private RelativeLayout mLlBackGround;
    /**
     * Panel holding the category lists. The chooser listener shows it and a tap on the main layout
     * hides it, always the opposite of mRl_choose.
     */
    private RelativeLayout mLlSuitLayout;

    /**
     * Each category adapter is replaced every time its category opens. mComboGridViewAdapter is
     * made once in onCreateView and only refreshed. onGetMessage calls SetBg on these fields, so a
     * category unlock needs that category's adapter to have been built first.
     */
    private RoleAdapter mRoleAdapter;
    private BaoAdapter mBaoAdapter;
    private XiangLianAdapter mXiangLianAdapter;
    private FaqiaAdapter mFaqiaAdapter;
    private ComboGridViewAdapter mComboGridViewAdapter;
    private ChooseAdapter mChooseAdapter;


    private RelativeLayout mRl_choose;
    private RelativeLayout mRl_main_layout;
    /**
     * Exactly one of the seven category lists is visible at a time: mRecyclerView for combo,
     * mRecyclerView1 for background, mRecyclerView2 for role, plus the bao, toufa, faqia and
     * xianglian lists. mRecyclerChoose holds the chooser.
     */
    private RecyclerView mRecyclerView, mRecyclerChoose, mRecycler_xianglian, mRecycler_bao, mRecycler_toufa, mRecycler_faqia;
    private RecyclerView mRecyclerView1, mRecyclerView2;
    private ImageView mIv_Right;


    /**
     * Set to 1 when the unlock of a locked combo goes ahead in StoreDialog, and reset to 0 once
     * onGetMessage handles that combo event. A cancelled combo leaves it at 0.
     */
    private int isCombo = 0;


    /**
     * Each category list is cleared and refilled by its setter, so its contents last only until
     * the category opens again. The final entry comes from a field, which lets an unlock survive
     * that refill.
     */
    private List<Img> mBkList = new ArrayList<>();
    private List<Img> mRoleList = new ArrayList<>();
    private List<Img> mHairList = new ArrayList<>();
    private List<Img> mBaoList = new ArrayList<>();
    private List<Img> mXiangLianList = new ArrayList<>();
    private List<Img> mFaqiaList = new ArrayList<>();
    private List<Img> mChooseList = new ArrayList<>();
    /**
     * Final entry of each category, built with true. onGetMessage replaces the field with a copy
     * built with false, and the next setter call appends that copy, so an unlock lasts for the
     * life of this fragment instance.
     */
    private Img img3 = new Img(R.drawable.choose_bg_four, true);
    private Img role_img3 = new Img(R.drawable.choose_role_four, true);
    private Img hair_img4 = new Img(R.drawable.choose_hair_five, true);
    private Img bao_img4 = new Img(R.drawable.choose_bao_five, true);
    private Img xianglian_img_4 = new Img(R.drawable.choose_xianglian_5, true);
    private Img faqia_img4 = new Img(R.drawable.choose_faqia_5, true);

    private BackgroundAdapter mBkAdapter;
    private HairAdapter mHairAdapter;


    private int combo = 0;

    /**
     * Combo suits behind mComboGridViewAdapter. insertDB, insertDB1, updateCombo and onGetMessage
     * all reassign it, and a combo unlock event indexes it by the tapped position.
     */
    private List<Suit> mSuitList;


    /**
     * Combo images for role 0, indexed by the tapped combo position. Its five entries match the
     * five suits that insertDB writes.
     */
    private int[] combo_one = {R.drawable.role_one_1, R.drawable.role_one_2, R.drawable.role_one_3, R.drawable.role_one_4, R.drawable.role_one_5};
    /**
     * Four backgrounds, aligned with the four entries of mBkList: tapping entry i applies mBk[i].
     */
    private int[] mBk = {R.drawable.bg_one, R.drawable.bg_two, R.drawable.bg_three, R.drawable.bg_four};
    /**
     * Four base role images, aligned with mRoleList. The same index also becomes the role field.
     */
    private int[] mRole = {R.drawable.icon_role_one, R.drawable.icon_role_two, R.drawable.icon_role_three, R.drawable.icon_role_four};
    /**
     * Hair images per role: the role picks the array (mHair_one for role 0 through mHair_four for
     * role 3) and the tapped position picks the entry. The five entries match the five hair list
     * items, and the bao, xianglian and faqia arrays below use the same layout.
     */
    private int[] mHair_one = {R.drawable.role_one_hair_1, R.drawable.role_one_hair_2, R.drawable.role_one_hair_3, R.drawable.role_one_hair_4, R.drawable.role_one_hair_5};
    private int[] mHair_two = {R.drawable.role_two_hair_1, R.drawable.role_two_hair_2, R.drawable.role_two_hair_3, R.drawable.role_two_hair_4, R.drawable.role_two_hair_5};
    private int[] mHair_three = {R.drawable.role_three_hair_1, R.drawable.role_three_hair_2, R.drawable.role_three_hair_3, R.drawable.role_three_hair_4, R.drawable.role_three_hair_5};
    private int[] mHair_four = {R.drawable.role_four_hair_1, R.drawable.role_four_hair_2, R.drawable.role_four_hair_3, R.drawable.role_four_hair_4, R.drawable.role_four_hair_5};

    private int[] mBao_one = {R.drawable.role_one_bao_1, R.drawable.role_one_bao_2, R.drawable.role_one_bao_3, R.drawable.role_one_bao_4, R.drawable.role_one_bao_5};
    private int[] mBao_two = {R.drawable.role_two_bao_1, R.drawable.role_two_bao_2, R.drawable.role_two_bao_3, R.drawable.role_two_bao_4, R.drawable.role_two_bao_5};
    private int[] mBao_three = {R.drawable.role_three_bao_1, R.drawable.role_three_bao_2, R.drawable.role_three_bao_3, R.drawable.role_three_bao_4, R.drawable.role_three_bao_5};
    private int[] mBao_four = {R.drawable.role_four_bao_1, R.drawable.role_four_bao_2, R.drawable.role_four_bao_3, R.drawable.role_four_bao_4, R.drawable.role_four_bao_5};

    private int[] mXiangLian_one = {R.drawable.role_one_xianglian_1, R.drawable.role_one_xianglian_2, R.drawable.role_one_xianglian_3, R.drawable.role_one_xianglian_4, R.drawable.role_one_xianglian_5};
    private int[] mXiangLian_two = {R.drawable.role_two_xianglian_1, R.drawable.role_two_xianglian_2, R.drawable.role_two_xianglian_3, R.drawable.role_two_xianglian_4, R.drawable.role_two_xianglian_5};
    private int[] mXiangLian_three = {R.drawable.role_three_xianglian_1, R.drawable.role_three_xianglian_2, R.drawable.role_three_xianglian_3, R.drawable.role_three_xianglian_4, R.drawable.role_three_xianglian_5};
    private int[] mXiangLian_four = {R.drawable.role_four_xianglian_1, R.drawable.role_four_xianglian_2, R.drawable.role_four_xianglian_3, R.drawable.role_four_xianglian_4, R.drawable.role_four_xianglian_5};

    private int[] mFaqia_one = {R.drawable.role_one_faqia_1, R.drawable.role_one_faqia_2, R.drawable.role_one_faqia_3, R.drawable.role_one_faqia_4, R.drawable.role_one_faqia_5};
    private int[] mFaqia_two = {R.drawable.role_two_faqia_1, R.drawable.role_two_faqia_2, R.drawable.role_two_faqia_3, R.drawable.role_two_faqia_4, R.drawable.role_two_faqia_5};
    private int[] mFaqia_three = {R.drawable.role_three_faqia_1, R.drawable.role_three_faqia_2, R.drawable.role_three_faqia_3, R.drawable.role_three_faqia_4, R.drawable.role_three_faqia_5};
    private int[] mFaqia_four = {R.drawable.role_four_faqia_1, R.drawable.role_four_faqia_2, R.drawable.role_four_faqia_3, R.drawable.role_four_faqia_4, R.drawable.role_four_faqia_5};


    /**
     * combo_two has five entries, like the five suits of roles 0 and 1. combo_three and combo_four
     * have ten, matching the ten suits insertDB1 writes for roles 2 and 3.
     */
    private int[] combo_two = {R.drawable.role_two_1, R.drawable.role_two_2, R.drawable.role_two_3, R.drawable.role_two_4, R.drawable.role_two_5};
    private int[] combo_three = {R.drawable.role_three_1, R.drawable.role_three_2, R.drawable.role_three_3, R.drawable.role_three_4, R.drawable.role_three_5, R.drawable.role_three_6
            , R.drawable.role_three_7, R.drawable.role_three_8, R.drawable.role_three_9, R.drawable.role_three_10};
    private int[] combo_four = {R.drawable.role_four_1, R.drawable.role_four_2, R.drawable.role_four_3, R.drawable.role_four_4, R.drawable.role_four_5,
            R.drawable.role_four_6, R.drawable.role_four_7, R.drawable.role_four_8, R.drawable.role_four_9, R.drawable.role_four_10};

    /**
     * Code sent in LockEvent: 0 background, 1 role, 4 hair, 5 bao, 6 xianglian, 7 faqia, or the
     * tapped combo position when isCombo is 1. It is read when the video closes, not when the lock
     * is tapped, so a later locked tap before that point changes what gets posted.
     */
    private int type;


    /**
     * Both animations are built once in createTranslateAnimation and shared by the two panels.
     * Each use attaches one with setAnimation and then calls startNow to run it.
     */
    private Animation mTranslateAnimationShow;
    private TranslateAnimation mTranslateAnimationHide;

    private ImageView mIvRole;
    private RelativeLayout mSaveLayout;
    /**
     * Chooser position picked last; it decides which category setter the chooser listener runs.
     */
    private int num;
    /**
     * 0 until the first category is picked, then 1. The main layout's click listener only acts
     * when it is 1.
     */
    private int show = 0;
    /**
     * Current role index, 0 to 3, taken from a tap on the role list; it starts at 0. It selects
     * the per-role image arrays and which suit set updateCombo writes.
     */
    private int role;

    /**
     * Layout id for the fragment. onCreateView looks up every child view from the view returned by
     * super.onCreateView.
     */
    @Override
    public int getContentId() {
        return R.layout.fragment_one;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Paired with unregister in onDestroyView. Without it, onGetMessage never receives the
        // LockEvent posted after a reward video.
        EventBus.getDefault().register(this);

        // Built before any listener is set, because both click listeners below run these
        // animations.
        createTranslateAnimation();
        mRl_choose = view.findViewById(R.id.Rl_choose);
        mIvRole = view.findViewById(R.id.iv_role);
        mLlSuitLayout = view.findViewById(R.id.ll_suit_layout);
        mRl_main_layout = view.findViewById(R.id.Rl_main_layout);
        mIv_Right = view.findViewById(R.id.iv_right);
        mSaveLayout = view.findViewById(R.id.Rl_save_layout);
        // The right-hand icon saves the current dressed view to a file.
        mIv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRole();
            }
        });
        // Reverses the panel swap done by the chooser listener: the chooser slides back in, the
        // category panel slides out and all seven category lists are hidden. While show is still 0
        // the tap does nothing.
        mRl_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (show == 1) {
                    mLlSuitLayout.setVisibility(View.INVISIBLE);
                    mRl_choose.setVisibility(View.VISIBLE);
                    mRl_choose.setAnimation(mTranslateAnimationShow);
                    mTranslateAnimationShow.startNow();
                    mLlSuitLayout.setAnimation(mTranslateAnimationHide);
                    mTranslateAnimationHide.startNow();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecyclerView1.setVisibility(View.INVISIBLE);
                    mRecyclerView2.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_faqia.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);
                }
            }
        });


        mRecyclerChoose = view.findViewById(R.id.recycler_choose);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView1 = view.findViewById(R.id.recycler_view1);
        mRecyclerView2 = view.findViewById(R.id.recycler_view2);
        mRecycler_bao = view.findViewById(R.id.recycler_bao);
        mRecycler_xianglian = view.findViewById(R.id.recycler_xianglian);
        mRecycler_toufa = view.findViewById(R.id.recycler_toufa);
        mRecycler_faqia = view.findViewById(R.id.recycler_faqia);
        // Same id as mRl_main_layout, so both fields end up pointing at the same view.
        mLlBackGround = view.findViewById(R.id.Rl_main_layout);

        // Resets the suit table to the five default suits and fills mSuitList. It has to run
        // before the combo adapter below is handed that list.
        insertDB();

        // The combo adapter is built only here. setComboAdapter attaches its listener and
        // refreshes it, and updateCombo and onGetMessage swap its data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mComboGridViewAdapter = new ComboGridViewAdapter(getActivity(), mSuitList);
        mRecyclerView.setAdapter(mComboGridViewAdapter);


        // The chooser is set up last, once every view and the combo adapter exist for its listener
        // to use.
        setAdapter();
        return view;
    }

    /**
     * Fills the chooser with seven entries. Their order fixes the position the listener maps to a
     * category: 0 role, 1 combo, 2 faqia, 3 bao, 4 hair, 5 xianglian, 6 background. Reordering the
     * adds means changing the num branches to match. mChooseList is not cleared here, so the
     * method expects to run once per created view.
     */
    public void setAdapter() {
        Img img = new Img(R.drawable.choose_faqia_2, false);
        Img img1 = new Img(R.drawable.choose_bao_one, false);
        Img img2 = new Img(R.drawable.choose_hair_two, false);
        // This local img3 shadows the field img3. It is the combo entry of the chooser, not the
        // background's locked entry.
        Img img3 = new Img(R.drawable.combo_5, false);
        Img img4 = new Img(R.drawable.choose_xianglian_1, false);
        Img img5 = new Img(R.drawable.choose_bg_three, false);
        Img img6 = new Img(R.drawable.choose_role_one, false);

        mChooseList.add(img6);
        mChooseList.add(img3);
        mChooseList.add(img);
        mChooseList.add(img1);
        mChooseList.add(img2);
        mChooseList.add(img4);
        mChooseList.add(img5);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerChoose.setLayoutManager(linearLayoutManager);
        mChooseAdapter = new ChooseAdapter(getActivity(), mChooseList);
        mRecyclerChoose.setAdapter(mChooseAdapter);

        // The listener ignores isLock; every chooser entry opens its category.
        mChooseAdapter.setOnLockListener(new ChooseAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean isLock) {
                // Swaps panels: the chooser slides out to the right and the category panel slides
                // in. Setting show to 1 lets a tap on the main layout reverse this.
                num = position;
                show = 1;
                mLlSuitLayout.setVisibility(View.VISIBLE);
                mRl_choose.setVisibility(View.INVISIBLE);
                mRl_choose.setAnimation(mTranslateAnimationHide);
                mTranslateAnimationHide.startNow();
                mLlSuitLayout.setAnimation(mTranslateAnimationShow);
                mTranslateAnimationShow.startNow();
                // Each branch builds that category's adapter and shows its list, repeating the
                // visibility calls its setter already makes. The combo branch relies on
                // setComboAdapter alone.
                if (num == 0) {
                    setRoleAdapter();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecyclerView1.setVisibility(View.INVISIBLE);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_faqia.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);

                } else if (num == 1) {
                    // Combo keeps the adapter from onCreateView, so this only shows mRecyclerView
                    // and attaches the listener.
                    setComboAdapter();

                } else if (num == 2) {
                    setFaqiaAdapter();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecyclerView1.setVisibility(View.INVISIBLE);
                    mRecyclerView2.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_faqia.setVisibility(View.VISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);

                } else if (num == 3) {
                    setBaoAdapter();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecyclerView1.setVisibility(View.INVISIBLE);
                    mRecyclerView2.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.VISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_faqia.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);

                } else if (num == 4) {
                    setHairAdapter();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecyclerView1.setVisibility(View.INVISIBLE);
                    mRecyclerView2.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.VISIBLE);
                    mRecycler_faqia.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);

                } else if (num == 5) {
                    setXiangLianAdapter();

                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecyclerView1.setVisibility(View.INVISIBLE);
                    mRecyclerView2.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_faqia.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.VISIBLE);

                } else if (num == 6) {
                    setBackgroundAdapter();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecyclerView1.setVisibility(View.VISIBLE);
                    mRecyclerView2.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_faqia.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);


                }
            }
        });


    }


    /**
     * Hide moves a view from its place to one screen width to the right; show slides it in from
     * there back to 0. fillAfter keeps each view at its end position after the 1000 ms run. For
     * example, on a screen 1080 px wide, hide moves the panel from 0 to 1080 px. Uses getActivity,
     * so it runs from onCreateView.
     */
    private void createTranslateAnimation() {
        int screenWidth = Tool.getScreenWidth(getActivity());
        mTranslateAnimationHide = new TranslateAnimation(0, screenWidth, 0, 0);
        mTranslateAnimationHide.setDuration(1000);//设置动画持续时间
        mTranslateAnimationHide.setFillEnabled(true);
        mTranslateAnimationHide.setFillAfter(true);
        mTranslateAnimationShow = new TranslateAnimation(screenWidth, 0, 0, 0);
        mTranslateAnimationShow.setDuration(1000);//设置动画持续时间
        mTranslateAnimationShow.setFillEnabled(true);
        mTranslateAnimationShow.setFillAfter(true);
    }


    /**
     * Rebuilds the background list from three fresh entries built with false, plus the shared img3
     * field, so img3's state carries across reopenings. Each call makes a new layout manager and a
     * new adapter, replacing mBkAdapter, which onGetMessage updates after a background unlock.
     */
    public void setBackgroundAdapter() {
        mBkList.clear();
        Img img = new Img(R.drawable.choose_bg_one, false);
        Img img1 = new Img(R.drawable.choose_bg_two, false);
        Img img2 = new Img(R.drawable.choose_bg_three, false);

        mBkList.add(img);
        mBkList.add(img1);
        mBkList.add(img2);
        mBkList.add(img3);
        mRecyclerView.setVisibility(View.INVISIBLE);
        mRecyclerView1.setVisibility(View.VISIBLE);
        mRecyclerView2.setVisibility(View.INVISIBLE);
        mRecycler_toufa.setVisibility(View.INVISIBLE);
        mRecycler_bao.setVisibility(View.INVISIBLE);
        mRecycler_xianglian.setVisibility(View.INVISIBLE);
        mRecycler_faqia.setVisibility(View.INVISIBLE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(linearLayoutManager);
        mBkAdapter = new BackgroundAdapter(getActivity(), mBkList);
        mRecyclerView1.setAdapter(mBkAdapter);

        mBkAdapter.setOnLockListener(new BackgroundAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean lock) {
                // Locked entry: records code 0, then opens StoreDialog. Its callback starts the
                // reward video, and closing the video posts LockEvent(type, isCombo), which
                // reaches onGetMessage on the main thread.
                if (lock) {
                    type = 0;
                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    EventBus.getDefault().post(new LockEvent(type, isCombo));
                                }
                            });
                        }
                    }).show();

                } else {
                    // Unlocked entry: position indexes mBk. For example, tapping the third entry
                    // sets bg_three on the main layout.
                    mLlBackGround.setBackgroundResource(mBk[position]);
                    mRecyclerView1.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);

                }
            }
        });


    }

    /**
     * Same pattern as the background setter: three fresh entries plus role_img3, then a new
     * adapter stored in mRoleAdapter for onGetMessage to update after a role unlock.
     */
    public void setRoleAdapter() {
        mRoleList.clear();
        Img img = new Img(R.drawable.choose_role_one, false);
        Img img1 = new Img(R.drawable.choose_role_two, false);
        Img img2 = new Img(R.drawable.choose_role_three, false);
        mRoleList.add(img);
        mRoleList.add(img1);
        mRoleList.add(img2);
        mRoleList.add(role_img3);
        mRecyclerView.setVisibility(View.INVISIBLE);
        mRecyclerView1.setVisibility(View.INVISIBLE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        mRecycler_toufa.setVisibility(View.INVISIBLE);
        mRecycler_bao.setVisibility(View.INVISIBLE);
        mRecycler_xianglian.setVisibility(View.INVISIBLE);
        mRecycler_faqia.setVisibility(View.INVISIBLE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView2.setLayoutManager(linearLayoutManager);
        mRoleAdapter = new RoleAdapter(getActivity(), mRoleList);
        mRecyclerView2.setAdapter(mRoleAdapter);

        mRoleAdapter.setOnLockListener(new RoleAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean lock) {
                if (lock) {
                    // Code 1 makes onGetMessage swap role_img3.
                    type = 1;
                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    EventBus.getDefault().post(new LockEvent(type, isCombo));
                                }
                            });
                        }
                    }).show();

                } else {
                    // Role switch: shows the role's base image and stores position in role, so
                    // later hair, bao, xianglian, faqia and combo taps use that role's arrays;
                    // then the suits are rebuilt. For example, tapping position 2 sets role to 2,
                    // and updateCombo writes ten suits.
                    mIvRole.setImageResource(mRole[position]);
                    role = position;
                    updateCombo(role);
                    mRecyclerView2.setVisibility(View.VISIBLE);
                    mRecyclerView1.setVisibility(View.INVISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mRecycler_toufa.setVisibility(View.INVISIBLE);
                    mRecycler_bao.setVisibility(View.INVISIBLE);
                    mRecycler_xianglian.setVisibility(View.INVISIBLE);

                }
            }
        });


    }

    /**
     * Five entries: four fresh ones plus hair_img4. The local img3 here shadows the field of the
     * same name, which belongs to the background list.
     */
    public void setHairAdapter() {
        mHairList.clear();
        Img img = new Img(R.drawable.choose_hair_one, false);
        Img img1 = new Img(R.drawable.choose_hair_two, false);
        Img img2 = new Img(R.drawable.choose_hair_three, false);
        Img img3 = new Img(R.drawable.choose_hair_four, false);
        mHairList.add(img);
        mHairList.add(img1);
        mHairList.add(img2);
        mHairList.add(img3);
        mHairList.add(hair_img4);
        mRecyclerView.setVisibility(View.INVISIBLE);
        mRecyclerView1.setVisibility(View.INVISIBLE);
        mRecyclerView2.setVisibility(View.INVISIBLE);
        mRecycler_toufa.setVisibility(View.VISIBLE);
        mRecycler_bao.setVisibility(View.INVISIBLE);
        mRecycler_xianglian.setVisibility(View.INVISIBLE);
        mRecycler_faqia.setVisibility(View.INVISIBLE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler_toufa.setLayoutManager(linearLayoutManager);
        mHairAdapter = new HairAdapter(getActivity(), mHairList);
        mRecycler_toufa.setAdapter(mHairAdapter);

        mHairAdapter.setOnLockListener(new HairAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean lock) {
                if (lock) {
                    // Code 4 makes onGetMessage swap hair_img4.
                    type = 4;
                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    EventBus.getDefault().post(new LockEvent(type, isCombo));
                                }
                            });
                        }
                    }).show();

                } else {
                    // role selects the array and position selects the entry. With role 1 and
                    // position 4 the image becomes role_two_hair_5. role only comes from the
                    // four-entry role list, so one of the four branches always matches.
                    if (role == 0) {
                        mIvRole.setImageResource(mHair_one[position]);
                    } else if (role == 1) {
                        mIvRole.setImageResource(mHair_two[position]);

                    } else if (role == 2) {
                        mIvRole.setImageResource(mHair_three[position]);

                    } else if (role == 3) {
                        mIvRole.setImageResource(mHair_four[position]);
                    }

                }
            }
        });

    }

    /**
     * Five bao entries, ending with bao_img4. The adapter is rebuilt and stored in mBaoAdapter for
     * onGetMessage.
     */
    public void setBaoAdapter() {
        mBaoList.clear();
        Img img = new Img(R.drawable.choose_bao_one, false);
        Img img1 = new Img(R.drawable.choose_bao_two, false);
        Img img2 = new Img(R.drawable.choose_bao_three, false);
        Img img3 = new Img(R.drawable.choose_bao_four, false);
        mBaoList.add(img);
        mBaoList.add(img1);
        mBaoList.add(img2);
        mBaoList.add(img3);
        mBaoList.add(bao_img4);
        mRecyclerView.setVisibility(View.INVISIBLE);
        mRecyclerView1.setVisibility(View.INVISIBLE);
        mRecyclerView2.setVisibility(View.INVISIBLE);
        mRecycler_toufa.setVisibility(View.INVISIBLE);
        mRecycler_bao.setVisibility(View.VISIBLE);
        mRecycler_xianglian.setVisibility(View.INVISIBLE);
        mRecycler_faqia.setVisibility(View.INVISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler_bao.setLayoutManager(linearLayoutManager);
        mBaoAdapter = new BaoAdapter(getActivity(), mBaoList);
        mRecycler_bao.setAdapter(mBaoAdapter);

        mBaoAdapter.setOnLockListener(new BaoAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean lock) {
                if (lock) {
                    // Code 5 makes onGetMessage swap bao_img4.
                    type = 5;
                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    EventBus.getDefault().post(new LockEvent(type, isCombo));
                                }
                            });
                        }
                    }).show();

                } else {
                    // Same role-then-position lookup as hair. For example, role 3 with position 0
                    // shows role_four_bao_1.
                    if (role == 0) {
                        mIvRole.setImageResource(mBao_one[position]);
                    } else if (role == 1) {
                        mIvRole.setImageResource(mBao_two[position]);

                    } else if (role == 2) {
                        mIvRole.setImageResource(mBao_three[position]);

                    } else if (role == 3) {
                        mIvRole.setImageResource(mBao_four[position]);
                    }

                }
            }
        });

    }

    /**
     * Five xianglian entries, ending with xianglian_img_4. The adapter is stored in
     * mXiangLianAdapter for onGetMessage.
     */
    public void setXiangLianAdapter() {
        mXiangLianList.clear();
        Img img = new Img(R.drawable.choose_xianglian_1, false);
        Img img1 = new Img(R.drawable.choose_xianglian_2, false);
        Img img2 = new Img(R.drawable.choose_xianglian_3, false);
        Img img3 = new Img(R.drawable.choose_xianglian_4, false);
        mXiangLianList.add(img);
        mXiangLianList.add(img1);
        mXiangLianList.add(img2);
        mXiangLianList.add(img3);
        mXiangLianList.add(xianglian_img_4);
        mRecyclerView.setVisibility(View.INVISIBLE);
        mRecyclerView1.setVisibility(View.INVISIBLE);
        mRecyclerView2.setVisibility(View.INVISIBLE);
        mRecycler_toufa.setVisibility(View.INVISIBLE);
        mRecycler_bao.setVisibility(View.INVISIBLE);
        mRecycler_xianglian.setVisibility(View.VISIBLE);
        mRecycler_faqia.setVisibility(View.INVISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler_xianglian.setLayoutManager(linearLayoutManager);
        mXiangLianAdapter = new XiangLianAdapter(getActivity(), mXiangLianList);
        mRecycler_xianglian.setAdapter(mXiangLianAdapter);

        mXiangLianAdapter.setOnLockListener(new XiangLianAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean lock) {
                if (lock) {
                    // Code 6 makes onGetMessage swap xianglian_img_4.
                    type = 6;
                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    EventBus.getDefault().post(new LockEvent(type, isCombo));
                                }
                            });
                        }
                    }).show();

                } else {
                    // Role picks one of the four xianglian arrays, and position picks the entry
                    // within it.
                    if (role == 0) {
                        mIvRole.setImageResource(mXiangLian_one[position]);
                    } else if (role == 1) {
                        mIvRole.setImageResource(mXiangLian_two[position]);

                    } else if (role == 2) {
                        mIvRole.setImageResource(mXiangLian_three[position]);

                    } else if (role == 3) {
                        mIvRole.setImageResource(mXiangLian_four[position]);
                    }

                }
            }
        });

    }

    /**
     * Five faqia entries, ending with faqia_img4. The adapter is stored in mFaqiaAdapter for
     * onGetMessage.
     */
    public void setFaqiaAdapter() {
        mFaqiaList.clear();
        Img img = new Img(R.drawable.choose_faqia_1, false);
        Img img1 = new Img(R.drawable.choose_faqia_2, false);
        Img img2 = new Img(R.drawable.choose_faqia_3, false);
        Img img3 = new Img(R.drawable.choose_faqia_4, false);
        mFaqiaList.add(img);
        mFaqiaList.add(img1);
        mFaqiaList.add(img2);
        mFaqiaList.add(img3);
        mFaqiaList.add(faqia_img4);
        mRecyclerView.setVisibility(View.INVISIBLE);
        mRecyclerView1.setVisibility(View.INVISIBLE);
        mRecyclerView2.setVisibility(View.INVISIBLE);
        mRecycler_toufa.setVisibility(View.INVISIBLE);
        mRecycler_bao.setVisibility(View.INVISIBLE);
        mRecycler_xianglian.setVisibility(View.INVISIBLE);
        mRecycler_faqia.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler_faqia.setLayoutManager(linearLayoutManager);
        mFaqiaAdapter = new FaqiaAdapter(getActivity(), mFaqiaList);
        mRecycler_faqia.setAdapter(mFaqiaAdapter);

        mFaqiaAdapter.setOnLockListener(new FaqiaAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean lock) {
                if (lock) {
                    // Code 7 makes onGetMessage swap faqia_img4.
                    type = 7;
                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    EventBus.getDefault().post(new LockEvent(type, isCombo));
                                }
                            });
                        }
                    }).show();

                } else {
                    // Role picks one of the four faqia arrays, and position picks the entry within
                    // it.
                    if (role == 0) {
                        mIvRole.setImageResource(mFaqia_one[position]);
                    } else if (role == 1) {
                        mIvRole.setImageResource(mFaqia_two[position]);

                    } else if (role == 2) {
                        mIvRole.setImageResource(mFaqia_three[position]);

                    } else if (role == 3) {
                        mIvRole.setImageResource(mFaqia_four[position]);
                    }

                }
            }
        });

    }


    /**
     * Unlike the other setters, this one does not build an adapter. It reuses the adapter from
     * onCreateView, whose data updateCombo and onGetMessage replace, and attaches a new listener
     * each time the combo category opens.
     */
    public void setComboAdapter() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView1.setVisibility(View.INVISIBLE);
        mRecyclerView2.setVisibility(View.INVISIBLE);
        mRecycler_toufa.setVisibility(View.INVISIBLE);
        mRecycler_bao.setVisibility(View.INVISIBLE);
        mRecycler_xianglian.setVisibility(View.INVISIBLE);
        mRecycler_faqia.setVisibility(View.INVISIBLE);

        mComboGridViewAdapter.setOnLockListener(new ComboGridViewAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean lock) {
                if (lock) {

                    // For combos the event id is the tapped position, and isCombo = 1, set once the
                    // user confirms, tells onGetMessage to read it as an index into mSuitList
                    // rather than a category code.
                    type = position;

                    new StoreDialog(getContext(), new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Set only in the dialog callback. The category listeners also post
                            // isCombo, so they rely on onGetMessage having put it back to 0.
                            isCombo = 1;
                            ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                                @Override
                                public void onVideoClose() {
                                    EventBus.getDefault().post(new LockEvent(type, isCombo));
                                }
                            });
                        }
                    }).show();

                } else {
                    // position indexes the role's combo array, which has as many entries as the
                    // suits written for that role: five for roles 0 and 1, ten for roles 2 and 3.
                    // For example, role 3 with position 7 shows role_four_8.
                    if (role == 0) {
                        mIvRole.setImageResource(combo_one[position]);
                    } else if (role == 1) {
                        mIvRole.setImageResource(combo_two[position]);

                    } else if (role == 2) {
                        mIvRole.setImageResource(combo_three[position]);

                    } else if (role == 3) {
                        mIvRole.setImageResource(combo_four[position]);
                    }
                }
            }
        });
        // Refreshes the grid so it reflects the current mSuitList after the panel opens.
        mComboGridViewAdapter.notifyDataSetChanged();

    }

    /**
     * The parameter shadows the field; callers pass the field. The suit table is rewritten for the
     * new role and mSuitList is reloaded from the database rather than taken from the list just
     * built. Since both insert paths write the default flags, a combo unlocked earlier returns to
     * its starting state on every role change.
     */
    public void updateCombo(int role) {
        if (role == 0 || role == 1) {
            insertDB();
            mSuitList = DbController.getInstance(getActivity()).searchAll();
            Log.e("debug", "suits.size() = " + mSuitList.size());
        } else {
            // insertDB1 does not clear the table first. It relies on insertOrReplace overwriting
            // ids 1 to 5 and adding ids 6 to 10.
            insertDB1();
            mSuitList = DbController.getInstance(getActivity()).searchAll();
            Log.e("debug", "suits.size() = " + mSuitList.size());
        }
        // Hands the reloaded list to the combo adapter before the refresh, so the grid shows five
        // or ten suits as the role requires.
        mComboGridViewAdapter.SetCombo(mSuitList);
        mComboGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds ten suits, ids 1 to 10, using the numbered suit_ and combo_ drawables. Ids 1 to 3
     * start with unLock false and 4 to 10 with true. onGetMessage sets the flag to false after a
     * video, so ids 1 to 3 start in the state an unlock produces.
     */
    private void insertDB1() {
        mSuitList = new ArrayList<>();

        Suit suit1 = new Suit();
        suit1.setSuitId(1);
        suit1.setUnLock(false);
        suit1.setResId(R.drawable.suit_1);
        suit1.setComboId(R.drawable.combo_1);
        mSuitList.add(suit1);

        Suit suit2 = new Suit();
        suit2.setSuitId(2);
        suit2.setUnLock(false);
        suit2.setResId(R.drawable.suit_2);
        suit2.setComboId(R.drawable.combo_2);
        mSuitList.add(suit2);

        Suit suit3 = new Suit();
        suit3.setSuitId(3);
        suit3.setUnLock(false);
        suit3.setResId(R.drawable.suit_3);
        suit3.setComboId(R.drawable.combo_3);
        mSuitList.add(suit3);

        Suit suit4 = new Suit();
        suit4.setSuitId(4);
        suit4.setUnLock(true);
        suit4.setResId(R.drawable.suit_4);
        suit4.setComboId(R.drawable.combo_4);
        mSuitList.add(suit4);

        Suit suit5 = new Suit();
        suit5.setSuitId(5);
        suit5.setUnLock(true);
        suit5.setResId(R.drawable.suit_5);
        suit5.setComboId(R.drawable.combo_5);
        mSuitList.add(suit5);

        Suit suit6 = new Suit();
        suit6.setSuitId(6);
        suit6.setUnLock(true);
        suit6.setResId(R.drawable.suit_6);
        suit6.setComboId(R.drawable.combo_6);
        mSuitList.add(suit6);

        Suit suit7 = new Suit();
        suit7.setSuitId(7);
        suit7.setUnLock(true);
        suit7.setResId(R.drawable.suit_7);
        suit7.setComboId(R.drawable.combo_7);
        mSuitList.add(suit7);

        Suit suit8 = new Suit();
        suit8.setSuitId(8);
        suit8.setUnLock(true);
        suit8.setResId(R.drawable.suit_8);
        suit8.setComboId(R.drawable.combo_8);
        mSuitList.add(suit8);

        Suit suit9 = new Suit();
        suit9.setSuitId(9);
        suit9.setUnLock(true);
        suit9.setResId(R.drawable.suit_9);
        suit9.setComboId(R.drawable.combo_9);
        mSuitList.add(suit9);

        Suit suit10 = new Suit();
        suit10.setSuitId(10);
        suit10.setUnLock(true);
        suit10.setResId(R.drawable.suit_10);
        suit10.setComboId(R.drawable.combo_10);
        mSuitList.add(suit10);


        // One insertOrReplace call per suit. Unlike insertDB, nothing is deleted first.
        for (int i = 0; i < mSuitList.size(); i++) {
            DbController.getInstance(getActivity()).insertOrReplace(mSuitList.get(i));
        }


    }

    /**
     * Deletes every row, then writes the five default suits for roles 0 and 1, ids 1 to 5, with
     * the first three set to unLock false. When called from onCreateView, mSuitList stays the list
     * built here; updateCombo rereads it from the database afterwards.
     */
    private void insertDB() {
        DbController.getInstance(getActivity()).deleteAll();
        mSuitList = new ArrayList<>();
        Suit suit1 = new Suit();
        suit1.setSuitId(1);
        suit1.setUnLock(false);
        suit1.setResId(R.drawable.suit_one);
        suit1.setComboId(R.drawable.combo_one);
        mSuitList.add(suit1);
        Suit suit2 = new Suit();
        suit2.setSuitId(2);
        suit2.setUnLock(false);
        suit2.setResId(R.drawable.suit_two);
        suit2.setComboId(R.drawable.combo_two);
        mSuitList.add(suit2);
        Suit suit3 = new Suit();
        suit3.setSuitId(3);
        suit3.setUnLock(false);
        suit3.setResId(R.drawable.suit_three);
        suit3.setComboId(R.drawable.combo_three);
        mSuitList.add(suit3);
        Suit suit4 = new Suit();
        suit4.setSuitId(4);
        suit4.setUnLock(true);
        suit4.setResId(R.drawable.suit_four);
        suit4.setComboId(R.drawable.combo_four);
        mSuitList.add(suit4);
        Suit suit5 = new Suit();
        suit5.setSuitId(5);
        suit5.setUnLock(true);
        suit5.setResId(R.drawable.suit_five);
        suit5.setComboId(R.drawable.combo_five);
        mSuitList.add(suit5);


        // One insertOrReplace call per suit, after the table was emptied above, so the table ends
        // with exactly these five rows.
        for (int i = 0; i < mSuitList.size(); i++) {
            DbController.getInstance(getActivity()).insertOrReplace(mSuitList.get(i));
        }

    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, so the list and adapter updates below run on the
     * thread that owns the views, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LockEvent event) {//看完激励视频后解锁对应项
        Log.e("debug", "getId=" + event.getIsCombo());
        // Combo unlock: the id is the tapped grid position, used directly as an index into
        // mSuitList, so it must be below mSuitList.size().
        if (event.getIsCombo() == 1) {
            Log.e("debug", "onGetMessage = " + event.getId());

            // Clears the flag on that suit and writes it back, so the unlock is stored until
            // updateCombo rewrites the table.
            Suit suit = mSuitList.get(event.getId());
            suit.setUnLock(false);
            DbController.getInstance(getActivity()).insertOrReplace(suit);
            // clear empties the old list object, then the field is pointed at a fresh query
            // result, which SetCombo passes to the adapter.
            mSuitList.clear();
            mSuitList = DbController.getInstance(getActivity()).searchAll();
            // Back to 0, so the next category unlock posts a category code rather than a suit
            // index.
            isCombo = 0;
            mComboGridViewAdapter.SetCombo(mSuitList);
            mComboGridViewAdapter.notifyDataSetChanged();


        } else {
            // Category unlock: each code removes the field's entry from its list, replaces the
            // field with a copy built with false and appends it. The entry stays last, and the
            // next setter call re-adds the unlocked copy. Codes 0, 1, 4, 5, 6 and 7 are handled;
            // any other code changes nothing except the final refresh.
            if (event.getId() == 7) {
                Log.e("debug", "getId" + event.getId());

                // remove is given the very object the setter added from this field, so it finds
                // that entry.
                mFaqiaList.remove(faqia_img4);
                faqia_img4 = new Img(R.drawable.choose_faqia_5, false);
                mFaqiaList.add(faqia_img4);
                mFaqiaAdapter.SetBg(mFaqiaList);
                mFaqiaAdapter.notifyDataSetChanged();

            } else if (event.getId() == 0) {

                // Background code 0: img3 here is the field, the fourth entry of mBkList.
                mBkList.remove(img3);
                img3 = new Img(R.drawable.choose_bg_four, false);
                mBkList.add(img3);
                mBkAdapter.SetBg(mBkList);
                mBkAdapter.notifyDataSetChanged();

            } else if (event.getId() == 1) {
                Log.e("debug", event.getId() + "------------------");

                mRoleList.remove(role_img3);
                role_img3 = new Img(R.drawable.choose_role_four, false);
                mRoleList.add(role_img3);
                mRoleAdapter.SetBg(mRoleList);
                mRoleAdapter.notifyDataSetChanged();

            } else if (event.getId() == 4) {
                mHairList.remove(hair_img4);
                hair_img4 = new Img(R.drawable.choose_hair_five, false);
                mHairList.add(hair_img4);
                mHairAdapter.SetBg(mHairList);
                mHairAdapter.notifyDataSetChanged();

            } else if (event.getId() == 5) {
                mBaoList.remove(bao_img4);
                bao_img4 = new Img(R.drawable.choose_bao_five, false);
                mBaoList.add(bao_img4);
                mBaoAdapter.SetBg(mBaoList);
                mBaoAdapter.notifyDataSetChanged();

            } else if (event.getId() == 6) {
                mXiangLianList.remove(xianglian_img_4);
                xianglian_img_4 = new Img(R.drawable.choose_xianglian_5, false);
                mXiangLianList.add(xianglian_img_4);
                mXiangLianAdapter.SetBg(mXiangLianList);
                mXiangLianAdapter.notifyDataSetChanged();

            }
            // Refreshes the combo grid after every category event as well.
            mComboGridViewAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Draws a view into a new ARGB_8888 bitmap of its current size, over a white fill. The view
     * must already be laid out, since Bitmap.createBitmap throws IllegalArgumentException when the
     * width or height is 0.
     */
    public Bitmap viewConversionBitmap(View view) {
        //把一个view转换成图片
        int w = view.getWidth();
        int h = view.getHeight();
        int topOffset = Tool.dip2px(getActivity(),160);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        // Moves the view's bounds down by 160dp while keeping its width and height. draw then
        // paints in the view's own coordinates.
        view.layout(0, topOffset, w, h + topOffset);
        // For example, with w 1080, h 1500 and an offset of 480 px, the view gets bounds (0, 480,
        // 1080, 1980) while the bitmap stays 1080 by 1500; draw still starts at the view's own
        // origin.
        view.draw(canvas);
        return bmp;

    }

    /**
     * Saves the dressed role as a PNG named by the current time in the app's pictures folder, then
     * shows where it went.
     */
    private void saveRole() {
        // The image comes from mSaveLayout. The layout call inside viewConversionBitmap also
        // leaves that view moved until the next layout pass.
        Bitmap bmp = viewConversionBitmap(mSaveLayout);
        // The file name is the current time in milliseconds, so each save normally makes a new
        // file; two saves in the same millisecond would share a name.
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when writing fails. The PNG format ignores the
        // quality value of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here means the dialog only appears after the stream has closed without an
            // IOException.
            return;
        }
        // The dialog gets the saved File so it can show where the image went.
        new SaveDialog(getActivity(), file).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onCreateView, so a view created again can register without
        // a duplicate, and events stop reaching this fragment once its views are gone.
        EventBus.getDefault().unregister(this);
    }


}
