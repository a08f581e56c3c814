/*
 * Tests the helpers in Tool, Constants.getID, TToast and Logger. They cover date checks against
 * Constants.YMD, random ranges, date formatting, stored share counters, display and bar sizes, the
 * IMEI read with its permission, toast reuse and logging. Tests that change static Constants
 * fields put them back in finally, because those fields outlive the test.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.util;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.ad.application.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToolTest extends AppTest {

    /**
     * Formats the day that lies the given number of days from today as dd/MM/yyyy, the format the
     * test writes into Constants.YMD.
     */
    private static String dayFrom(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    @Test
    public void isDatePassTellsWhetherConstantsYmdHasCome() {
        String ymd = Constants.YMD;
        try {
            assertTrue(Tool.isDatePass());
            // Tomorrow has not come yet, while today already counts as passed, so the day itself
            // is included.
            Constants.YMD = dayFrom(1);
            assertFalse(Tool.isDatePass());
            Constants.YMD = dayFrom(0);
            assertTrue(Tool.isDatePass());
        } finally {
            Constants.YMD = ymd;
        }
    }

    @Test
    public void getRandomNumCoversMinToMax() {
        Set<Integer> seen = new HashSet<>();
        // With 500 draws, each of the five values is all but certain to appear, which shows both
        // ends of the range are inclusive.
        for (int i = 0; i < 500; i++) {
            int n = Tool.getRandomNum(1, 5);
            assertTrue(n >= 1 && n <= 5);
            seen.add(n);
        }
        assertEquals(5, seen.size());
    }

    @Test
    public void currentDateIsYearMonthDayWithTwoDigits() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; month and day are padded to two digits.
        String expected = String.format("%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE));
        assertEquals(expected, Tool.getCurrentDate());
    }

    @Test
    public void shareValuesReadZeroUntilSet() {
        // A key never set reads as 0.
        assertEquals(0, Tool.getShareValue("video"));
        Tool.setShareValue("video", 3);
        assertEquals(3, Tool.getShareValue("video"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void displayHelpersRoundAndBarHelpersFollowTheOverride() {
        Context context = App.getContext();
        // The xhdpi qualifier fixes the density at 2, which the worked numbers below use.
        assertEquals(2f, Tool.getDisplayMetrics().density, 0f);
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, Tool.getScreenWidth(context));
        assertEquals(context.getResources().getDisplayMetrics().heightPixels, Tool.getScreenHeight(context));
        // Conversions round to the nearest whole number: 10.3 dp × 2 = 20.6 → 21, 25 px / 2 = 12.5
        // → 13, and 24 px / 2 = 12.
        assertEquals(21, Tool.dip2px(context, 10.3f));
        assertEquals(13, Tool.px2dip(context, 25));
        assertEquals(12, Tool.px2dip(context, 24));
        assertTrue(Tool.getStatusBarHeight() > 0);

        // With qemu.hw.mainkeys at 1 the height is 0; at 0 it equals the platform's
        // navigation_bar_height dimension.
        ShadowSystemProperties.override("qemu.hw.mainkeys", "1");
        assertEquals(0, Tool.getNavigationBarHeight());
        ShadowSystemProperties.override("qemu.hw.mainkeys", "0");
        int bar = context.getResources().getDimensionPixelSize(
                context.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        assertTrue(bar > 0);
        assertEquals(bar, Tool.getNavigationBarHeight());
    }

    @Test
    public void imeiNeedsThePhoneStatePermission() {
        Context context = App.getContext();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("8675309");
        // Without READ_PHONE_STATE the IMEI reads as empty even though a device id is set.
        assertEquals("", Tool.getIMEI(context));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("8675309", Tool.getIMEI(context));
        // A null device id also comes back as empty, not null.
        shadowOf(telephony).setDeviceId(null);
        assertEquals("", Tool.getIMEI(context));
    }

    @Test
    public void getIdJoinsThirteenIdsInOrder() {
        String[] jrtt = {Constants.JRTT_COOPEN_ID, Constants.JRTT_BANNER_ID, Constants.JRTT_SCREEN_ID,
                Constants.JRTT_VIDEO_ID, Constants.JRTT_INFO_FLOW_ID, Constants.JRTT_INFO_FLOW_LEFT_ID};
        try {
            Constants.JRTT_COOPEN_ID = "c";
            Constants.JRTT_BANNER_ID = "b";
            Constants.JRTT_SCREEN_ID = "s";
            Constants.JRTT_VIDEO_ID = "v";
            Constants.JRTT_INFO_FLOW_ID = "i";
            Constants.JRTT_INFO_FLOW_LEFT_ID = "l";
            // Setting the six JRTT ids to single letters lets their order be checked. Splitting on
            // - works only while no id contains a dash.
            String[] ids = Constants.getID().split("-");
            assertEquals(13, ids.length);
            assertEquals(Constants.TencentAppId, ids[0]);
            assertEquals(Constants.Tencent_COOPEN_ID, ids[1]);
            // Positions 2, 3 and 6 go unchecked, and the six JRTT ids fill 7 to 12 in the order
            // they are set.
            assertEquals(Constants.Tencent_VIDEO_ID, ids[4]);
            assertEquals(Constants.Tencent_INFO_FLOW_ID, ids[5]);
            assertEquals("c-b-s-v-i-l", String.join("-", Arrays.copyOfRange(ids, 7, 13)));
        } finally {
            Constants.JRTT_COOPEN_ID = jrtt[0];
            Constants.JRTT_BANNER_ID = jrtt[1];
            Constants.JRTT_SCREEN_ID = jrtt[2];
            Constants.JRTT_VIDEO_ID = jrtt[3];
            Constants.JRTT_INFO_FLOW_ID = jrtt[4];
            Constants.JRTT_INFO_FLOW_LEFT_ID = jrtt[5];
        }
    }

    @Test
    public void toastReusesOneToastAndOnlyLogsWithoutAContext() {
        TToast.show(App.getContext(), "一");
        Toast first = ShadowToast.getLatestToast();
        TToast.show(App.getContext(), "二", Toast.LENGTH_LONG);
        // The second show reuses the first Toast object and only changes its text and duration.
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("二", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        TToast.reset();
        // After reset, a null context shows no toast; instead, the message is logged at INFO under
        // the TToast tag.
        TToast.show(null, "三");
        assertEquals("二", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("TToast", Log.INFO, "toast msg: 三"));

        // Logger.outPut writes at ERROR level under the given tag.
        Logger.outPut("kd", "code = 1");
        assertTrue(logged("kd", Log.ERROR, "code = 1"));
    }

    /**
     * True when the log for the tag holds an entry with exactly this level and message.
     */
    private static boolean logged(String tag, int level, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == level && item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
