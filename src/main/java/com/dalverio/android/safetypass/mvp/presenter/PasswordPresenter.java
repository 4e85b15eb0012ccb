/*
 * Covers three account flows on one model and view: sending a verification code, changing a known
 * password, and resetting a password with a phone number and code. Each method checks its input in
 * a fixed order, shows a toast and returns on the first problem, and only then subscribes a
 * DialogObserver that joins the inherited disposables on start. Depending on the flow and the
 * outcome, the view is told showLoading, hideLoading, showLogout or showUserInfo.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;

/**
 * 该类需要别的地方提供model域view域
 */
public class PasswordPresenter extends BasePresenter<UserContract.UserPresenter, UserContract.UserView> {
    PasswordPresenter(UserContract.UserPresenter model, UserContract.UserView view) {
        super(model, view);
    }

    public void sendVerificationCode(String phone) {
        // Only a minimum length is checked: a 10-character number is refused, while 12 characters,
        // or letters, pass on to the model. The toast asks for an 11-digit phone number.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.a("请输入11位手机号");
            view.hideLoading();
            return;
        }

        model.sendCode(phone)
                .subscribe(new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        // A successful send calls showLoading, while a refusal or a failure calls
                        // hideLoading, so these two view callbacks carry the outcome of the send.
                        view.showLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    public void changePassword(String oldPassword, String newPassword, String newPassword2) {
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.a("请输入旧的密码");
            view.showUserInfo();
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.a("请输入新的密码");
            view.showUserInfo();
            return;
        }

        // This runs after both empty checks, so only non-empty values are compared; for example,
        // old "abc" and new "abc" are refused before the confirmation field is examined.
        if (newPassword.equals(oldPassword)) {
            ToastUtils.a("新密码和旧密码不能一样哦");
            view.showUserInfo();
            return;
        }

        if (TextUtils.isEmpty(newPassword2)) {
            ToastUtils.a("请再一次输入新的密码");
            view.showUserInfo();
            return;
        }

        if (!newPassword.equals(newPassword2)) {
            ToastUtils.a("两次密码输入不一致");
            view.showUserInfo();
            return;
        }

        // All three values go to model.register. Success calls showLogout, and failure returns the
        // view to showUserInfo, the same callback every validation error in this method uses.
        model.register(oldPassword, newPassword, newPassword2)
                .subscribe(new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        view.showLogout();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showUserInfo();
                    }
                });
    }

    public void resetPassword(String phone, String code, String newPassword, String newPassword2) {
        // Unlike sendVerificationCode, this only checks the phone for emptiness, so a short number
        // reaches the model. The checks run in this order: phone, code, new password,
        // confirmation, then match.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.a("请输入11位手机号");
            view.showUserInfo();
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.a("请输入验证码");
            view.showUserInfo();
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.a("请输入新的密码");
            view.showUserInfo();
            return;
        }

        if (TextUtils.isEmpty(newPassword2)) {
            ToastUtils.a("请再一次输入新的密码");
            view.showUserInfo();
            return;
        }

        if (!newPassword.equals(newPassword2)) {
            ToastUtils.a("两次密码输入不一致");
            view.showUserInfo();
            return;
        }


        // The reset flow calls model.changePassword with the phone and code, while the change flow
        // above calls model.register. Both map success to showLogout and failure to showUserInfo.
        model.changePassword(phone, code, newPassword, newPassword2)
                .subscribe(new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        view.showLogout();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showUserInfo();
                    }
                });
    }
}
