/*
 * Template base fragment that inflates the subclass's layout id and binds ButterKnife views to it
 * once the view exists. It then runs four optional hooks in fixed order: data, widgets, clicks,
 * logic. It unbinds when the view is destroyed.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

	private View root = null;

	private Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(getContentId(), container, false);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before the hooks so bound fields are already set when they run; it
		// uses root from onCreateView.
		unbinder = ButterKnife.bind(this, root);
		initData(savedInstanceState);
		initWidget(savedInstanceState);
		initClick();
		processLogic();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder is only assigned in onViewCreated, so this relies on that having run for this
		// view.
		unbinder.unbind();
	}

	/**
	 * 布局ID
	 */

	public abstract int getContentId();

	/**
	 * 初始化数据
	 */
	protected void initData(Bundle savedInstanceState) {

	}

	/**
	 * 初始化控件
	 */
	protected void initWidget(Bundle savedInstanceState) {

	}

	/**
	 * 初始化点击事件
	 */
	protected void initClick() {

	}

	/**
	 * 逻辑
	 */
	protected void processLogic() {

	}


}
