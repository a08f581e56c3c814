/*
 * View binder for Main2Activity: the constructor looks up the pager, tab layout and background
 * layout, and stores them in the activity's package-visible fields. unbind clears those fields
 * again. The one-argument constructor searches from the window's decor view. unbind works once; a
 * second call finds target null and throws.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.view.NoScrollViewPager;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so these ids must exist in activity_main2.
    target.mNoScrollView = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mNoScrollView'", NoScrollViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTab'", TabLayout.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.Ll_main_background, "field 'mBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind hits the null check above.
    this.target = null;

    target.mNoScrollView = null;
    target.mTab = null;
    target.mBackground = null;
  }
}
