/*
 * Connects DepartmentInfoActivity's view fields and click handler to the views under source. The
 * constructor looks up each required view by id and stores it in the target's field. It gives the
 * status title, the project title and the back button a debouncing click listener that forwards to
 * onViewClicked. Those clickable views are also kept here, so unbind can detach their listeners
 * after clearing the target's fields.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class DepartmentInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value marks the bindings as already cleared and makes a second
	 * unbind throw.
	 */
	private DepartmentInfoActivity target;

	private View viewRectifyState;

	private View viewProjectName;

	private View viewGoBack;

	@UiThread
	public DepartmentInfoActivity_ViewBinding(final DepartmentInfoActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_rectify_state_activity_plan_list, "field 'tvRectifyState' and method 'onViewClicked'");
		target.tvRectifyState = Utils.castView(view, R.id.tv_rectify_state_activity_plan_list, "field 'tvRectifyState'", TextView.class);
		// A single lookup serves both the field and the listener, so the same view is stored in
		// tvRectifyState and here.
		viewRectifyState = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_project_name_activity_plan_list, "field 'tvProjectName' and method 'onViewClicked'");
		target.tvProjectName = Utils.castView(view, R.id.tv_project_name_activity_plan_list, "field 'tvProjectName'", TextView.class);
		viewProjectName = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_activity_dept_info, "field 'llSelect'", LinearLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_dept_info, "field 'mRecyclerView'", RecyclerView.class);
		// The back button has no field on the activity; only its listener is bound, and this
		// reference is the one unbind uses to remove it.
		view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
		viewGoBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DepartmentInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvRectifyState = null;
		target.tvProjectName = null;
		target.llSelect = null;
		target.mRecyclerView = null;

		// Listeners are removed so the views no longer call into the activity.
		viewRectifyState.setOnClickListener(null);
		viewRectifyState = null;
		viewProjectName.setOnClickListener(null);
		viewProjectName = null;
		viewGoBack.setOnClickListener(null);
		viewGoBack = null;
	}
}
