/*
 * Declares the single injection entry point, for SiteCheckActivity, implemented by
 * SiteCheckComponentImpl.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.activity.SiteCheckActivity;

public interface SiteCheckComponent {

    void inject(SiteCheckActivity activity);
}
