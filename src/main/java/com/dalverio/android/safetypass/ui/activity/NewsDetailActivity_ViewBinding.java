/*
 * Binds NewsDetailActivity's web view, progress bar, back button and title from the source view,
 * with a debounced back-click listener that calls onViewClicked. unbind clears the four fields and
 * the target, removes the listener, and throws if run a second time.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View view2131231371;

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.newsWebview = Utils.findRequiredViewAsType(source, R.id.news_webview, "field 'newsWebview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", ProgressBar.class);
    // The back view is both the tvGoBackDefTitleBar field and a click source, so it is found once
    // and cast.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar' and method 'onViewClicked'");
    target.tvGoBackDefTitleBar = Utils.castView(view, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar'", TextView.class);
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleDefTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitleDefTitleBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsWebview = null;
    target.progressBar = null;
    target.tvGoBackDefTitleBar = null;
    target.tvTitleDefTitleBar = null;

    // Removing the listener stops the back view from calling the released activity.
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
  }
}
