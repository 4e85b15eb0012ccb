/*
 * Connects MyProfileActivity's annotated fields to views found under the given source view. Clicks
 * on the gender, save, back, password and logout views go to onViewClicked through debouncing
 * listeners. Each clickable view is kept in a field so that unbind can remove its listener. unbind
 * clears the target and all nine bound fields, and a second call throws.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  private View view2131231371;

  private View view2131231370;

  private View view2131231390;

  private View view2131231376;

  private View view2131230804;

  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    // The gender view is both a field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_gender_my_profile, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender_my_profile, "field 'tvGender'", TextView.class);
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone_my_profile, "field 'tvMobilePhone'", TextView.class);
    target.etTelPhone = Utils.findRequiredViewAsType(source, R.id.et_tel_phone_my_profile, "field 'etTelPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_my_profile, "field 'etEmail'", EditText.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_my_profile, "field 'tvCompanyName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name_my_profile, "field 'tvDepartmentName'", TextView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name_my_profile, "field 'tvPositionName'", TextView.class);
    // Like gender, the save view serves both as btSave and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_save_activity_my_profile, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.btn_save_activity_my_profile, "field 'btSave'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, password and logout views have no field in the activity; they are kept here only
    // so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_my_profile, "method 'onViewClicked'");
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_activity_my_profile, "method 'onViewClicked'");
    view2131231370 = view;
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
    MyProfileActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing the views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGender = null;
    target.tvMobilePhone = null;
    target.etTelPhone = null;
    target.etEmail = null;
    target.tvCompanyName = null;
    target.tvDepartmentName = null;
    target.tvPositionName = null;
    target.btSave = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
  }
}
