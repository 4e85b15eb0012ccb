/*
 * Declares one injection overload for each of four account activities. AccountComponentImpl gives
 * the login screen a LoginPresenter, both password screens a PasswordPresenter, and the profile
 * screen a UserPresenter.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.activity.ForgetLoginPasswordActivity;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;
import com.dalverio.android.safetypass.ui.activity.MyProfileActivity;
import com.dalverio.android.safetypass.ui.activity.UpdateLoginPasswordActivity;

public interface AccountComponent {

    void inject(LoginActivity activity);

    void inject(ForgetLoginPasswordActivity activity);

    void inject(UpdateLoginPasswordActivity activity);

    void inject(MyProfileActivity activity);
}
