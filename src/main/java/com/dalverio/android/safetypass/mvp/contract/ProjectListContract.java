/*
 * Declares a project list view that must implement all three callbacks: the whole list, one chosen
 * project, and a refresh indicator set on or off by its boolean.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import java.util.List;

public interface ProjectListContract {
    interface ProjectListPresenter extends BaseContract.BasePresenter{

    }

    interface ProjectListView extends BaseContract.BaseView{
        void showProjects(List<ProjectInfo> data);

        void showProject(ProjectInfo info);

        void showRefreshing(boolean enable);
    }
}
