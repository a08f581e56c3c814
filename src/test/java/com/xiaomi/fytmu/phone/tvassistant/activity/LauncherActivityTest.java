/*
 * Tests the first-start flow of LauncherActivity: the policy dialog with its two page links,
 * storing consent, the phone-state permission prompt and the hand-off to StartActivity. It also
 * covers the direct path on later starts and the ad switch callbacks. The first two tests rely on
 * starting with empty preferences, so IS_FIRST_START is unset unless a test writes it.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Constants;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.SharedPreUtils;
import com.xiaomi.fytmu.phone.tvassistant.dialog.RequestPesmissionDialog;
import com.xiaomi.fytmu.phone.tvassistant.dialog.UserPolicyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherActivityTest extends AppTest {

    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    @Test
    public void firstStartAgreesAndReachesStartActivity() {
        LauncherActivity launcher = launch(LauncherActivity.class);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof UserPolicyDialog);

        click(policy.findViewById(R.id.tv_yonghu));
        // Each link opens yinsiActivity with its own title and address while the policy dialog
        // stays up.
        assertOpensPage(nextStarted(yinsiActivity.class), "用户协议", Constants.Url_User_XieYi);
        click(policy.findViewById(R.id.tv_yinsi));
        assertOpensPage(nextStarted(yinsiActivity.class), "隐私声明", Constants.Url_YinSi);
        assertTrue(policy.isShowing());

        // Agreeing closes the policy and stores true under IS_FIRST_START, which later starts read
        // to skip the dialog.
        click(policy.findViewById(R.id.tv_dialog_agree));
        assertFalse(policy.isShowing());
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission instanceof RequestPesmissionDialog);

        click(permission.findViewById(R.id.tv_dialog_agree));
        assertArrayEquals(PHONE_STATE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions);
        // The launcher waits for the permission answer and keeps running until it comes.
        assertFalse(launcher.isFinishing());

        // The result is fed in directly with request code 200, and the launcher answers it by
        // starting StartActivity and finishing.
        launcher.onRequestPermissionsResult(200, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        nextStarted(StartActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refusedPermissionPromptGoesOnToStartActivity() {
        LauncherActivity launcher = launch(LauncherActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_agree));
        // Declining the permission prompt requests nothing and still moves on.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_disagree));

        assertNull(shadowOf(launcher).getLastRequestedPermission());
        nextStarted(StartActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterStartShowsNoDialogAndGoesStraightOn() {
        // A stored consent makes the launcher skip both dialogs.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        LauncherActivity launcher = launch(LauncherActivity.class);

        assertNull(ShadowDialog.getLatestDialog());
        nextStarted(StartActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void adSwitchAnswersSetTheFlagsOnlyOnCodeOne() {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        LauncherActivity launcher = launch(LauncherActivity.class);
        try {
            // Only an answer of 1 sets a switch flag; 0, a failure or 2 leave it false.
            launcher.onOffSuccess(0);
            assertFalse(Constants.AD_JRTT_OFF);
            launcher.onOffFail(-1, "down");
            assertFalse(Constants.AD_JRTT_OFF);
            launcher.onOffSuccess(1);
            assertTrue(Constants.AD_JRTT_OFF);
            launcher.onTencentOffSuccess(2);
            assertFalse(Constants.AD_Tencent_OFF);
            launcher.onTencentOffSuccess(1);
            assertTrue(Constants.AD_Tencent_OFF);
        } finally {
            // The flags are static and outlive the test, so both are set to true afterwards,
            // whatever point the test reached.
            Constants.AD_JRTT_OFF = true;
            Constants.AD_Tencent_OFF = true;
        }
    }
}
