/*
 * Lists rectification problems in five tabs and lets the user narrow them by check type and by
 * project through two drop-down popups. initViews builds one ProblemRectifyFragment per tab, wires
 * them into the ViewPager and TabLayout, and asks the presenter for both option lists, which
 * arrive through showCommonList and showProjectList. Each popup is built on its first open and
 * tracks its last tapped row by an index. 200 ms after a row tap, postSelectionResult closes the
 * popups, records the chosen ids and posts them as a map on the default EventBus. A header's
 * selected state marks whether its popup counts as open.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.dalverio.android.safetypass.ui.fragment.ProblemRectifyFragment;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  整改问题列表
 */
public class ProblemRectifyActivity extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView{

    @BindView(R.id.tv_title_def_title_bar) TextView tvTitle;//title
    @BindView(R.id.ll_select_activity_rectify_list) LinearLayout llSelect;//项目和检查类型选择

    @BindView(R.id.tv_check_type_activity_rectify_list) TextView mTvCheckType;//检查类型
    @BindView(R.id.tv_project_name_activity_rectify_list) TextView mTvProjectName;//项目名称

    @BindView(R.id.tab_layout_activity_rectify_list) TabLayout mTabLayout;//分类标题
    @BindView(R.id.view_pager_activity_rectify_list) ViewPager mViewPager;

    List<String> tabTitles = new ArrayList<>();//标题文字
    /**
     * fragments and tabTitles are parallel lists: entry i of one pairs with entry i of the other
     * in the pager adapter, so a new tab needs an entry in both.
     */
    List<Fragment> fragments = new ArrayList<>();//各分类对应的fragment，共五个

    /**
     * Index into checkTypes of the row last tapped. It starts at 0, so before any tap the first
     * entry is the one postSelectionResult reads. projectIndex below follows the same rule for
     * projects, and the row at either index may be unchecked after a second tap on it.
     */
    private int checkTypeIndex;//检查项
    private MyPopupWindow checkTypePopup;//检查项Popup
    private BaseQuickAdapter<CommonEntity,BaseViewHolder> checkTypeAdapter;//检查项Adapter
    private List<CommonEntity> checkTypes = new ArrayList<>();//检查项列表

    //=========================================================================================//
    private int projectIndex;//项目
    private MyPopupWindow projectPopup;//项目Popup
    private BaseQuickAdapter<ProjectInfo,BaseViewHolder> projectAdapter;//项目Adapter
    private List<ProjectInfo> projects = new ArrayList<>();//项目列表

