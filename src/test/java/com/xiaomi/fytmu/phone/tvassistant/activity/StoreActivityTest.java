/*
 * Tests the store grid of StoreActivity: its three-column layout of five suits, unlocking a locked
 * suit through StoreDialog, and the back button.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.db.DbController;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StoreActivityTest extends AppTest {

    @Test
    public void lockIconUnlocksTheSuitAndBackFinishes() {
        // The dress-up page stores the suits that the store shows.
        launch(Main2Activity.class);
        StoreActivity store = launch(StoreActivity.class);
        RecyclerView grid = store.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        // Cell 0 shows its hint while cell 3 shows a lock, so cell 3 starts locked.
        assertEquals(View.VISIBLE, cell(grid, 0, R.id.tv_hint_store).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 3, R.id.iv_lock_store).getVisibility());

        // In this test, answering yes in StoreDialog unlocks the suit at once.
        answerUnlock(cell(grid, 3, R.id.iv_lock_store), R.id.btn_yes);
        assertEquals("套装已解锁", ShadowToast.getTextOfLatestToast());
        // The asserts pin which stored row changes: index 4 of searchAll becomes unlocked while
        // index 3 stays locked.
        assertFalse(DbController.getInstance(store).searchAll().get(3).getUnLock());
        assertTrue(DbController.getInstance(store).searchAll().get(4).getUnLock());
        // After the unlock, cell 3 hides its lock with INVISIBLE, which keeps its space, and shows
        // the hint.
        assertEquals(View.INVISIBLE, cell(grid, 3, R.id.iv_lock_store).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 3, R.id.tv_hint_store).getVisibility());

        click(store.findViewById(R.id.iv_back));
        assertTrue(store.isFinishing());
    }
}
