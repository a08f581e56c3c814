/*
 * Selects the tab at index 2 to reach the settings fragment and checks that it shows version
 * "1.0". The user-agreement and privacy rows must each start yinsiActivity with its title and a
 * URL from Constants, and the issue row must start IssueHelpActivity.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.activity.IssueHelpActivity;
import com.xiaomi.fytmu.phone.tvassistant.activity.Main2Activity;
import com.xiaomi.fytmu.phone.tvassistant.activity.yinsiActivity;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Constants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ThreeFragmentTest extends AppTest {

    @Test
    public void settingsShowTheVersionAndOpenTheirScreens() {
        Main2Activity main = launch(Main2Activity.class);
        ((TabLayout) main.findViewById(R.id.tab_tl_indicator)).getTabAt(2).select();
        // The tab switch is let settle before the settings fragment's view is looked up.
        idle();
        View settings = fragment(main, ThreeFragment.class).getView();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_version_code)).getText().toString());

        // Each click is followed at once by a check of the next started activity, so clicks and
        // expected screens must stay in the same order.
        click(settings.findViewById(R.id.ll_user));
        assertOpensPage(nextStarted(yinsiActivity.class), "用户协议", Constants.Url_User_XieYi);
        click(settings.findViewById(R.id.ll_yinsi));
        assertOpensPage(nextStarted(yinsiActivity.class), "隐私声明", Constants.Url_YinSi);
        click(settings.findViewById(R.id.ll_issue));
        nextStarted(IssueHelpActivity.class);
    }
}
