/*
 * Builds the account requests: each method fills a fresh ApiRequestParams with its arguments,
 * calls one ApiService method and composes the result. login uses RxResponseTransformer, so it
 * yields UserInfo. The other methods use RxSchedulerTransformer and keep BaseResponse as their
 * element type.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.common.rx2.RxResponseTransformer;
import com.dalverio.android.safetypass.common.rx2.RxSchedulerTransformer;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public class UserModel extends CommonRepository implements UserContract.UserPresenter {

    public UserModel(ApiService api){super(api);}


    /**
     * Sends the logout request without any ApiRequestParams and hands back its BaseResponse
     * through RxSchedulerTransformer.
     */
    @Override
    public Observable<BaseResponse> loadProjects(){
       return api.logout().compose(new RxSchedulerTransformer<>());
    }


    /**
     * Only the mobile field is set before sendMsg is called.
     */
    @Override
    public Observable<BaseResponse> sendCode(String mobile){
        ApiRequestParams requestParams = new ApiRequestParams();
        requestParams.setMobile(mobile);
        return api.sendMsg(requestParams)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<UserInfo> login(String userName,String password) {
        ApiRequestParams requestParams = new ApiRequestParams();
        // The user name argument goes into mobile, so the value is sent under the mobile key, not
        // "username".
        requestParams.setMobile(userName);
        requestParams.setPassword(password);

        return api.login(requestParams)
                .compose(new RxResponseTransformer<>());
    }

    /**
     * Fills oldPassword, password and surePassword for updatePassword; this method does not
     * compare newWord with sureWord.
     */
    @Override
    public Observable<BaseResponse> register(String oldWord, String newWord, String sureWord){
        ApiRequestParams requestParams = new ApiRequestParams();
        requestParams.setOldPassword(oldWord);
        requestParams.setPassword(newWord);
        requestParams.setSurePassword(sureWord);
        return api.updatePassword(requestParams)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * number goes into mobile and code into verificationCode; unlike register, no old password is
     * sent.
     */
    @Override
    public Observable<BaseResponse> changePassword(String number, String code, String newWord, String sureWord){
        ApiRequestParams requestParams = new ApiRequestParams();
        requestParams.setMobile(number);
        requestParams.setPassword(newWord);
        requestParams.setSurePassword(sureWord);
        requestParams.setVerificationCode(code);
        return api.forgotPassword(requestParams)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * departmentId autoboxes into the Integer deptId, so deptId is never null on this path; sex
     * fills gender, which is written as "sex", and compaty fills compay.
     */
    @Override
    public Observable<BaseResponse> submitInfo(String name, String email, String number, int departmentId,
                                         String department,String sex,String  compaty,String position){
        ApiRequestParams requestParams = new ApiRequestParams();
        requestParams.setUserName(name);
        requestParams.setEmail(email);
        requestParams.setMobile(number);
        requestParams.setDeptId(departmentId);
        requestParams.setDeptName(department);
        requestParams.setGender(sex);
        requestParams.setCompay(compaty);
        requestParams.setPosition(position);
        return api.updateProfile(requestParams)
                .compose(new RxSchedulerTransformer<>());
    }
}
