/*
 * Handles sign-in. login first checks that both fields are non-empty and then calls the model. On
 * success it writes the returned user's token and profile fields into UserPrefs, derives per-role
 * flags from the comma-separated user type through saveUserRoles, and then calls view.showSuccess.
 * An empty field or a failed request ends in view.showFailure instead.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.model.entity.UserInfo;

/**
 * 该类需要别的地方提供model域view域
 */
public class LoginPresenter extends BasePresenter<UserContract.UserPresenter, UserContract.SessionView> {
    LoginPresenter(UserContract.UserPresenter model, UserContract.SessionView view) {
        super(model, view);
    }

    /**
     * Maps each role code from 0 to 7 to its own preference key and stores whether the user's list
     * contains that code. For example, "1,3" gives true for userIsApprover and userIsSigner and
     * false for the other six keys. An empty or null list writes nothing, so flags from an earlier
     * login keep their values.
     */
    private void saveUserRoles(String userTypes) {
        if(!TextUtils.isEmpty(userTypes)) {
            // Parts are not trimmed, so " 1" grants no role. Every role is written, so a login
            // leaves exactly the roles of the user who signed in.
            java.util.List<String> strUserTypes = java.util.Arrays.asList(userTypes.split(","));
            SPUtils userPrefs = UserPrefs.getUserPrefs();
            // The fixed code list drives the loop, so codes outside 0 to 7 in userTypes are
            // ignored and create no keys.
            for(String strUserType : "0,1,2,3,4,5,6,7".split(",")) {
                String key;
                switch (strUserType) {
                    case "0":
                        key = "userIsEditor";
                        break;
                    case "1":
                        key = "userIsApprover";
                        break;
                    case "2":
                        key = "userIsChecker";
                        break;
                    case "3":
                        key = "userIsSigner";
                        break;
                    case "4":
                        key = "userIsReviewer";
                        break;
                    case "5":
                        key = "userIsTenant";
                        break;
                    case "6":
                        key = "userIsPermission";
                        break;
                    case "7":
                        key = "userIs7";
                        break;
                    default:
                        continue;
                }
                userPrefs.a(key, strUserTypes.contains(strUserType));
            }
        }
    }

    public void login(String name, String password) {
        Log.e("axt", name);
        // Rejects the input before any network call when either field is empty; the toast says the
        // account and password cannot be empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            ToastUtils.b("账号和密码不能为空");
            view.showFailure();
            return;
        } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
            model.login(name, password)
                    .subscribe(new DialogObserver<UserInfo>() {
                        @Override
                        protected void onStart() {
                            disposables.add(this);
                            super.onStart();
                        }

                        @Override
                        public void onNext(UserInfo data) {
                            Log.e("axt", "userInfo: " + data);
                            SPUtils userPrefs = UserPrefs.getUserPrefs();
                            // The id is read once here and used both for the
                            // JPushInterface.getAlias call and for the stored userID.
                            int userId = data.getUserId();
                            JPushInterface.getAlias(MyApp.context, userId);
                            userPrefs.a("token", data.getToken());
                            userPrefs.b("userID", userId);
                            userPrefs.a("userName", data.getUserName());
                            userPrefs.a("mobile", data.getMobile());
                            userPrefs.b("gender", data.getGender());
                            userPrefs.a("email", data.getEmail());
                            userPrefs.a("compay", data.getCompay());
                            userPrefs.b("deptID", data.getDeptID());
                            userPrefs.a("deptName", data.getDeptName());
                            userPrefs.a("position", data.getPosition());
                            // The raw type string is stored as it is, and the next call also
                            // splits it into separate role flags, so the prefs keep both forms.
                            userPrefs.a("userType", data.getUserType());

                            saveUserRoles(data.getUserType());

                            // The view hears of success only after every profile field and role
                            // flag above has been passed to the prefs.
                            view.showSuccess();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            view.showFailure();
                        }
                    });
        } else {
            ToastUtils.b("账号和密码不能为空");
            view.showFailure();
            return;
        }
    }
}
