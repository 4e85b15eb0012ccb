/*
 * Dagger module for the user screens. Each constructor stores one of the session, user or login
 * views and leaves the other two null, so a module instance can only supply the view it was built
 * with. It also exposes the injected UserModel as the user presenter.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.model.repository.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {

    private UserContract.SessionView sessionView;
    private UserContract.UserView userView;
    private UserContract.LoginView loginView;

    public ViewModule(UserContract.SessionView sessionView) {
        this.sessionView = sessionView;
    }

    public ViewModule(UserContract.UserView userView) {
        this.userView = userView;
    }

    public ViewModule(UserContract.LoginView loginView) {
        this.loginView = loginView;
    }



    @Provides
    public UserContract.SessionView getSessionView() {
        return sessionView;
    }


    @Provides
    public UserContract.UserPresenter bindModel(UserModel model) {
        // UserModel is assignable to UserContract.UserPresenter, so the model object itself is
        // returned as the presenter with no wrapping.
        return model;
    }

    @Provides
    public UserContract.UserView getUserView() {
        return userView;
    }

    @Provides
    public UserContract.LoginView getLoginView() {
        return loginView;
    }
}
