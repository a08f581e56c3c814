package com.xiaomi.fytmu.phone.tvassistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.activity.Main2Activity;
import com.xiaomi.fytmu.phone.tvassistant.activity.yinsiActivity;
import com.xiaomi.fytmu.phone.tvassistant.dialog.StoreDialog;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts activities and destroys them after each test, so no screen of an
 * earlier test stays registered on the EventBus. Also runs the main looper, clicks, finds list
 * cells and reads what was started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Runs the main looper past the next frames, so clicks are debounced again and lists laid out. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** The view with the given id in the cell at position of a laid-out list. */
    public static <T extends View> T cell(RecyclerView list, int position, int id) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    /** Taps a locked item and answers its StoreDialog with btn_yes or btn_no. */
    public static void answerUnlock(View item, int button) {
        click(item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StoreDialog);
        click(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
    }

    public static Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The fragment of the given class inside a started Main2Activity. */
    public static <T extends Fragment> T fragment(Main2Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens yinsiActivity with the intent and checks its title and address, then its back arrow. */
    public static void assertOpensPage(Intent intent, String title, String url) {
        yinsiActivity page = launch(yinsiActivity.class, intent);
        assertEquals(title, ((TextView) page.findViewById(R.id.toolBar_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(page.findViewById(R.id.toolBar_onBack));
        assertTrue(page.isFinishing());
    }
}
