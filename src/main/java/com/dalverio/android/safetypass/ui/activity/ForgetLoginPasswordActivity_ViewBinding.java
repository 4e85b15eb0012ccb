/*
 * Connects ForgetLoginPasswordActivity's fields and handlers to the views under source. The
 * constructor looks up each required view by id and assigns it to the target. The code button, the
 * confirm button and the back button each get a debouncing click listener that calls
 * onViewClicked. The show-password checkbox gets a checked-change listener that passes its new
 * state to onShowPasswordCheckedChange. The four views with listeners are also held here so unbind
 * can detach them after nulling the target's fields, and calling unbind a second time throws.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ForgetLoginPasswordActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which is how a repeated unbind is detected.
	 */
	private ForgetLoginPasswordActivity target;

	private View viewGetVCode;

	private View viewConfirm;

	private View viewShowPassword;

	private View viewGoBack;

	@UiThread
	public ForgetLoginPasswordActivity_ViewBinding(final ForgetLoginPasswordActivity target,
			View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
		target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number_activity_reset, "field 'etPhoneNumber'", TextInputEditText.class);
		target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code_activity_reset_passowrd, "field 'etVerificationCode'", TextInputEditText.class);
		// One lookup serves both the field and the listener, so the same view is stored in
		// btnGetVCode and viewGetVCode.
		view = Utils.findRequiredView(source, R.id.btn_get_verification_code_activity_reset_password, "field 'btnGetVCode' and method 'onViewClicked'");
		target.btnGetVCode = Utils.castView(view, R.id.btn_get_verification_code_activity_reset_password, "field 'btnGetVCode'", Button.class);
		viewGetVCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The error text views are bound as fields only; no listener is attached to them here.
		target.tvInfoErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_old_password_error_msg_activity_reset, "field 'tvInfoErrorMsg'", TextView.class);
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password_activity_reset_passowrd, "field 'etPassword'", TextInputEditText.class);
		target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm_activity_reset_passowrd, "field 'etPasswordConfirm'", TextInputEditText.class);
		target.tvPasswordErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_password_error_msg_activity_reset, "field 'tvPasswordErrorMsg'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_confirm_activity_reset_password, "field 'btnConfirm' and method 'onViewClicked'");
		target.btnConfirm = Utils.castView(view, R.id.btn_confirm_activity_reset_password, "field 'btnConfirm'", Button.class);
		viewConfirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The checkbox has no field; the view is cast to CompoundButton because that type takes a
		// checked-change listener, and its change is forwarded without debouncing.
		view = Utils.findRequiredView(source, R.id.cb_show_password_activity_reset_password, "method 'onShowPasswordCheckedChange'");
		viewShowPassword = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				target.onShowPasswordCheckedChange(checked);
			}
		});
		// The back button is bound for its click only, with no field on the activity.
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
		// The target is read and cleared first, so the fields below are nulled through a local
		// reference.
		ForgetLoginPasswordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.etPhoneNumber = null;
		target.etVerificationCode = null;
		target.btnGetVCode = null;
		target.tvInfoErrorMsg = null;
		target.etPassword = null;
		target.etPasswordConfirm = null;
		target.tvPasswordErrorMsg = null;
		target.btnConfirm = null;

		// Each listener is removed before its reference is dropped; for the checkbox this is the
		// checked-change listener rather than a click listener.
		viewGetVCode.setOnClickListener(null);
		viewGetVCode = null;
		viewConfirm.setOnClickListener(null);
		viewConfirm = null;
		((CompoundButton) viewShowPassword).setOnCheckedChangeListener(null);
		viewShowPassword = null;
		viewGoBack.setOnClickListener(null);
		viewGoBack = null;
	}
}
