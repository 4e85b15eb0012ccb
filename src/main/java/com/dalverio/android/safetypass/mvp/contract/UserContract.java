/*
 * Declares the login and account flow. The presenter returns RxJava Observables for password
 * login, sending an SMS code, registering, resetting a password, loading projects and submitting
 * project information, and three views receive the outcomes. LoginView and SessionView must
 * implement success and failure callbacks that take no arguments, so error detail has to reach
 * them some other way.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface UserContract {
    //登录界面Presenter逻辑
    interface UserPresenter extends BaseContract.BasePresenter {
        // 密码登录
        Observable<UserInfo> login(String userId, String password);
        // 短信验证码注册
        //sendCode
        Observable<BaseResponse> sendCode(String userId);
        //register
        io.reactivex.Observable<BaseResponse> register(String userId,String password, String sms);
        // 重置密码
        //changePassword
        Observable<BaseResponse> changePassword(String userId, String password, String rePassword, String sms);
        // 公共接口 列表
        Observable<BaseResponse> loadProjects();
        //提交信息
        Observable<BaseResponse> submitInfo(String projName, String unitName, String phone, int projType, String address, String sms, String buildPic, String projPic);
    }
    //界面View逻辑
    interface LoginView extends BaseContract.BaseView {
        void showLoginSuccess();
        void showLoginFailure();

    }

    interface SessionView extends BaseContract.BaseView {
        void showSuccess();
        void showFailure();
    }

    /**
     * showLogout and showUserInfo must be implemented and receive no data, while the two loading
     * hooks default to nothing.
     */
    interface UserView extends BaseContract.BaseView {
        void showLogout();
        void showUserInfo();

        default void showLoading(){

        }

        default void hideLoading(){

        }
    }
}
