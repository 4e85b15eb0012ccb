/*
 * Butter Knife binding for PersonelSelectActivity. The constructor stores the title TextView, the
 * search field and the RecyclerView in the activity. It also wires the back control and the
 * confirm button to the same onViewClicked method through debouncing listeners. unbind clears the
 * fields and both listeners, and it throws if called a second time.
 */
package com.dalverio.android.safetypass.ui.activity;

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

public class PersonelSelectActivity_ViewBinding implements Unbinder {
  private PersonelSelectActivity target;

  /**
   * The view references are kept only so that unbind can detach their listeners.
   */
  private View viewGoBack;

  private View viewConfirm;

  @UiThread
  public PersonelSelectActivity_ViewBinding(final PersonelSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_project_select_activity, "field 'etSearch'", TextInputEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Only the method is named in the description, because no field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the clicked view, so the activity can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_activity_select, "method 'onViewClicked'");
    viewConfirm = view;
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
    PersonelSelectActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
