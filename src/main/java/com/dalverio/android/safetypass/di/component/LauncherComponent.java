/*
 * Declares a single inject method for LauncherActivity; implementations decide what it receives.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.activity.LauncherActivity;

public interface LauncherComponent {

    void inject(LauncherActivity activity);
}
