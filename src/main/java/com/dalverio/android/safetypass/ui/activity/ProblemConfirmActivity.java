/*
 * Shows problem confirmation lists in five tabs, each a ProblemConfirmFragment, and lets the user
 * narrow them by one project and one check type chosen from two full-screen popup lists. At
 * startup the presenter is asked for both lists, and showCommonList and showProjectList append the
 * results to checkTypes and projects. Tapping an item makes it the single choice, and 200 ms later
 * applyFilter puts the chosen ids in a map, closes the popups and posts the map on the default
 * EventBus. Each label's selected state tracks whether its popup is open, and each popup's dismiss
 * listener resets it.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.FragmentTabPagerAdapter;
import com.dalverio.android.safetypass.ui.fragment.ProblemConfirmFragment;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProblemConfirmActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar)
    TextView mTvTitle;
    @BindView(R.id.tab_layout_activity_sign_list)
    TabLayout mTabLayout;
    @BindView(R.id.ll_select_activity_sign_list)
    LinearLayout llSelect;
    @BindView(R.id.view_pager_activity_sign_list)
    ViewPager mViewPager;
    @BindView(R.id.tv_check_type_activity_sign_list)
    TextView mTvCheckType;
    @BindView(R.id.tv_project_name_activity_sign_list)
    TextView mTvProjectName;

    /**
     * Both lists are filled in initViews with five entries each, in matching order, and passed
     * together to the pager adapter.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    private MyPopupWindow projectPopup, checkTypePopup;
    /**
     * These lists stay empty until the presenter results arrive. While a list is empty, its popup
     * refuses to open.
     */
    private List<CommonEntity> checkTypes = new ArrayList<>();
    private List<ProjectInfo> projects = new ArrayList<>();
    private BaseQuickAdapter<CommonEntity, BaseViewHolder> checkTypeAdapter;
    private BaseQuickAdapter<ProjectInfo, BaseViewHolder> projectAdapter;
    private int checkTypeIndex, projectIndex;//所选择的项目和检查类型的索引
    /**
     * -1 means nothing is chosen. applyFilter writes both fields together with the ids it posts.
     */
    public int selectedProjectId = -1;
    public int selectedCheckTypeId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_list;//沿用签到列表的布局
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("问题确认");

        // Tenants lose the selection bar, but both lists are still requested below.
        if (UserPrefs.isTenant()) {
            llSelect.setVisibility(View.GONE);
        }

        // The first four fragments differ only in the int passed in; the fifth reuses -1 with the
        // flag set. Each one lines up with the title at the same index below.
        fragments.add(ProblemConfirmFragment.newInstance(-1, false));
        fragments.add(ProblemConfirmFragment.newInstance(1, false));
        fragments.add(ProblemConfirmFragment.newInstance(2, false));
        fragments.add(ProblemConfirmFragment.newInstance(3, false));

        fragments.add(ProblemConfirmFragment.newInstance(-1, true));

        tabTitles.add("全部");
        tabTitles.add("普通");
        tabTitles.add("重要");
        tabTitles.add("紧急");
        tabTitles.add("超期");

        FragmentTabPagerAdapter mFragmentTabPagerAdapter
                = new FragmentTabPagerAdapter(getSupportFragmentManager(),
                fragments, tabTitles);

        mViewPager.setAdapter(mFragmentTabPagerAdapter);
        // The tabs take their titles from the pager adapter that was set just above.
        mTabLayout.setupWithViewPager(mViewPager);
        // Until checkTypes and projects are filled, showProjectPopup and showCheckTypePopup return
        // without opening anything.
        presenter.getCommonList();
        presenter.getProjectList();
    }

    @Override
    protected void preInitialize() {
        // Injects presenter through Dagger, with this activity passed to the module. initViews
        // calls presenter, so this injection has to run first.
        ProblemComponent.builder().appComponent(MyApp.AppComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build().inject(this);
    }

    @Override
    public void showCommonList(List<CommonEntity> entities) {
        // Appends to checkTypes. A popup adapter that has already been built is not updated here.
        this.checkTypes.addAll(entities);
    }

    @Override
    public void showProjectList(List<ProjectInfo> projectInfos) {
        this.projects.addAll(projectInfos);
    }

    @Override
    public void onBackPressed() {
        // The popups are dismissed and the activity still handles back normally, so one press
        // closes an open popup and the screen together.
        if (checkTypePopup != null && checkTypePopup.isShowing()) {
            checkTypePopup.dismiss();
        }
        if (projectPopup != null && projectPopup.isShowing()) {
            projectPopup.dismiss();
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_check_type_activity_sign_list, R.id.tv_project_name_activity_sign_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_type_activity_sign_list:
                toggleCheckTypePopup();
                break;
            case R.id.tv_project_name_activity_sign_list:
                toggleProjectPopup();
                break;
            case R.id.tv_go_back_def_title_bar:
                onBackPressed();
                break;
        }
    }

    /**
     * The label's selected state stands for "popup meant open". It is set after the show or
     * dismiss call to whether the popup is showing, so a show refused on an empty list leaves it
     * clear.
     */
    private void toggleCheckTypePopup() {
        if (!mTvCheckType.isSelected()) {
            showCheckTypePopup();
        } else {
            // If the label is still selected but the popup has already closed, for example after
            // an outside touch whose 200 ms reset is still pending, nothing is dismissed here. The
            // label is simply cleared below instead of the popup reopening.
            if (checkTypePopup != null && checkTypePopup.isShowing()) {
                checkTypePopup.dismiss();
            }
        }
        mTvCheckType.setSelected(checkTypePopup != null && checkTypePopup.isShowing());
    }

    /**
     * Same steps as toggleCheckTypePopup, for the project label and popup.
     */
    private void toggleProjectPopup() {
        if (!mTvProjectName.isSelected()) {
            showProjectPopup();
        } else {
            if (projectPopup != null && projectPopup.isShowing()) {
                projectPopup.dismiss();
            }
        }
        mTvProjectName.setSelected(projectPopup != null && projectPopup.isShowing());
    }

    private void showProjectPopup() {
        // Returns without opening when there are no projects. The caller then sees no showing
        // popup and leaves the label unselected.
        if (projects.size() == 0) {
            ToastUtils.b("项目列表获取失败，请退出重试");
            return;
        }
        // The adapter, content view and popup are built once, on the first successful open, and
        // reused for every later show.
        if (projectPopup == null) {

            projectAdapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {
                @Override
                protected void convert(BaseViewHolder helper, ProjectInfo item) {
                    bindProject(helper, item);
                }

                protected void bindProject(BaseViewHolder holder, ProjectInfo project) {
                    holder.setText(R.id.tv_type_name_item_check_type, project.getName());
                    CheckBox cb = holder.getView(R.id.checkbox_item_check_type);
                    cb.setChecked(project.isChecked());
                }
            };

            projectAdapter.setOnItemClickListener((adapter, view, position) -> onProjectItemClick(adapter, view, position));

            View contentView = View.inflate(this, R.layout.window_project_select, null);
            View maskView = contentView.findViewById(R.id.view_mask_window);
            // A tap on the mask area dismisses the popup, which runs onProjectPopupDismiss.
            maskView.setOnClickListener(this::dismissProjectPopup);
            RecyclerView recyclerView = contentView.findViewById(R.id.project_select_recycler);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider_gray_1dp), DividerItemDecoration.VERTICAL_LIST);
            recyclerView.addItemDecoration(dividerItemDecoration);
            projectAdapter.bindToRecyclerView(recyclerView);

            // The adapter is filled only here, so it shows the projects present at this first
            // build.
            projectAdapter.addData(projects);

            //条件筛选界面占满屏显示
            projectPopup = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            projectPopup.setOutsideTouchable(true);
            projectPopup.setBackgroundDrawable(new ColorDrawable());
            projectPopup.setOnDismissListener(this::onProjectPopupDismiss);
        }

        projectPopup.showAsDropDown(llSelect);
    }

    /**
     * Same steps as showProjectPopup, using checkTypes, checkTypeAdapter and checkTypePopup.
     */
    private void showCheckTypePopup() {
        if (checkTypes.size() == 0) {
            ToastUtils.b("检查类型获取失败，请退出重试");
            return;
        }
        if (checkTypePopup == null) {

            checkTypeAdapter = new BaseQuickAdapter<CommonEntity, BaseViewHolder>(R.layout.item_check_type) {
                @Override
                protected void convert(BaseViewHolder helper, CommonEntity item) {
                    bindCheckType(helper, item);
                }

                protected void bindCheckType(BaseViewHolder holder, CommonEntity checkType) {
                    holder.setText(R.id.tv_type_name_item_check_type, checkType.getName());
                    CheckBox cb = holder.getView(R.id.checkbox_item_check_type);
                    cb.setChecked(checkType.isChecked());
                }
            };

            checkTypeAdapter.setOnItemClickListener((adapter, view, position) -> onCheckTypeItemClick(adapter, view, position));

            View contentView = View.inflate(this, R.layout.window_project_select, null);
            View maskView = contentView.findViewById(R.id.view_mask_window);
            maskView.setOnClickListener(this::dismissCheckTypePopup);

            RecyclerView recyclerView = contentView.findViewById(R.id.project_select_recycler);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider_gray_1dp), DividerItemDecoration.VERTICAL_LIST);
            recyclerView.addItemDecoration(dividerItemDecoration);
            checkTypeAdapter.bindToRecyclerView(recyclerView);

            checkTypeAdapter.addData(checkTypes);

            //条件筛选界面占满屏显示
            checkTypePopup = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            checkTypePopup.setOutsideTouchable(true);//设置popwindow的外侧可以touch
            checkTypePopup.setBackgroundDrawable(new ColorDrawable());
            checkTypePopup.setOnDismissListener(this::onCheckTypePopupDismiss);
        }

        checkTypePopup.showAsDropDown(llSelect);
    }

    private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping toggles the row and unchecks the previous one. Example: with projectIndex 0,
        // tapping row 2 checks it, unchecks row 0 and sets projectIndex to 2. Tapping row 2 again
        // unchecks it and leaves projectIndex at 2, so applyFilter then posts projectId -1.
        ProjectInfo project = projects.get(position);
        project.setChecked(!project.isChecked());//切换选择状态
        projectAdapter.refreshNotifyItemChanged(position);
        // When the tapped row already is the saved index, its own toggle alone decides the result.
        if (position != projectIndex) {
            projects.get(projectIndex).setChecked(false);
            projectAdapter.refreshNotifyItemChanged(projectIndex);
            projectIndex = position;
        }
        // The filter runs 200 ms later from the label's message queue. applyFilter closes the
        // popup, so the toggled checkbox is briefly visible first.
        mTvProjectName.postDelayed(this::applyFilter, 200);
    }

    /**
     * Mirrors onProjectItemClick, using checkTypes, checkTypeAdapter and checkTypeIndex.
     */
    private void onCheckTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonEntity checkType = checkTypes.get(position);
        checkType.setChecked(!checkType.isChecked());
        checkTypeAdapter.refreshNotifyItemChanged(position);
        if (position != checkTypeIndex) {
            checkTypes.get(checkTypeIndex).setChecked(false);
            checkTypeAdapter.refreshNotifyItemChanged(checkTypeIndex);
            checkTypeIndex = position;
        }
        mTvCheckType.postDelayed(this::applyFilter, 200);
    }

    private void dismissCheckTypePopup(View view) {
        checkTypePopup.dismiss();
    }

    private void dismissProjectPopup(View view) {
        projectPopup.dismiss();
    }

    private void onCheckTypePopupDismiss() {
        // Clears the label 200 ms after any dismiss, whether it comes from the mask, back,
        // applyFilter or an outside touch. toggleCheckTypePopup depends on that delay to avoid
        // reopening the popup.
        mTvCheckType.postDelayed(this::clearCheckTypeSelected, 200);
    }

    private void onProjectPopupDismiss() {
        mTvProjectName.postDelayed(this::clearProjectNameSelected, 200);
    }

    private void clearProjectNameSelected() {
        mTvProjectName.setSelected(false);
    }

    private void clearCheckTypeSelected() {
        mTvCheckType.setSelected(false);
    }

    private void applyFilter() {
        // Both keys are always put, as -1 when nothing is checked, so every posted map carries
        // checkTypeId and projectId.
        Map<String, Object> params = new HashMap<>();

        // 任一列表获取失败时按未选择处理
        CommonEntity checkType = checkTypes.isEmpty() ? null : checkTypes.get(checkTypeIndex);
        // Only the item at the saved index is read, because the item click handlers leave the one
        // checked item at that index.
        if (checkType != null && checkType.isChecked()) {
            params.put("checkTypeId", checkType.getId());
            selectedCheckTypeId = checkType.getId();
        } else {
            params.put("checkTypeId", -1);
            selectedCheckTypeId = -1;
        }
        ProjectInfo project = projects.isEmpty() ? null : projects.get(projectIndex);
        if (project != null && project.isChecked()) {
            params.put("projectId", project.getId());
            selectedProjectId = project.getId();
        } else {
            params.put("projectId", -1);
            selectedProjectId = -1;
        }
        // Closing the popups here fires their dismiss listeners, which clear the labels 200 ms
        // later.
        if (checkTypePopup != null && checkTypePopup.isShowing()) {
            checkTypePopup.dismiss();
        }
        if (projectPopup != null && projectPopup.isShowing()) {
            projectPopup.dismiss();
        }
        // The HashMap itself is the event. It reaches EventBus subscribers whose event type it
        // matches, such as Map.
        EventBus.getDefault().post(params);
    }
}
