/*
 * Connects the tenant's problem-rectification detail screen to its layout, in the same way as the
 * checker screen but with more sections. The constructor looks up the problem summary, the
 * review-record block, the rectification form and the title bar by resource ID inside source, and
 * fills the activity's fields with them. Ten views get a debouncing click listener that sends the
 * clicked view to the activity's onViewClicked, and those views are also kept in fields of this
 * class. unbind reverses the binding: it clears the activity's fields, detaches every listener,
 * and throws if it is called a second time.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProblemRectifyDetailByTenantActivity_ViewBinding implements Unbinder {
  private ProblemRectifyDetailByTenantActivity target;

  /**
   * These are references to each view that received a listener, kept only so unbind can detach it.
   * The go-back and more-info views exist on the activity only through these fields.
   */
  private View sitePhoto01View;

  private View sitePhoto02View;

  private View sitePhoto03View;

  private View reviewPhoto01View;

  private View reviewPhoto02View;

  private View reviewPhoto03View;

  private View rectifyDateView;

  private View submitButtonView;

  private View goBackView;

  private View moreInfoView;

  /**
   * This constructor must run on the UI thread. Every lookup is required: an ID missing from
   * source, or a view of the wrong class, throws at once with the quoted field or method name in
   * the message. A layout that lacks the review or rectify sections therefore cannot be bound
   * here.
   */
  @UiThread
  public ProblemRectifyDetailByTenantActivity_ViewBinding(
      final ProblemRectifyDetailByTenantActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.tvProblemState = Utils.findRequiredViewAsType(source, R.id.tv_problem_state_activity_problem_rectify_by_tenant, "field 'tvProblemState'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_problem_rectify_by_tenant, "field 'tvProjectName'", TextView.class);
    // The divider is bound as an untyped View, so any widget class satisfies it.
    target.divider01 = Utils.findRequiredView(source, R.id.divider_horizontal_01, "field 'divider01'");
    target.tvProblemItem = Utils.findRequiredViewAsType(source, R.id.tv_problem_items_item_sign_problem, "field 'tvProblemItem'", TextView.class);
    target.tvProblemDes = Utils.findRequiredViewAsType(source, R.id.tv_problem_des_item_sign_problem, "field 'tvProblemDes'", TextView.class);
    // The photo is found once as a View, then cast for the field, and the same instance receives
    // the listener. The message lists both uses because a missing ID breaks both.
    view = Utils.findRequiredView(source, R.id.iv_site_photo_01_item_sign_problem, "field 'ivSitePhoto01' and method 'onViewClicked'");
    target.ivSitePhoto01 = Utils.castView(view, R.id.iv_site_photo_01_item_sign_problem, "field 'ivSitePhoto01'", ImageView.class);
    sitePhoto01View = view;
    // The debouncing listener ignores clicks until a reset posted to the main thread runs. This
    // stops a quick double tap from calling onViewClicked twice, and the gate is shared with every
    // other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_02_item_sign_problem, "field 'ivSitePhoto02' and method 'onViewClicked'");
    target.ivSitePhoto02 = Utils.castView(view, R.id.iv_site_photo_02_item_sign_problem, "field 'ivSitePhoto02'", ImageView.class);
    sitePhoto02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_03_item_sign_problem, "field 'ivSitePhoto03' and method 'onViewClicked'");
    target.ivSitePhoto03 = Utils.castView(view, R.id.iv_site_photo_03_item_sign_problem, "field 'ivSitePhoto03'", ImageView.class);
    sitePhoto03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProblemLevel = Utils.findRequiredViewAsType(source, R.id.tv_problem_category_item_sign_problem, "field 'tvProblemLevel'", TextView.class);
    target.tvRectifyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_rectify_period_item_sign_problem, "field 'tvRectifyPeriod'", TextView.class);
    // The review-record container is held as a plain View, so its layout type can change freely.
    // Its child text views and photos are looked up from source directly, not from this container.
    target.reviewRecordView = Utils.findRequiredView(source, R.id.layout_review_record, "field 'reviewRecordView'");
    target.tvReviewerName = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tvReviewerName'", TextView.class);
    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tvReviewTime'", TextView.class);
    // Each of the three review photos is clickable and is wired like the site photos. All ten
    // listeners pass the clicked view to the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_review_photo_01_laytou_review_record, "field 'ivReviewPhoto01' and method 'onViewClicked'");
    target.ivReviewPhoto01 = Utils.castView(view, R.id.iv_review_photo_01_laytou_review_record, "field 'ivReviewPhoto01'", ImageView.class);
    reviewPhoto01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_review_photo_02_laytou_review_record, "field 'ivReviewPhoto02' and method 'onViewClicked'");
    target.ivReviewPhoto02 = Utils.castView(view, R.id.iv_review_photo_02_laytou_review_record, "field 'ivReviewPhoto02'", ImageView.class);
    reviewPhoto02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_review_photo_03_laytou_review_record, "field 'ivReviewPhoto03' and method 'onViewClicked'");
    target.ivReviewPhoto03 = Utils.castView(view, R.id.iv_review_photo_03_laytou_review_record, "field 'ivReviewPhoto03'", ImageView.class);
    reviewPhoto03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReviewOpinion = Utils.findRequiredViewAsType(source, R.id.tv_review_opinion_layout_review_record, "field 'tvReviewOpinion'", TextView.class);
    // The rectify section container is also untyped, so any layout class works. Only its date
    // field below takes clicks.
    target.rectifyLayout = Utils.findRequiredView(source, R.id.layout_rectify, "field 'rectifyLayout'");
    target.tvRectifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_rectify_layout_rectify_problem, "field 'tvRectifyTitle'", TextView.class);
    // The rectification date is a TextView that also takes clicks, so it is cast to TextView after
    // the untyped lookup used for the listener.
    view = Utils.findRequiredView(source, R.id.tv_rectify_date, "field 'tvRectifyDate' and method 'onViewClicked'");
    target.tvRectifyDate = Utils.castView(view, R.id.tv_rectify_date, "field 'tvRectifyDate'", TextView.class);
    rectifyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both text inputs and the photo list need the exact design-library and support RecyclerView
    // classes. A plain EditText or another list class in the layout would make this cast throw.
    target.etRectifyDes = Utils.findRequiredViewAsType(source, R.id.et_rectify_des, "field 'etRectifyDes'", TextInputEditText.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_rectify_problem, "field 'photoRecyclerView'", RecyclerView.class);
    target.etRectifyOpinion = Utils.findRequiredViewAsType(source, R.id.et_rectify_opinion, "field 'etRectifyOpinion'", TextInputEditText.class);
    // The submit button is both a Button field and a click target, and it is bound like the
    // photos.
    view = Utils.findRequiredView(source, R.id.btn_submit_activity_problem_rectify_by_tenant, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit_activity_problem_rectify_by_tenant, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The go-back control in the shared title bar has only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_info_activity_problem_rectify_by_tenant, "method 'onViewClicked'");
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemRectifyDetailByTenantActivity target = this.target;
    // A null target means unbind already ran. Setting the field to null on the next line makes any
    // repeated call stop here before it reaches the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, including the container views and text
    // inputs. This way the activity holds no views after unbinding.
    target.tvTitle = null;
    target.tvProblemState = null;
    target.tvProjectName = null;
    target.divider01 = null;
    target.tvProblemItem = null;
    target.tvProblemDes = null;
    target.ivSitePhoto01 = null;
    target.ivSitePhoto02 = null;
    target.ivSitePhoto03 = null;
    target.tvProblemLevel = null;
    target.tvRectifyPeriod = null;
    target.reviewRecordView = null;
    target.tvReviewerName = null;
    target.tvReviewTime = null;
    target.ivReviewPhoto01 = null;
    target.ivReviewPhoto02 = null;
    target.ivReviewPhoto03 = null;
    target.tvReviewOpinion = null;
    target.rectifyLayout = null;
    target.tvRectifyTitle = null;
    target.tvRectifyDate = null;
    target.etRectifyDes = null;
    target.photoRecyclerView = null;
    target.etRectifyOpinion = null;
    target.btnSubmit = null;

    // Each listener captured the activity, so detaching it stops the views from keeping the
    // activity reachable. The held reference is then cleared.
    sitePhoto01View.setOnClickListener(null);
    sitePhoto01View = null;
    sitePhoto02View.setOnClickListener(null);
    sitePhoto02View = null;
    sitePhoto03View.setOnClickListener(null);
    sitePhoto03View = null;
    reviewPhoto01View.setOnClickListener(null);
    reviewPhoto01View = null;
    reviewPhoto02View.setOnClickListener(null);
    reviewPhoto02View = null;
    reviewPhoto03View.setOnClickListener(null);
    reviewPhoto03View = null;
    rectifyDateView.setOnClickListener(null);
    rectifyDateView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
