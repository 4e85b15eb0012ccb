/*
 * Connects a ProjectContractActivity to its layout: the constructor looks up the title text and
 * the web view by id and stores them in the activity's fields. It also sends clicks on the title
 * bar's back control, through a debouncing listener, to the activity's onViewClicked(). unbind()
 * undoes this exactly once by dropping the references and detaching the listener.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProjectContractActivity_ViewBinding implements Unbinder {
  private ProjectContractActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the same view.
   */
  private View goBackView;

  @UiThread
  public ProjectContractActivity_ViewBinding(final ProjectContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_activity_contract, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    goBackView = view;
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
    ProjectContractActivity target = this.target;
    // The first call sets target to null, so any later unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
