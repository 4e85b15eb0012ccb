/*
 * Wires SelectSingleActivity's three annotated fields and its two click targets to views found
 * under the given root view. Both click targets route through debouncing listeners to
 * onViewClicked, where the view id decides the action. unbind nulls the fields and detaches the
 * listeners, and a second call throws.
 */
package com.dalverio.android.safetypass.kw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class SelectSingleActivity_ViewBinding implements Unbinder {
	private SelectSingleActivity target;

	/**
	 * Held only so unbind can remove the click listeners.
	 */
	private View titleBackView;
	private View confirmView;

	@UiThread
	public SelectSingleActivity_ViewBinding(final SelectSingleActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup fails at bind time if the id is missing from the layout or has a
		// different type.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_project_select_activity, "field 'etSearch'", TextInputEditText.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
		titleBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_confirm_activity_select, "method 'onViewClicked'");
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectSingleActivity target = this.target;
		// Clearing target first makes any later unbind call fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.etSearch = null;
		target.recyclerView = null;

		titleBackView.setOnClickListener(null);
		titleBackView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
