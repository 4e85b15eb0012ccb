/*
 * Shows the review list as five tabbed ProblemReviewFragment pages and lets the user narrow it by
 * check type and by project through two drop-down popups. initViews builds the tabs and asks the
 * injected presenter for both option lists, which come back through showCommonList and
 * showProjectList and are kept in checkTypes and projects. Each popup is built on its first
 * opening from its list, and an item click toggles a single choice, tracked as an index and an id.
 * About 200 ms after that click, postFilterResult closes the popups and posts a map of the two
 * chosen ids on the default EventBus, with -1 meaning no filter.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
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
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.FragmentTabPagerAdapter;
import com.dalverio.android.safetypass.ui.fragment.ProblemReviewFragment;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ReportView so the presenter can hand the check-type and project lists back to this
 * screen.
 */
public class ProblemReviewActivity extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView{

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;


    @BindView(R.id.ll_select_activity_rectify_list)
    LinearLayout llSelect;
    @BindView(R.id.tv_check_type_activity_rectify_list)
    TextView mTvCheckType;
    @BindView(R.id.tv_project_name_activity_rectify_list)
    TextView mTvProjectName;

    @BindView(R.id.tab_layout_activity_rectify_list)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_activity_rectify_list)
    ViewPager mViewPager;

    /**
     * Parallel lists: title i labels the fragment at index i, so both must be filled in the same
     * order before the pager adapter is built.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Built lazily in showCheckTypePopup and reused for every later opening; it stays null until
     * the first opening with a non-empty type list.
     */
    private MyPopupWindow checkTypePopup;
    private BaseQuickAdapter<CommonEntity,BaseViewHolder> checkTypeAdapter;
    private List<CommonEntity> checkTypes = new ArrayList<>();
    /**
     * Position of the checked item in checkTypes, or -1 when none. It is also the position in
     * checkTypeAdapter because the adapter is filled from the same list.
     */
    private int selectedCheckTypeIndex = -1;

    private MyPopupWindow projectPopup;
    private BaseQuickAdapter<ProjectInfo,BaseViewHolder> projectAdapter;
    private List<ProjectInfo> projects = new ArrayList<>();
    private int selectedProjectIndex = -1;

    /**
     * Ids of the current choices, or -1 for none; set only by the item click handlers, while
     * postFilterResult reads the entities' checked flags instead.
     */
    public int selectedProjectId = -1;
    public int selectedCheckTypeId = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectify_list;
    }

    @Override
    protected void initViews() {

        tvTitle.setText(R.string.review);
        // The first four pages get -1, 1, 2 and 3 with false and the fifth gets -1 with true; this
        // order must match the titles added below.
        tabFragments.add(ProblemReviewFragment.newInstance(-1,false));
        tabFragments.add(ProblemReviewFragment.newInstance(1,false));
        tabFragments.add(ProblemReviewFragment.newInstance(2,false));
        tabFragments.add(ProblemReviewFragment.newInstance(3,false));
        tabFragments.add(ProblemReviewFragment.newInstance(-1,true));

        tabTitles.add("全部");
        tabTitles.add("普通");
        tabTitles.add("重要");
        tabTitles.add("紧急");
        tabTitles.add("超期");

        FragmentTabPagerAdapter tabPagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        mViewPager.setAdapter(tabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Results come back through showCommonList and showProjectList; until they do, both lists
        // stay empty and the popups refuse to open.
        presenter.getCommonList();
        presenter.getProjectList();
    }

    @Override
    protected void preInitialize() {
        // Builds the component from the app-wide component and a module bound to this view, then
        // injects this activity, which is what supplies presenter.
        ProblemComponent.builder().appComponent(MyApp.instance.getAppComponent())
                .problemModule(new ProblemModule(this)).build()
                .inject(this);
    }

    @Override
    public void showCommonList(List<CommonEntity> data) {
        // Appends rather than replaces, so each delivery adds to what is already held; the popup
        // adapter receives the list only once, when the popup is first built.
        checkTypes.addAll(data);
    }

    @Override
    public void showProjectList(List<ProjectInfo> data) {
        projects.addAll(data);
    }


    /**
     * 返回时需要处理弹框
     */
    @Override
    public void onBackPressed() {
        // Open popups are closed before the activity handles back; each dismissal also fires its
        // listener, which schedules clearing the matching label.
        if (checkTypePopup != null && checkTypePopup.isShowing()) checkTypePopup.dismiss();
        if (projectPopup != null && projectPopup.isShowing()) projectPopup.dismiss();
        super.onBackPressed();
    }


    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_check_type_activity_rectify_list,
            R.id.tv_project_name_activity_rectify_list})
    public void onViewClicked(View view) {
        // The ids come from the three views that the view binding wires to this method; any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.tv_check_type_activity_rectify_list:
                onCheckTypeFilterClick();
                break;
            case R.id.tv_go_back_def_title_bar:
                onBackPressed();
                break;
            case R.id.tv_project_name_activity_rectify_list:
                onProjectFilterClick();
                break;
            default: break;
        }
    }

    private void onProjectFilterClick() {
        // The label's selected state stands for "popup open". It is set after either branch to
        // whether the popup is showing, so it stays clear when the list was empty.
        if (mTvProjectName.isSelected()) {
            //向上展开的，将它关闭
            if (projectPopup != null && projectPopup.isShowing()) {
                projectPopup.dismiss();
            }
        }else {
            showProjectPopup();
        }
        mTvProjectName.setSelected(projectPopup != null && projectPopup.isShowing());
    }

    private void onCheckTypeFilterClick() {
        // Same toggle as onProjectFilterClick: a selected label means the popup is open and a tap
        // closes it, otherwise the popup opens, and the label is then set from whether it actually
        // showed.
        if (mTvCheckType.isSelected()) {
            //向上展开的，将它关闭
            if (checkTypePopup != null && checkTypePopup.isShowing()) {
                checkTypePopup.dismiss();
            }
        }else {
            showCheckTypePopup();
        }
        mTvCheckType.setSelected(checkTypePopup != null && checkTypePopup.isShowing());
    }

    private void onCheckTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice per list. Example: with index 2 selected, a tap on index 4 checks 4,
        // unchecks 2 and stores 4 and its id; a second tap on 4 unchecks it and resets both index
        // and id to -1.
        CommonEntity entity = checkTypes.get(position);
        entity.setChecked(!entity.isChecked());
        checkTypeAdapter.refreshNotifyItemChanged(position);
        //上次点击的还在，则反选
        if (position != selectedCheckTypeIndex) {
            if (selectedCheckTypeIndex != -1) {
                checkTypes.get(selectedCheckTypeIndex).setChecked(false);
                checkTypeAdapter.refreshNotifyItemChanged(selectedCheckTypeIndex);
            }
            selectedCheckTypeIndex = position;
            selectedCheckTypeId = entity.getId();
        }else {
            selectedCheckTypeId = -1;
            selectedCheckTypeIndex = -1;
        }
        // postFilterResult runs about 200 ms later, so the toggled checkbox is briefly visible
        // before the popups close.
        mTvCheckType.postDelayed(this::postFilterResult, 200L);
    }

    /**
     * Click handler for the full-screen mask view behind the list, so a tap outside the items
     * closes the popup.
     */
    private void dismissCheckTypePopup(View view) {
        checkTypePopup.dismiss();
    }

    /**
     * Same single-choice toggle as onCheckTypeItemClick, applied to projects, selectedProjectIndex
     * and selectedProjectId.
     */
    private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectInfo entity = projects.get(position);
        entity.setChecked(!entity.isChecked());
        projectAdapter.refreshNotifyItemChanged(position);
        //上次点击的还在，则反选
        if (position != selectedProjectIndex) {
            if (selectedProjectIndex != -1) {
                projects.get(selectedProjectIndex).setChecked(false);
                projectAdapter.refreshNotifyItemChanged(selectedProjectIndex);
            }
            selectedProjectIndex = position;
            selectedProjectId = entity.getId();
        }else {
            selectedProjectId = -1;
            selectedProjectIndex = -1;
        }
        mTvProjectName.postDelayed(this::postFilterResult, 200L);
    }

    private void dismissProjectPopup(View view) {
        projectPopup.dismiss();
    }

    //展开检查类型内容
    private void showCheckTypePopup() {
        try {
            // With no types loaded the popup is not built, checkTypePopup stays null, and
            // ToastUtils.b is called with the message instead.
            if (checkTypes.size() == 0) {
                ToastUtils.b("检查类型获取失败，请退出重试");
                return;
            }
            // Built only once: later openings reuse the same adapter and window, so entries added
            // to checkTypes afterwards are not handed to the adapter.
            if (checkTypePopup == null) {
                checkTypeAdapter = new BaseQuickAdapter<CommonEntity, BaseViewHolder>(R.layout.item_check_type) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommonEntity item) {
                        helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                        CheckBox checkBox = helper.getView(R.id.checkbox_item_check_type);
                        checkBox.setChecked(item.isChecked());
                    }
                };
                checkTypeAdapter.setOnItemClickListener(this::onCheckTypeItemClick);

                @SuppressLint("InflateParams") View windowView = View.inflate(this, R.layout.window_project_select, null);
                windowView.findViewById(R.id.view_mask_window).setOnClickListener(this::dismissCheckTypePopup);
                RecyclerView recyclerView = windowView.findViewById(R.id.project_select_recycler);
                checkTypeAdapter.bindToRecyclerView(recyclerView);

                checkTypeAdapter.addData(checkTypes);

                // The window fills the screen; the mask view in its layout takes taps outside the
                // list, and the empty ColorDrawable background with setOutsideTouchable lets
                // touches outside the window dismiss it.
                checkTypePopup = new MyPopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                checkTypePopup.setOutsideTouchable(true);
                checkTypePopup.setBackgroundDrawable(new ColorDrawable());
                checkTypePopup.setOnDismissListener(this::onCheckTypePopupDismiss);
            }

            // Opens just below the filter bar llSelect, which both popups use as their anchor.
            checkTypePopup.showAsDropDown(llSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //展开项目名内容
    private void showProjectPopup() {
        try {
            if (projects.size() == 0) {
                ToastUtils.b("项目列表获取失败，请退出重试");
                return;
            }
            if (projectPopup == null) {
                projectAdapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {
                    @Override
                    protected void convert(BaseViewHolder helper, ProjectInfo item) {
                        helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                        CheckBox checkBox = helper.getView(R.id.checkbox_item_check_type);
                        checkBox.setChecked(item.isChecked());
                    }
                };
                projectAdapter.setOnItemClickListener(this::onProjectItemClick);

                @SuppressLint("InflateParams") View windowView = View.inflate(this, R.layout.window_project_select, null);
                windowView.findViewById(R.id.view_mask_window).setOnClickListener(this::dismissProjectPopup);
                RecyclerView recyclerView = windowView.findViewById(R.id.project_select_recycler);
                projectAdapter.bindToRecyclerView(recyclerView);

                projectAdapter.addData(projects);

                projectPopup = new MyPopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                projectPopup.setOutsideTouchable(true);
                projectPopup.setBackgroundDrawable(new ColorDrawable());
                projectPopup.setOnDismissListener(this::onProjectPopupDismiss);
            }

            projectPopup.showAsDropDown(llSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示检查类型列表后，弹框关闭
     */
    private void onCheckTypePopupDismiss() {
        // The label is cleared about 200 ms later, not at once, so a tap on the label that arrives
        // within that delay still sees it selected and takes the closing branch.
        mTvCheckType.postDelayed(this::resetCheckTypeSelected, 200L);
    }
    private void onProjectPopupDismiss() {
        mTvProjectName.postDelayed(this::resetProjectNameSelected, 200L);
    }

    private void resetCheckTypeSelected() {
        mTvCheckType.setSelected(false);
    }
    private void resetProjectNameSelected() {
        mTvProjectName.setSelected(false);
    }
    /**
     * 选择后关闭弹框
     */
    private void postFilterResult() {
        // Each id is the selected entity's id only while that entity is still checked, else -1.
        // Example: project index 3 with id 12 checked and no type chosen gives checkTypeId=-1 and
        // projectId=12.
        Map<String, Object> map = new HashMap<>();
        if (selectedCheckTypeIndex != -1) {
            CommonEntity checkTypeEntity = checkTypes.get(selectedCheckTypeIndex);
            if (checkTypeEntity.isChecked()) {
                map.put("checkTypeId", checkTypeEntity.getId());
            } else {
                map.put("checkTypeId", -1);
            }
        } else {
            map.put("checkTypeId", -1);
        }

        if (selectedProjectIndex != -1) {
            ProjectInfo projectEntity = projects.get(selectedProjectIndex);
            if (projectEntity.isChecked()) {
                map.put("projectId", projectEntity.getId());
            } else {
                map.put("projectId", -1);
            }
        } else {
            map.put("projectId", -1);
        }

        // Dismissing here fires each popup's dismiss listener, which later clears its label's
        // selected state.
        if (checkTypePopup != null && checkTypePopup.isShowing()) {
            checkTypePopup.dismiss();
        }
        if (projectPopup != null && projectPopup.isShowing()) {
            projectPopup.dismiss();
        }
        // Posted as a HashMap on the default bus, so only subscribers whose event type is Map,
        // HashMap or a supertype of them receive it.
        EventBus.getDefault().post(map);
    }


}
