/*
 * Binder for StartActivity: a single lookup of iv_start serves both the mIvStart field and a click
 * listener that calls onViewClicked. The view is kept in ivStartView, so unbind can remove the
 * listener as well as clear the field. unbind works once and throws on a second call.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaomi.fytmu.phone.tvassistant.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View ivStartView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a missing view reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClicked'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    ivStartView = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a double tap does
    // not open Main2Activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStart = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivStartView.setOnClickListener(null);
    ivStartView = null;
  }
}
