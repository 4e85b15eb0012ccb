/*
 * Declares a single inject method for MineFragment; implementations decide what that fragment
 * receives.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.fragment.MineFragment;

public interface MineComponent {

    void inject(MineFragment fragment);

}
