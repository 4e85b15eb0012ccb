/*
 * Declares a single inject method for DailyDetailActivity; implementations decide what it
 * receives.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.activity.DailyDetailActivity;

public interface DailyDetailComponent {

    void inject(DailyDetailActivity activity);
}
