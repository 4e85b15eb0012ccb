/*
 * Binds ProblemConfirmDetailActivity to its layout in the ButterKnife style. The constructor finds
 * each view id in source, casts it to the field's type and assigns it to the activity, and wires
 * seven clickable views to onViewClicked through debouncing listeners. Clickable views are also
 * kept in this object's fields so that unbind can detach their listeners after it has nulled the
 * activity's fields. unbind works only once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProblemConfirmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProblemConfirmDetailActivity target;

  /**
   * Holds a clickable view only so unbind can remove its listener; go-back and more-info have no
   * activity field and are reachable only here.
   */
  private View viewBtnUrge;

  private View viewBtnConfirm;

  private View viewBtnDenied;

  private View viewBtnRepresentConfirm;

  private View viewBtnMoreInfo;

  private View viewGoBack;

  private View viewIvRepresentPicture;

  @UiThread
  public ProblemConfirmDetailActivity_ViewBinding(final ProblemConfirmDetailActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each clickable lookup before it is cast and stored.
    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.tvProblemState = Utils.findRequiredViewAsType(source, R.id.tv_problem_state_activity_problem_confirm_detail, "field 'tvProblemState'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_problem_confirm_detail, "field 'tvProjectName'", TextView.class);
    target.divider01 = Utils.findRequiredView(source, R.id.divider_horizontal_01, "field 'divider01'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_problem_confirm_detail, "field 'mRecyclerView'", RecyclerView.class);
    // The quoted text names both the field and the method, since this view is bound and clickable.
    view = Utils.findRequiredView(source, R.id.btn_urge_activity_problem_confirm_detail, "field 'btnUrge' and method 'onViewClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge_activity_problem_confirm_detail, "field 'btnUrge'", Button.class);
    viewBtnUrge = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, which stops double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_problem_opinion_activity_plan_detail, "field 'etOpinion'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_denied_activity_plan_detail, "field 'btnDenied' and method 'onViewClicked'");
    target.btnDenied = Utils.castView(view, R.id.btn_denied_activity_plan_detail, "field 'btnDenied'", Button.class);
    viewBtnDenied = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_activity_plan_detail, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm_activity_plan_detail, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPersonallyConfirmed = Utils.findRequiredViewAsType(source, R.id.layout_personally_confirmed, "field 'layoutPersonallyConfirmed'", ConstraintLayout.class);
    target.tvRepresentSign = Utils.findRequiredViewAsType(source, R.id.tv_represent_sign_activity_problem_confirm, "field 'tvRepresentSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_represent_picture_activity_problem_confirm, "field 'ivRepresentPicture' and method 'onViewClicked'");
    target.ivRepresentPicture = Utils.castView(view, R.id.iv_represent_picture_activity_problem_confirm, "field 'ivRepresentPicture'", ImageView.class);
    viewIvRepresentPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_represent_confirm_activity_problem_confirm, "field 'btnRepresentConfirm' and method 'onViewClicked'");
    target.btnRepresentConfirm = Utils.castView(view, R.id.btn_represent_confirm_activity_problem_confirm, "field 'btnRepresentConfirm'", Button.class);
    viewBtnRepresentConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRepresentConfirm = Utils.findRequiredViewAsType(source, R.id.layout_represent_confirm, "field 'layoutRepresentConfirm'", ConstraintLayout.class);
    target.layoutConfirmProblem = Utils.findRequiredViewAsType(source, R.id.layout_confirm_problem, "field 'layoutConfirmProblem'", LinearLayout.class);
    // No field is bound here, so only the method is named for the error message.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_info_activity_problem_confirm_detail, "method 'onViewClicked'");
    viewBtnMoreInfo = view;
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
    ProblemConfirmDetailActivity target = this.target;
    // A second unbind call fails immediately instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the object is marked unbound before any fields are touched.
    this.target = null;

    // Fields are nulled so the activity stops holding the views after unbind; the popup TextViews
    // were never bound and are left alone.
    target.tvTitle = null;
    target.tvProblemState = null;
    target.tvProjectName = null;
    target.divider01 = null;
    target.mRecyclerView = null;
    target.btnUrge = null;
    target.etOpinion = null;
    target.btnDenied = null;
    target.btnConfirm = null;
    target.layoutPersonallyConfirmed = null;
    target.tvRepresentSign = null;
    target.ivRepresentPicture = null;
    target.btnRepresentConfirm = null;
    target.layoutRepresentConfirm = null;
    target.layoutConfirmProblem = null;

    // Each stored view has its listener removed so it can no longer call onViewClicked on the
    // activity.
    viewBtnUrge.setOnClickListener(null);
    viewBtnUrge = null;
    viewBtnDenied.setOnClickListener(null);
    viewBtnDenied = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvRepresentPicture.setOnClickListener(null);
    viewIvRepresentPicture = null;
    viewBtnRepresentConfirm.setOnClickListener(null);
    viewBtnRepresentConfirm = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewBtnMoreInfo.setOnClickListener(null);
    viewBtnMoreInfo = null;
  }
}
