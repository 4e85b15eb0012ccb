/*
 * Declares the single injection entry point, for WorkbenchFragment, implemented by
 * WorkbenchComponentImpl.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.fragment.WorkbenchFragment;

public interface WorkbenchComponent {

    void inject(WorkbenchFragment fragment);
}
