/*
 * Tests the dressing-room tab at index 1, whose recycler_else list has seven cells. Cell 0 opens
 * StoreActivity, and cells 1 to 6 are locked items, each tied to one locked item in a dress-up
 * picker. Unlocking a cell must show as unlocked on both tabs. LockEvents posted on EventBus are
 * checked by their numbers: some unlock a cell, some clear a combo row in DbController.
 * OneFragmentTest's category constants, openPicker and locked are reused to read the dress-up
 * side.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.activity.Main2Activity;
import com.xiaomi.fytmu.phone.tvassistant.activity.StoreActivity;
import com.xiaomi.fytmu.phone.tvassistant.db.DbController;
import com.xiaomi.fytmu.phone.tvassistant.event.LockEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.BACKGROUND;
import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.BAO;
import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.FAQIA;
import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.HAIR;
import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.ROLE;
import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.XIANGLIAN;
import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.locked;
import static com.xiaomi.fytmu.phone.tvassistant.fragment.OneFragmentTest.openPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TwoFragmentTest extends AppTest {
    private Main2Activity main;
    private RecyclerView cells;

    @Before
    public void openDressingRoom() {
        main = launch(Main2Activity.class);
        // The dressing-room tab is selected before TwoFragment's view is read, so cells is its
        // list.
        selectTab(1);
        cells = fragment(main, TwoFragment.class).getView().findViewById(R.id.recycler_else);
    }

    private void selectTab(int position) {
        ((TabLayout) main.findViewById(R.id.tab_tl_indicator)).getTabAt(position).select();
        idle();
    }

    private boolean cellLocked(int position) {
        return cell(cells, position, R.id.iv_lock_store).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstCellOpensTheStoreAndAnOwnedCellSaysSo() {
        // Cell 0 has no lock; a tap starts the store screen.
        click(cell(cells, 0, R.id.iv_suit_store));
        nextStarted(StoreActivity.class);

        assertTrue(cellLocked(1));
        answerUnlock(cell(cells, 1, R.id.iv_suit_store), R.id.btn_yes);
        assertFalse(cellLocked(1));
        TextView hint = cell(cells, 1, R.id.tv_hint_store);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("已拥有", hint.getText().toString());

        click(cell(cells, 1, R.id.iv_suit_store));
        // A second tap on an owned cell shows this toast instead of opening the unlock dialog
        // again.
        assertEquals("该装扮已经解锁成功了哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachLockedCellUnlocksItselfAndTheMatchingDressUpItem() {
        // Dressing-room position, then the dress-up category and the position of its locked item.
        int[][] matches = {{1, FAQIA, 4}, {2, ROLE, 3}, {3, HAIR, 4}, {4, BAO, 4}, {5, XIANGLIAN, 4}, {6, BACKGROUND, 3}};
        View dressUp = fragment(main, OneFragment.class).getView();
        // Each step unlocks one more pair. After step s, exactly the entries with i > s stay
        // locked on both tabs; step 0, for example, frees only cell 1 and FAQIA position 4.
        for (int step = 0; step < matches.length; step++) {
            // The unlock dialog is answered on tab 1, and the picker checks then run with tab 0
            // selected.
            selectTab(1);
            answerUnlock(cell(cells, matches[step][0], R.id.iv_suit_store), R.id.btn_yes);
            selectTab(0);
            for (int i = 0; i < matches.length; i++) {
                assertEquals(i > step, cellLocked(matches[i][0]));
                assertEquals(i > step, locked(openPicker(dressUp, matches[i][1]), matches[i][2]));
            }
        }
    }

    @Test
    public void lockEventsRouteByIsComboAndId() {
        // LockEvent(3, 0) must unlock none of cells 1 to 6 and must not touch row index 3.
        EventBus.getDefault().post(new LockEvent(3, 0));
        EventBus.getDefault().post(new LockEvent(4, 1));
        for (int position = 1; position <= 6; position++) {
            assertTrue(cellLocked(position));
        }
        // Index 3 is suit id 4, which stays locked. LockEvent(4, 1) cleared index 4, suit id 5.
        assertTrue(DbController.getInstance(main).searchAll().get(3).getUnLock());
        assertFalse(DbController.getInstance(main).searchAll().get(4).getUnLock());

        // Id 7 with 0 unlocks cell 1 and leaves cell 2 locked.
        EventBus.getDefault().post(new LockEvent(7, 0));
        assertFalse(cellLocked(1));
        assertTrue(cellLocked(2));
    }

    @Test
    public void aRecreatedViewListsEachCellOnceAndStillUnlocks() {
        TwoFragment two = fragment(main, TwoFragment.class);
        // Detach and attach, as the pager does for a page it moved away from and back to.
        main.getSupportFragmentManager().beginTransaction().detach(two).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(two).commitNow();
        cells = two.getView().findViewById(R.id.recycler_else);
        assertEquals(7, cells.getAdapter().getItemCount());

        // The rebuilt view must still react to events, so cell 1 unlocks.
        EventBus.getDefault().post(new LockEvent(7, 0));
        assertFalse(cellLocked(1));
    }
}
