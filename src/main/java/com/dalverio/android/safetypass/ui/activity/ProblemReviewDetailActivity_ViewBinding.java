/*
 * Connects ProblemReviewDetailActivity to its layout. The constructor finds each required view by
 * id, casts it where the field has a narrower type, and stores it in the activity. Ten views, the
 * three site photos, three rectify photos, the return and pass buttons, the back button and the
 * more-info button, also get a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * nulls every field, removes each listener, and throws if the bindings were already cleared.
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

public class ProblemReviewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind; its null state is what makes a second
   * unbind throw.
   */
  private ProblemReviewDetailActivity target;

  /**
   * Each clickable view is held here as well as in the activity so unbind can still clear its
   * listener after the activity fields are nulled.
   */
  private View viewSitePhoto01;

  private View viewSitePhoto02;

  private View viewSitePhoto03;

  private View viewRectifyPhoto01;

  private View viewRectifyPhoto02;

  private View viewRectifyPhoto03;

  private View viewReturn;

  private View viewPass;

  /**
   * The back and more-info views have no activity field and are reachable only through these two
   * references.
   */
  private View viewGoBack;

  private View viewMoreInfo;

  @UiThread
  public ProblemReviewDetailActivity_ViewBinding(final ProblemReviewDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step by findRequiredViewAsType,
    // which throws if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.tvProblemState = Utils.findRequiredViewAsType(source, R.id.tv_problem_state_activity_problem_review_detail, "field 'tvProblemState'", TextView.class);
    // The dividers and, further down, reviewLayout are bound as plain View, so no cast is made.
    target.dividerHorizontal0 = Utils.findRequiredView(source, R.id.divider_horizontal_0, "field 'dividerHorizontal0'");
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_problem_review_detail, "field 'tvProjectName'", TextView.class);
    target.divider01 = Utils.findRequiredView(source, R.id.divider_horizontal_01, "field 'divider01'");
    target.tvProblemItem = Utils.findRequiredViewAsType(source, R.id.tv_problem_items_item_sign_problem, "field 'tvProblemItem'", TextView.class);
    target.tvProblemDes = Utils.findRequiredViewAsType(source, R.id.tv_problem_des_item_sign_problem, "field 'tvProblemDes'", TextView.class);
    // For a clickable field the view is found once, cast into the field, kept for unbind and given
    // its listener; the description string appears in the exception when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_site_photo_01_item_sign_problem, "field 'ivSitePhoto01' and method 'onViewClicked'");
    target.ivSitePhoto01 = Utils.castView(view, R.id.iv_site_photo_01_item_sign_problem, "field 'ivSitePhoto01'", ImageView.class);
    viewSitePhoto01 = view;
    // Every listener here forwards to the same onViewClicked, which has to tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_02_item_sign_problem, "field 'ivSitePhoto02' and method 'onViewClicked'");
    target.ivSitePhoto02 = Utils.castView(view, R.id.iv_site_photo_02_item_sign_problem, "field 'ivSitePhoto02'", ImageView.class);
    viewSitePhoto02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_03_item_sign_problem, "field 'ivSitePhoto03' and method 'onViewClicked'");
    target.ivSitePhoto03 = Utils.castView(view, R.id.iv_site_photo_03_item_sign_problem, "field 'ivSitePhoto03'", ImageView.class);
    viewSitePhoto03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tvProblemLevel is bound to the category text view's id; binding goes by id alone,
    // so field and id names need not match.
    target.tvProblemLevel = Utils.findRequiredViewAsType(source, R.id.tv_problem_category_item_sign_problem, "field 'tvProblemLevel'", TextView.class);
    target.tvRectifyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_rectify_period_item_sign_problem, "field 'tvRectifyPeriod'", TextView.class);
    target.tvRectifyTime = Utils.findRequiredViewAsType(source, R.id.tv_rectify_date, "field 'tvRectifyTime'", TextView.class);
    target.tvRectifyDes = Utils.findRequiredViewAsType(source, R.id.tv_rectify_des, "field 'tvRectifyDes'", TextView.class);
    // The three rectify photos go through the same find, cast, keep and listen steps as the site
    // photos.
    view = Utils.findRequiredView(source, R.id.iv_rectify_photo_01_laytou_rectify_record, "field 'ivRectifyPhoto01' and method 'onViewClicked'");
    target.ivRectifyPhoto01 = Utils.castView(view, R.id.iv_rectify_photo_01_laytou_rectify_record, "field 'ivRectifyPhoto01'", ImageView.class);
    viewRectifyPhoto01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rectify_photo_02_laytou_rectify_record, "field 'ivRectifyPhoto02' and method 'onViewClicked'");
    target.ivRectifyPhoto02 = Utils.castView(view, R.id.iv_rectify_photo_02_laytou_rectify_record, "field 'ivRectifyPhoto02'", ImageView.class);
    viewRectifyPhoto02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rectify_photo_03_laytou_rectify_record, "field 'ivRectifyPhoto03' and method 'onViewClicked'");
    target.ivRectifyPhoto03 = Utils.castView(view, R.id.iv_rectify_photo_03_laytou_rectify_record, "field 'ivRectifyPhoto03'", ImageView.class);
    viewRectifyPhoto03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRectifyOpinion = Utils.findRequiredViewAsType(source, R.id.tv_rectify_opinion, "field 'tvRectifyOpinion'", TextView.class);
    target.reviewLayout = Utils.findRequiredView(source, R.id.layout_review, "field 'reviewLayout'");
    target.tvReviewerName = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tvReviewerName'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_review_problem, "field 'photoRecyclerView'", RecyclerView.class);
    // Bound as TextInputEditText, so the layout view with this id must be of that type or the cast
    // fails.
    target.etReviewOpinion = Utils.findRequiredViewAsType(source, R.id.et_review_opinion, "field 'etReviewOpinion'", TextInputEditText.class);
    // The return and pass buttons are bound both as fields and for clicks, like the photos.
    view = Utils.findRequiredView(source, R.id.btn_return_activity_plan_detail, "field 'btnReturn' and method 'onViewClicked'");
    target.btnReturn = Utils.castView(view, R.id.btn_return_activity_plan_detail, "field 'btnReturn'", Button.class);
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass_activity_plan_detail, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.btn_pass_activity_plan_detail, "field 'btnPass'", Button.class);
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_info_activity_problem_review_detail, "method 'onViewClicked'");
    viewMoreInfo = view;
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
    ProblemReviewDetailActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are nulled before any listener is removed; each held view is then released right
    // after its listener is cleared.
    target.tvTitle = null;
    target.tvProblemState = null;
    target.dividerHorizontal0 = null;
    target.tvProjectName = null;
    target.divider01 = null;
    target.tvProblemItem = null;
    target.tvProblemDes = null;
    target.ivSitePhoto01 = null;
    target.ivSitePhoto02 = null;
    target.ivSitePhoto03 = null;
    target.tvProblemLevel = null;
    target.tvRectifyPeriod = null;
    target.tvRectifyTime = null;
    target.tvRectifyDes = null;
    target.ivRectifyPhoto01 = null;
    target.ivRectifyPhoto02 = null;
    target.ivRectifyPhoto03 = null;
    target.tvRectifyOpinion = null;
    target.reviewLayout = null;
    target.tvReviewerName = null;
    target.photoRecyclerView = null;
    target.etReviewOpinion = null;
    target.btnReturn = null;
    target.btnPass = null;

    viewSitePhoto01.setOnClickListener(null);
    viewSitePhoto01 = null;
    viewSitePhoto02.setOnClickListener(null);
    viewSitePhoto02 = null;
    viewSitePhoto03.setOnClickListener(null);
    viewSitePhoto03 = null;
    viewRectifyPhoto01.setOnClickListener(null);
    viewRectifyPhoto01 = null;
    viewRectifyPhoto02.setOnClickListener(null);
    viewRectifyPhoto02 = null;
    viewRectifyPhoto03.setOnClickListener(null);
    viewRectifyPhoto03 = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewMoreInfo.setOnClickListener(null);
    viewMoreInfo = null;
  }
}
