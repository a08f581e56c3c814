/*
 * Binds a StoreDialog. The ad frame goes into mAdLayout, and the yes and no buttons both call
 * onViewClicked with the clicked view, which is how that method can tell them apart. The click
 * listeners are debounced, and unbind clears the field, detaches both listeners and may be called
 * only once.
 */
package com.xiaomi.fytmu.phone.tvassistant.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaomi.fytmu.phone.tvassistant.R;

public class StoreDialog_ViewBinding implements Unbinder {
	private StoreDialog target;

	private View yesView;
	private View noView;

	@UiThread
	public StoreDialog_ViewBinding(StoreDialog target) {
		// The dialog window's decor view is the lookup root, so the content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StoreDialog_ViewBinding(final StoreDialog target, View source) {
		this.target = target;

		View view;
		target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_adLayout, "field 'mAdLayout'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClicked'");
		yesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The same local variable is reused for the second button; yesView and noView keep the
		// references that unbind needs.
		view = Utils.findRequiredView(source, R.id.btn_no, "method 'onViewClicked'");
		noView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		StoreDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAdLayout = null;

		yesView.setOnClickListener(null);
		yesView = null;
		noView.setOnClickListener(null);
		noView = null;
	}
}
