/*
 * Declares injection for the two news screens; NewsComponentImpl binds a NewsPresenter into either
 * activity.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.activity.NewsH5Activity;
import com.dalverio.android.safetypass.ui.activity.ProblemListActivity;

public interface NewsComponent {

    void inject(ProblemListActivity activity);

    void inject(NewsH5Activity activity);
}
