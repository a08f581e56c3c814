/*
 * Drives the dress-up fragment inside Main2Activity. A tap on a category in the choose list hides
 * that list and shows the matching picker. A tap on a picker cell either dresses the role image,
 * sets the main area's background or, where the cell shows its lock, opens an unlock dialog.
 * Outcomes are read from the drawable resource ids that Robolectric shadows record and from the
 * suit rows in DbController, so the combo picker and the database are checked against each other.
 * The category constants, openPicker and locked are static so TwoFragmentTest can reuse them.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.activity.Main2Activity;
import com.xiaomi.fytmu.phone.tvassistant.db.DbController;
import com.xiaomi.fytmu.phone.tvassistant.entity.Suit;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OneFragmentTest extends AppTest {
    // Category positions in the choose list.
    static final int ROLE = 0, COMBO = 1, FAQIA = 2, BAO = 3, HAIR = 4, XIANGLIAN = 5, BACKGROUND = 6;

    private Main2Activity main;
    private View root;

    @Before
    public void openDressUp() {
        // Each test gets a fresh activity, and root is the dress-up fragment's view that the
        // helpers search.
        main = launch(Main2Activity.class);
        root = fragment(main, OneFragment.class).getView();
    }

    /** Taps a category and returns the picker it slid in. */
    static RecyclerView openPicker(View root, int category) {
        click(cell(root.findViewById(R.id.recycler_choose), category, R.id.iv_combo));
        // This array is indexed by the category constants, so its order must follow ROLE to
        // BACKGROUND. For example, HAIR = 4 picks recycler_toufa. ROLE maps to recycler_view2 and
        // COMBO to recycler_view.
        int[] pickers = {R.id.recycler_view2, R.id.recycler_view, R.id.recycler_faqia, R.id.recycler_bao,
                R.id.recycler_toufa, R.id.recycler_xianglian, R.id.recycler_view1};
        return root.findViewById(pickers[category]);
    }

    static boolean locked(RecyclerView picker, int position) {
        return cell(picker, position, R.id.iv_lock).getVisibility() == View.VISIBLE;
    }

    private int roleImage() {
        // Comparing the resource id the drawable was created from avoids comparing bitmaps.
        return shadowOf(((ImageView) root.findViewById(R.id.iv_role)).getDrawable()).getCreatedFromResId();
    }

    private boolean storedLock(int suitId) {
        List<Suit> suits = DbController.getInstance(main).searchAll();
        // Index suitId - 1 relies on searchAll returning rows in ascending suit id from 1. The
        // stored flag is true while the combo is still locked, as the combo tests below show.
        return suits.get(suitId - 1).getUnLock();
    }

    @Test
    public void categoryTapSlidesInItsPickerAndMainAreaBringsCategoriesBack() {
        View categories = root.findViewById(R.id.Rl_choose);
        View pickers = root.findViewById(R.id.ll_suit_layout);
        // With the categories already showing, a tap on the main area must leave them visible.
        click(root.findViewById(R.id.Rl_main_layout));
        assertEquals(View.VISIBLE, categories.getVisibility());

        RecyclerView hair = openPicker(root, HAIR);
        assertEquals(View.INVISIBLE, categories.getVisibility());
        assertEquals(View.VISIBLE, pickers.getVisibility());
        assertEquals(View.VISIBLE, hair.getVisibility());
        // Only the chosen picker shows; the other pickers, such as bao, stay invisible.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.recycler_bao).getVisibility());

        click(root.findViewById(R.id.Rl_main_layout));
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.INVISIBLE, pickers.getVisibility());
        assertEquals(View.INVISIBLE, hair.getVisibility());
    }

    @Test
    public void unlockedItemsDressTheRoleOrSetTheBackground() {
        // Hair position 1 yields role_one_hair_2; the drawable number runs one above the position.
        click(cell(openPicker(root, HAIR), 1, R.id.iv_combo));
        assertEquals(R.drawable.role_one_hair_2, roleImage());
        click(cell(openPicker(root, COMBO), 0, R.id.iv_combo));
        assertEquals(R.drawable.role_one_1, roleImage());

        // A background item changes the main layout's background, not the role image.
        click(cell(openPicker(root, BACKGROUND), 1, R.id.iv_combo));
        assertEquals(R.drawable.bg_two, shadowOf(root.findViewById(R.id.Rl_main_layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void pickingARoleReloadsTheCombosForIt() {
        RecyclerView roles = openPicker(root, ROLE);
        RecyclerView combos = root.findViewById(R.id.recycler_view);
        // The starting role has five combos.
        assertEquals(5, combos.getAdapter().getItemCount());

        // Choosing the role at position 2 reloads the combos into both the adapter and the
        // database, giving ten of each.
        click(cell(roles, 2, R.id.iv_combo));
        assertEquals(R.drawable.icon_role_three, roleImage());
        assertEquals(10, combos.getAdapter().getItemCount());
        assertEquals(10, DbController.getInstance(main).searchAll().size());
        // Later picks dress the newly chosen role, hence the role_three drawable.
        click(cell(openPicker(root, BAO), 0, R.id.iv_combo));
        assertEquals(R.drawable.role_three_bao_1, roleImage());

        click(cell(openPicker(root, ROLE), 1, R.id.iv_combo));
        assertEquals(5, combos.getAdapter().getItemCount());
        // Going back to a five-combo role leaves five rows, so the rows are replaced, not added
        // to.
        assertEquals(5, DbController.getInstance(main).searchAll().size());
        click(cell(openPicker(root, COMBO), 2, R.id.iv_combo));
        assertEquals(R.drawable.role_two_3, roleImage());
    }

    @Test
    public void lockedItemUnlocksOnlyWhenTheDialogIsAccepted() {
        RecyclerView hair = openPicker(root, HAIR);
        // Position 3 is open and position 4 is locked, so position 4 is the one that exercises the
        // dialog.
        assertFalse(locked(hair, 3));
        assertTrue(locked(hair, 4));

        answerUnlock(cell(hair, 4, R.id.iv_combo), R.id.btn_no);
        assertTrue(locked(hair, 4));

        answerUnlock(cell(hair, 4, R.id.iv_combo), R.id.btn_yes);
        assertFalse(locked(hair, 4));
        // Once unlocked, a tap dresses the role straight away instead of asking again.
        click(cell(hair, 4, R.id.iv_combo));
        assertEquals(R.drawable.role_one_hair_5, roleImage());
    }

    @Test
    public void lockedComboUnlocksItsDatabaseRow() {
        RecyclerView combos = openPicker(root, COMBO);
        assertTrue(locked(combos, 3));
        assertTrue(storedLock(4));

        // Combo picker position 3 is suit id 4. Unlocking it clears only that row; suit 5 stays
        // locked.
        answerUnlock(cell(combos, 3, R.id.iv_combo), R.id.btn_yes);
        assertFalse(locked(combos, 3));
        assertFalse(storedLock(4));
        assertTrue(storedLock(5));
    }

    @Test
    public void cancelledComboDoesNotTurnTheNextUnlockIntoAComboUnlock() {
        // A refused combo unlock must leave nothing pending. Otherwise the hair unlock that
        // follows would also clear combo rows 4 or 5.
        answerUnlock(cell(openPicker(root, COMBO), 3, R.id.iv_combo), R.id.btn_no);

        RecyclerView hair = openPicker(root, HAIR);
        answerUnlock(cell(hair, 4, R.id.iv_combo), R.id.btn_yes);
        assertFalse(locked(hair, 4));
        assertTrue(storedLock(4));
        assertTrue(storedLock(5));
    }
}