    /**
     * postSelectionResult sets pageIndex to the last project id posted and currentTab to the last
     * check-type id, with -1 meaning no filter; both also start at -1.
     */
    public int pageIndex = -1;
    public int currentTab = -1;

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.rectify);

        // Only the selector row is hidden; both lists are still requested below.
        if(UserPrefs.isTenant()){//租户隐藏项目和检查类型选择
            llSelect.setVisibility(View.GONE);
        }

        // The fragments pair by position with the titles added below. The first argument is -1 or
        // a level from 1 to 3, and the second is set only for the last tab.
        fragments.add(ProblemRectifyFragment.newInstance(-1,false));//全部
        fragments.add(ProblemRectifyFragment.newInstance(1,false));//普通
        fragments.add(ProblemRectifyFragment.newInstance(2,false));//重要
        fragments.add(ProblemRectifyFragment.newInstance(3,false));//紧急
        fragments.add(ProblemRectifyFragment.newInstance(-1,true));//超期

        tabTitles.add("全部");
        tabTitles.add("普通");
        tabTitles.add("重要");
        tabTitles.add("紧急");
        tabTitles.add("超期");

        FragmentTabPagerAdapter pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // The tab labels come from the adapter's page titles, so this runs after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        // Until showCommonList and showProjectList fill the lists, opening either popup finds its
        // list empty and returns before building anything.
        presenter.getCommonList();
        presenter.getProjectList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectify_list;
    }

    @Override
    protected void preInitialize() {
        ProblemComponent.builder()
                .appComponent((MyApp.AppComponentHolder.getAppComponent()))
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showCommonList(List<CommonEntity> entities) {
        // Appends rather than replaces, so a repeated callback adds its entries after the earlier
        // ones. The popup adapter is filled from this list only when the popup is first built.
        checkTypes.addAll(entities);
    }

    @Override
    public void showProjectList(List<ProjectInfo> projectInfos) {
        projects.addAll(projectInfos);
    }

    /**
     * All three views share one handler that switches on the clicked view's id;
     * ProblemRectifyActivity_ViewBinding attaches it.
     */
    @OnClick({R.id.tv_go_back_def_title_bar,R.id.tv_project_name_activity_rectify_list,
            R.id.tv_check_type_activity_rectify_list
    })
    
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                onBackPressed();
                break;
            case R.id.tv_check_type_activity_rectify_list://检查项
                toggleCheckTypePopup();
                break;
            case R.id.tv_project_name_activity_rectify_list://项目名称
                toggleProjectPopup();
                break;
            default:
                break;
        }
    }

    /**
     * The header's selected state is the open flag. It is set after every tap to whether the
     * popup is showing, so each tap alternates between close and open.
     */
    private void toggleCheckTypePopup() {
        //先检查弹窗是否展示
        if(mTvCheckType.isSelected()){
            if(checkTypePopup != null && checkTypePopup.isShowing()){
                checkTypePopup.dismiss();
            }
        }else {//显示弹窗
            showCheckTypePopup();
        }
        mTvCheckType.setSelected(checkTypePopup != null && checkTypePopup.isShowing());
    }

    /**
     * Mirrors toggleCheckTypePopup for the project header: a selected header means close,
     * otherwise open. Afterwards the header's state is set to whether the popup is showing, so an
     * empty project list leaves it unselected.
     */
    private void toggleProjectPopup() {
        //先检查弹窗是否展示
        if(mTvProjectName.isSelected()){
            if(projectPopup != null && projectPopup.isShowing()){
                projectPopup.dismiss();
            }
        }else {//显示弹窗
            showProjectPopup();
        }
        mTvProjectName.setSelected(projectPopup != null && projectPopup.isShowing());
    }

    /**
     * Toggles the tapped row and unchecks the previously tracked one, so the check moves from row
     * to row. Example: with the index at 0, a tap on row 2 checks row 2, unchecks row 0 and moves
     * the index to 2. A second tap on row 2 unchecks it and leaves the index at 2, which
     * postSelectionResult then sends as -1.
     */
    private void onCheckTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        //刷新当前条目的选中状态
        CommonEntity entity = checkTypes.get(position);
        entity.setChecked(!entity.isChecked());
        checkTypeAdapter.refreshNotifyItemChanged(position);

        //刷新上一个条目的选中状态
        if(position != checkTypeIndex){
            CommonEntity lastEntity = checkTypes.get(checkTypeIndex);
            lastEntity.setChecked(false);
            checkTypeAdapter.refreshNotifyItemChanged(checkTypeIndex);
            checkTypeIndex = position;
        }

        //延迟200ms后发送筛选结果
        mTvCheckType.postDelayed(this::postSelectionResult,200);
    }

    private void dismissCheckTypePopup(View view) {
        checkTypePopup.dismiss();
    }

    /**
     * Same selection rule as onCheckTypeItemClick, applied to projects and projectIndex.
     */
    private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
        //刷新当前条目的选中状态
        ProjectInfo info = projects.get(position);
        info.setChecked(!info.isChecked());
        projectAdapter.refreshNotifyItemChanged(position);

        //刷新上一个条目的选中状态
        if(position != projectIndex){
            ProjectInfo lastInfo = projects.get(projectIndex);
            lastInfo.setChecked(false);
            projectAdapter.refreshNotifyItemChanged(projectIndex);
            projectIndex = position;
        }

        //延迟200ms后发送筛选结果
        mTvProjectName.postDelayed(this::postSelectionResult,200);
    }

    private void dismissProjectPopup(View view) {
        projectPopup.dismiss();
    }

    /**
     * With an empty checkTypes list no popup is built or shown, so toggleCheckTypePopup then finds
     * nothing showing and leaves the header unselected.
     */
    private void showCheckTypePopup() {
        //没有数据时不显示弹窗，并提示
        if(checkTypes.size() == 0){
            ToastUtils.b("检查类型获取失败，请退出重试");
            return;
        }

        //懒加载，只创建一次
        if (checkTypePopup == null) {
            // The adapter and popup are built once and reused. Later opens only call
            // showAsDropDown, so the rows show the checked flags as last refreshed.
            checkTypeAdapter =
                    new BaseQuickAdapter<CommonEntity, BaseViewHolder>(R.layout.item_check_type) {
                        @Override
                        protected void convert(BaseViewHolder helper, CommonEntity item) {
                            helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                            ((CheckBox) helper.getView(R.id.checkbox_item_check_type)).setChecked(item.isChecked());
                        }
                    };

            checkTypeAdapter.setOnItemClickListener(this::onCheckTypeItemClick);

            // Both popups use the window_project_select layout; tapping its mask view closes this
            // popup.
            View view = View.inflate(this, R.layout.window_project_select, null);
            View window_mask = view.findViewById(R.id.view_mask_window);
            window_mask.setOnClickListener(this::dismissCheckTypePopup);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.project_select_recycler);

            checkTypeAdapter.bindToRecyclerView(recyclerView);
            // Row positions equal indexes in checkTypes because the adapter is filled from that
            // list here, which onCheckTypeItemClick relies on when it indexes checkTypes by
            // position.
            checkTypeAdapter.addData(checkTypes);

            // The popup takes the full screen below llSelect, and touches outside its window also
            // close it.
            checkTypePopup = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            checkTypePopup.setOutsideTouchable(true);
            checkTypePopup.setBackgroundDrawable(new ColorDrawable());

            // Every dismissal, whether from the mask, an outside touch, the back button or
            // postSelectionResult, clears the header's selected state 200 ms later.
            checkTypePopup.setOnDismissListener(this::resetCheckTypeDelayed);
        }

        checkTypePopup.showAsDropDown(llSelect);
    }

    /**
     * Mirrors showCheckTypePopup for projects, with its own adapter, popup and dismiss listener.
     */
    private void showProjectPopup() {
        //没有数据时不显示弹窗，并提示
        if(projects.size() == 0){
            ToastUtils.b("项目列表获取失败，请退出重试");
            return;
        }

        //懒加载，只创建一次
        if (projectPopup == null) {
            projectAdapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {
                @Override
                protected void convert(BaseViewHolder helper, ProjectInfo item) {
                    helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                    ((CheckBox) helper.getView(R.id.checkbox_item_check_type)).setChecked(item.isChecked());
                }
            };

            projectAdapter.setOnItemClickListener(this::onProjectItemClick);

            View view = View.inflate(this, R.layout.window_project_select, null);
            View window_mask = view.findViewById(R.id.view_mask_window);
            window_mask.setOnClickListener(this::dismissProjectPopup);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.project_select_recycler);

            projectAdapter.bindToRecyclerView(recyclerView);
            projectAdapter.addData(projects);

            projectPopup = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            projectPopup.setOutsideTouchable(true);
            projectPopup.setBackgroundDrawable(new ColorDrawable());

            projectPopup.setOnDismissListener(this::resetProjectNameDelayed);
        }

        projectPopup.showAsDropDown(llSelect);
    }

    /**
     * The header stays selected for 200 ms after a dismissal, so a header tap arriving in that
     * window takes the close branch of toggleCheckTypePopup rather than reopening the popup.
     */
    private void resetCheckTypeDelayed() {
        mTvCheckType.postDelayed(this::resetCheckTypeSelected,200);
    }

    private void resetCheckTypeSelected() {
        mTvCheckType.setSelected(false);
    }

    private void resetProjectNameDelayed() {
        mTvProjectName.postDelayed(this::resetProjectNameSelected,200);
    }

    private void resetProjectNameSelected() {
        mTvProjectName.setSelected(false);
    }

    /**
     * The check-type list must hold at least one entry, because the entry at its stored index is
     * read even if that popup was never opened; an empty project list maps to -1. An unchecked
     * entry maps to -1, meaning no filter for that key.
     */
    private void postSelectionResult(){
        // Example: check-type row 1 checked with id 7 and project row 0 unchecked give checkTypeId
        // 7 and projectId -1.
        HashMap<String,Object> map = new HashMap<>();

        CommonEntity entity = checkTypes.get(checkTypeIndex);
        if(entity.isChecked()){//通知筛选数据类型
            map.put("checkTypeId",entity.getId());
        }else {
            map.put("checkTypeId",-1);
        }

        ProjectInfo project = projects.isEmpty() ? null : projects.get(projectIndex);
        if(project != null && project.isChecked()){
            map.put("projectId",project.getId());
        }else {
            map.put("projectId",-1);
        }

        // Closing the popups here fires their dismiss listeners, which clear both header states
        // 200 ms later.
        if(checkTypePopup != null && checkTypePopup.isShowing()){
            checkTypePopup.dismiss();
        }

        if(projectPopup != null && projectPopup.isShowing()){
            projectPopup.dismiss();
        }
        // The map always carries both keys, checkTypeId and projectId. The fragments read them
        // from pageIndex and currentTab.
        pageIndex = (Integer) map.get("projectId");
        currentTab = (Integer) map.get("checkTypeId");
        // The fields above are set before posting, so subscribers reading pageIndex and currentTab
        // see the values that match this map.
        EventBus.getDefault().post(map);
    }

    @Override
    public void onBackPressed() {

        // Open popups are closed and the same press still goes back through super.
        if(checkTypePopup != null && checkTypePopup.isShowing()){
            checkTypePopup.dismiss();
        }

        if(projectPopup != null && projectPopup.isShowing()){
            projectPopup.dismiss();
        }

        super.onBackPressed();
    }
}
