/*
 * Connects a WorkbenchFragment to its inflated layout. The constructor looks up twelve required
 * views by id and stores them in the fragment's fields. It gives the eight tappable ones a
 * debounced click listener that forwards to onViewClicked. unbind reverses this, clearing the
 * fragment's fields and those listeners so the views stop referring to the fragment; it works
 * once, and a second call throws.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.dalverio.android.safetypass.R;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null value marks the bindings as already released.
   */
  private WorkbenchFragment target;

  /**
   * Each clickable view is kept in a field only so unbind can remove its listener.
   */
  private View viewProjectName;

  private View viewCheckIn;

  private View viewNews;

  private View viewNotice;

  private View viewCockpit;

  private View viewMyTask;

  private View viewSecurityCheck;

  private View viewCheckRecord;

  @UiThread
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler for that failure's message only.
    view = Utils.findRequiredView(source, R.id.tv_project_name_workbench_fragment, "field 'tvProjectName' and method 'onViewClicked'");
    // castView throws if the found view isn't a TextView, naming the field.
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name_workbench_fragment, "field 'tvProjectName'", TextView.class);
    viewProjectName = view;
    // The debounced listener filters rapid repeat clicks before doClick; all eight forward to
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_in_fragment_workbench, "field 'tvCheckIn' and method 'onViewClicked'");
    target.tvCheckIn = Utils.castView(view, R.id.tv_check_in_fragment_workbench, "field 'tvCheckIn'", TextView.class);
    viewCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and aren't kept for unbind.
    target.tvCheckInDes = Utils.findRequiredViewAsType(source, R.id.tv_check_in_des_fragment_workbench, "field 'tvCheckInDes'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view_workbench_fragment, "field 'marqueeView'", MarqueeView.class);
    // noticeFlag is declared as a plain View, so no cast is needed.
    target.noticeFlag = Utils.findRequiredView(source, R.id.view_notice_flag, "field 'noticeFlag'");
    view = Utils.findRequiredView(source, R.id.btn_news_workbench_fragment, "field 'btnNewsWorkbenchFragment' and method 'onViewClicked'");
    target.btnNewsWorkbenchFragment = Utils.castView(view, R.id.btn_news_workbench_fragment, "field 'btnNewsWorkbenchFragment'", ImageButton.class);
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCheckInBg = Utils.findRequiredViewAsType(source, R.id.img_check_in_bg, "field 'imgCheckInBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_notice_workbench_fragment, "field 'layoutNoticeWorkbenchFragment' and method 'onViewClicked'");
    target.layoutNoticeWorkbenchFragment = Utils.castView(view, R.id.layout_notice_workbench_fragment, "field 'layoutNoticeWorkbenchFragment'", LinearLayout.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cockpit_workbench_fragment, "field 'llCockpitWorkbenchFragment' and method 'onViewClicked'");
    target.llCockpitWorkbenchFragment = Utils.castView(view, R.id.ll_cockpit_workbench_fragment, "field 'llCockpitWorkbenchFragment'", LinearLayout.class);
    viewCockpit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_task_workbench_fragment, "field 'llMyTaskWorkbenchFragment' and method 'onViewClicked'");
    target.llMyTaskWorkbenchFragment = Utils.castView(view, R.id.ll_my_task_workbench_fragment, "field 'llMyTaskWorkbenchFragment'", LinearLayout.class);
    viewMyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_check_workbench_fragment, "field 'llSecurityCheckWorkbenchFragment' and method 'onViewClicked'");
    target.llSecurityCheckWorkbenchFragment = Utils.castView(view, R.id.ll_security_check_workbench_fragment, "field 'llSecurityCheckWorkbenchFragment'", LinearLayout.class);
    viewSecurityCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_record_workbench_fragment, "field 'llCheckRecordWorkbenchFragment' and method 'onViewClicked'");
    target.llCheckRecordWorkbenchFragment = Utils.castView(view, R.id.ll_check_record_workbench_fragment, "field 'llCheckRecordWorkbenchFragment'", LinearLayout.class);
    viewCheckRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops holding the views after unbind.
    target.tvProjectName = null;
    target.tvCheckIn = null;
    target.tvCheckInDes = null;
    target.marqueeView = null;
    target.noticeFlag = null;
    target.btnNewsWorkbenchFragment = null;
    target.imgCheckInBg = null;
    target.layoutNoticeWorkbenchFragment = null;
    target.llCockpitWorkbenchFragment = null;
    target.llMyTaskWorkbenchFragment = null;
    target.llSecurityCheckWorkbenchFragment = null;
    target.llCheckRecordWorkbenchFragment = null;

    // Removing each listener drops that anonymous listener's reference to target.
    viewProjectName.setOnClickListener(null);
    viewProjectName = null;
    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewCockpit.setOnClickListener(null);
    viewCockpit = null;
    viewMyTask.setOnClickListener(null);
    viewMyTask = null;
    viewSecurityCheck.setOnClickListener(null);
    viewSecurityCheck = null;
    viewCheckRecord.setOnClickListener(null);
    viewCheckRecord = null;
  }
}
