/*
 * Tests the main screen. Its three tabs carry custom title views and switch both the pager page
 * and the screen background, and its two-press back handling ends in an exit dialog.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.dialog.ExitDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Main2ActivityTest extends AppTest {

    @Test
    public void tabsShowTheirPageAndBackground() {
        Main2Activity main = launch(Main2Activity.class);
        TabLayout tabs = main.findViewById(R.id.tab_tl_indicator);
        ViewPager pager = main.findViewById(R.id.tab_vp);
        String[] titles = {"换装", "化妆间", "设置"};
        int[] backgrounds = {R.drawable.bg_one, R.drawable.bg_store, R.drawable.bg_setting};
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());

        // Visiting 1, then 2, then 0 makes every select a change of tab. Tab 0 is already selected
        // at start, so selecting it first might fire no change.
        for (int i : new int[]{1, 2, 0}) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assertEquals(titles[i], ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_item)).getText().toString());
            tab.select();
            // Running the looper lets the pager and background update before the checks.
            idle();
            assertEquals(i, pager.getCurrentItem());
            // The background drawable is matched by the resource id it was created from.
            assertEquals(backgrounds[i], shadowOf(main.findViewById(R.id.Ll_main_background).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void secondBackOpensExitDialogAndCancelKeepsTheApp() {
        Main2Activity main = launch(Main2Activity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // Both presses are consumed; the first only warns with a toast and opens no dialog.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog);
        assertTrue(exit.isShowing());

        // Answering no closes the dialog and leaves the activity running.
        click(exit.findViewById(R.id.btn_no));
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }
}
