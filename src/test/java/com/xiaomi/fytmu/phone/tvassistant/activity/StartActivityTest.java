/*
 * Tests StartActivity in two states. After consent, its pulsing start button opens the main
 * screen; before consent, the policy dialog shows again.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.app.Dialog;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Constants;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.SharedPreUtils;
import com.xiaomi.fytmu.phone.tvassistant.dialog.UserPolicyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartActivityTest extends AppTest {

    @Test
    public void buttonPulsesAndOpensTheMainScreen() {
        // Storing consent first keeps the policy dialog away, so the button can be tested alone.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        StartActivity start = launch(StartActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        ImageView button = start.findViewById(R.id.iv_start);
        Animation pulse = button.getAnimation();
        assertTrue(pulse instanceof ScaleAnimation);
        // The button must carry an endlessly repeating scale animation.
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());

        click(button);
        nextStarted(Main2Activity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void beforeAgreementThePolicyShowsAgainWithoutStoringConsent() {
        // With empty preferences, the screen counts as not yet agreed to.
        StartActivity start = launch(StartActivity.class);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof UserPolicyDialog);

        click(policy.findViewById(R.id.tv_dialog_agree));
        assertFalse(policy.isShowing());
        // Agreeing here only closes the dialog: no consent is stored and the screen stays open.
        assertFalse(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        assertFalse(start.isFinishing());
    }
}
