/*
 * Butter Knife binding for NewsH5Activity. The constructor looks up the two title bar TextViews
 * and the RecyclerView in the source view and stores them in the activity's fields. It also routes
 * clicks on the back TextView to onViewClicked through a debouncing listener. unbind nulls those
 * fields and detaches the listener, and it may run only once per binding.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class NewsH5Activity_ViewBinding implements Unbinder {
  private NewsH5Activity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewGoBack;

  @UiThread
  public NewsH5Activity_ViewBinding(final NewsH5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar' and method 'onViewClicked'");
    target.tvGoBackDefTitleBar = Utils.castView(view, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar'", TextView.class);
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleDefTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitleDefTitleBar'", TextView.class);
    target.recyclerNewsList = Utils.findRequiredViewAsType(source, R.id.recycler_news_list, "field 'recyclerNewsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsH5Activity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoBackDefTitleBar = null;
    target.tvTitleDefTitleBar = null;
    target.recyclerNewsList = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
