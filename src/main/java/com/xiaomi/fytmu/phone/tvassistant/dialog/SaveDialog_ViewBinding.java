/*
 * Connects SaveDialog's views. It looks up the ad frame and the path text by id, stores them in
 * the dialog's fields, and routes clicks on tv_know to onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.xiaomi.fytmu.phone.tvassistant.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaomi.fytmu.phone.tvassistant.R;

@UiThread
public class SaveDialog_ViewBinding implements Unbinder {
	private SaveDialog target;

	private View tvKnowView;

	@UiThread
	public SaveDialog_ViewBinding(SaveDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SaveDialog_ViewBinding(final SaveDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is absent or the view has another type; the
		// quoted text names the field in that error.
		target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_adLayout, "field 'mAdLayout'", FrameLayout.class);
		target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
		tvKnowView = view;
		// DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
		// after a click, so a quick double tap calls onViewClicked once.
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
		SaveDialog target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAdLayout = null;
		target.tvPath = null;

		tvKnowView.setOnClickListener(null);
		tvKnowView = null;
	}
}
