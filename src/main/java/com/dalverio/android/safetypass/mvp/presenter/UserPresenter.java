/*
 * Sends a registration form and handles one further model response for a LoginView. register
 * passes all eight fields to model.submitInfo and calls view.showLoginFailure when the response
 * arrives. bindContext calls model.loadProjects; on success it calls JPushInterface.deleteAlias
 * with the stored user id, calls a() on the user prefs, and then calls view.showLoginSuccess.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import cn.jpush.android.api.JPushInterface;

import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;

/**
 * 该类需要别的地方提供model域view域
 */
public class UserPresenter extends BasePresenter<UserContract.UserPresenter, UserContract.LoginView> {
    UserPresenter(UserContract.UserPresenter model, UserContract.LoginView view) {
        super(model, view);
    }

    public void register(String departName, String realName, String mobile, int type, String companyName,
                         String departmentName, String position, String mail) {
        model.submitInfo(departName, realName, mobile, type, companyName,
                departmentName, position, mail)
                .subscribe(new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        view.showLoginFailure();
                    }
                });
    }

    public void bindContext() {
        this.model.loadProjects()
                .subscribe(new DialogObserver<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        // The user id is read from UserPrefs before the a() call on the prefs
                        // runs, and the view is notified only after both steps.
                        JPushInterface.deleteAlias(MyApp.context, UserPrefs.getUserId());
                        UserPrefs.getUserPrefs().a();
                        view.showLoginSuccess();
                    }
                });
    }
}
