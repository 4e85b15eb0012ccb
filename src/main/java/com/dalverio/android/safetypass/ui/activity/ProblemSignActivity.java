/*
 * Shows a screen of four tabbed ProblemSignFragment pages with two dropdown filters, one for check
 * type and one for project, whose lists arrive from the presenter through showCommonList and
 * showProjectList. Tapping a filter label toggles a full-screen popup list that is built the first
 * time it opens and reused afterwards, and the label's selected state follows whether that popup
 * is open. Tapping a row makes it the only checked row in its list, or unchecks it. 200 ms later,
 * notifySelectionChanged stores both choices in projectId and checkTypeId, using -1 for none,
 * closes any open popup and posts them as a map on the default EventBus. projectIndex and
 * checkTypeIndex remember the last row touched in each list and start at 0.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dalverio.android.safetypass.ui.fragment.ProblemSignFragment;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：问题会签界面
 */
public class ProblemSignActivity extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView {

    /**
     * These are assigned by ProblemSignActivity_ViewBinding from the layout, so they stay null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.tv_title_def_title_bar) TextView mTvTitle;
    @BindView(R.id.view_pager_activity_sign_list) ViewPager mViewPager;
    @BindView(R.id.tab_layout_activity_sign_list) TabLayout mTabLayout;
    @BindView(R.id.tv_check_type_activity_sign_list) TextView mTvCheckType;
    @BindView(R.id.tv_project_name_activity_sign_list) TextView mTvProjectName;
    /**
     * Both popups drop down from this container.
     */
    @BindView(R.id.ll_select_activity_sign_list) LinearLayout llSelect;

    /**
     * Each popup stays null until it is first opened with a non-empty list, and later opens reuse
     * the same instance.
     */
    private MyPopupWindow projectPopup;
    private BaseQuickAdapter<ProjectInfo, BaseViewHolder> projectAdapter;
    private BaseQuickAdapter<CommonEntity, BaseViewHolder> checkTypeAdapter;
    private MyPopupWindow checkTypePopup;

    /**
     * The two lists are parallel by index: the title at position i labels the fragment at position
     * i.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> tabFragments = new ArrayList<>();

    /**
     * These lists only ever grow, by appending in the presenter callbacks, so a repeated delivery
     * appends the items again.
     */
    private List<CommonEntity> checkTypes = new ArrayList<>();
    private List<ProjectInfo> projects = new ArrayList<>();
    /**
     * This is the position of the last row touched in each list, not a guarantee that the row is
     * checked; both start at 0 before any tap.
     */
    private int projectIndex;
    private int checkTypeIndex;

    /**
     * -1 means no filter; notifySelectionChanged is the only method here that changes these
     * values.
     */
    public int projectId = -1;
    public int checkTypeId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_list;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("问题会签");
        // Each argument pairs with the title added at the same position, so -1 goes with 全部 and 2
        // with 退回重报.
        tabFragments.add(ProblemSignFragment.newInstance(-1));
        tabFragments.add(ProblemSignFragment.newInstance(0));
        tabFragments.add(ProblemSignFragment.newInstance(1));
        tabFragments.add(ProblemSignFragment.newInstance(2));
        tabTitles.add("全部");
        tabTitles.add("待会签");
        tabTitles.add("已通过");
        tabTitles.add("退回重报");

        // The adapter takes both lists together, so they must have the same length.
        FragmentTabPagerAdapter fragmentAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        mViewPager.setAdapter(fragmentAdapter);

        // 将TabLayout和ViewPager关联起来
        mTabLayout.setupWithViewPager(mViewPager);
        // The results land in showCommonList and showProjectList; until they do, the popups refuse
        // to open.
        presenter.getCommonList();
        presenter.getProjectList();

    }

    @Override
    protected void preInitialize() {
        // presenter is used in initViews, so it must be injected before that runs.
        ProblemComponent.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    /**
     * The label's selected state stands for "popup open". It stays clear when showProjectPopup
     * returns early on an empty list.
     */
    private void toggleProjectPopup() {
        if (mTvProjectName.isSelected()) {
            if (projectPopup != null && projectPopup.isShowing()) {
                projectPopup.dismiss();
            }
        } else {
            showProjectPopup();
        }
        // On the dismiss branch this clears the label at once; the delayed reset from the dismiss
        // listener clears it again later, which is harmless.
        mTvProjectName.setSelected(projectPopup != null && projectPopup.isShowing());
    }

    /**
     * This follows the same toggle rule as toggleProjectPopup, applied to the check-type label and
     * popup.
     */
    private void toggleCheckTypePopup() {
        if (mTvCheckType.isSelected()) {
            if (checkTypePopup != null && checkTypePopup.isShowing()) {
                checkTypePopup.dismiss();
            }
        } else {
            showCheckTypePopup();
        }
        mTvCheckType.setSelected(checkTypePopup != null && checkTypePopup.isShowing());
    }

    private void showCheckTypePopup() {
        // An empty list means nothing has been delivered yet, so the method calls ToastUtils.b
        // with a message and returns with checkTypePopup still null.
        if (checkTypes.size() == 0) {
            ToastUtils.b("检查类型获取失败，请退出重试");
            return;
        }
        // The popup, adapter and row data are set up only on the first successful open; later
        // opens go straight to showAsDropDown.
        if (checkTypePopup == null) {
            checkTypeAdapter = new BaseQuickAdapter<CommonEntity, BaseViewHolder>(R.layout.item_check_type) {
                @Override
                protected void convert(BaseViewHolder helper, CommonEntity item) {
                    // The checkbox mirrors the entity's checked flag, which is the only record of
                    // the selection.
                    helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                    ((CheckBox) helper.getView(R.id.checkbox_item_check_type)).setChecked(item.isChecked());
                }
            };

            checkTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                onCheckTypeItemClick(adapter, view, position);
            });

            // The mask view fills the popup's area outside the list, and tapping it closes the
            // popup.
            View contentView = View.inflate(this, R.layout.window_project_select, null);
            contentView.findViewById(R.id.view_mask_window).setOnClickListener(v -> dismissCheckTypePopup(v));
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.project_select_recycler);

            recyclerView.addItemDecoration(new DividerItemDecoration(
                    ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider_gray_1dp),
                    LinearLayoutManager.VERTICAL));

            checkTypeAdapter.bindToRecyclerView(recyclerView);
            checkTypeAdapter.addData(checkTypes);

            // The popup is sized to match the parent so the mask can cover everything below the
            // anchor.
            checkTypePopup = new MyPopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            checkTypePopup.setOutsideTouchable(true);
            checkTypePopup.setBackgroundDrawable(new ColorDrawable());
            // The listener runs on every way the popup closes: a mask tap, a row pick, the back
            // button or an outside touch.
            checkTypePopup.setOnDismissListener(() -> onCheckTypePopupDismissed());
        }
        checkTypePopup.showAsDropDown(llSelect);
    }


    private void showProjectPopup() {
        // An empty list blocks opening in the same way as in showCheckTypePopup, leaving
        // projectPopup null.
        if (projects.size() == 0) {
            ToastUtils.b("项目列表获取失败，请退出重试");
            return;
        }
        if (projectPopup == null) {
            projectAdapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {
                @Override
                protected void convert(BaseViewHolder helper, ProjectInfo item) {
                    helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                    ((CheckBox) helper.getView(R.id.checkbox_item_check_type)).setChecked(item.isChecked());
                }
            };

            projectAdapter.setOnItemClickListener((adapter, view, position) -> {
                onProjectItemClick(adapter, view, position);
            });

            View contentView = View.inflate(this, R.layout.window_project_select, null);
            contentView.findViewById(R.id.view_mask_window).setOnClickListener(v -> dismissProjectPopup(v));
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.project_select_recycler);

            recyclerView.addItemDecoration(new DividerItemDecoration(
                    ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider_gray_1dp),
                    LinearLayoutManager.VERTICAL));

            projectAdapter.bindToRecyclerView(recyclerView);
            projectAdapter.addData(projects);

            projectPopup = new MyPopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            projectPopup.setOutsideTouchable(true);
            projectPopup.setBackgroundDrawable(new ColorDrawable());
            projectPopup.setOnDismissListener(() -> onProjectPopupDismissed());
        }
        projectPopup.showAsDropDown(llSelect);
    }

    /**
     * The popup is never null here, because the mask that calls this exists only once the popup
     * has been built.
     */
    private void dismissProjectPopup(View v) {
        projectPopup.dismiss();
    }

    private void dismissCheckTypePopup(View v) {
        checkTypePopup.dismiss();
    }

    /**
     * Worked trace: with projectIndex 0, tapping row 2 checks row 2, unchecks row 0 and sets
     * projectIndex to 2. Tapping row 2 again unchecks it and leaves projectIndex at 2, so no
     * project is selected.
     */
    private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectInfo item = projects.get(position);
        item.setChecked(!item.isChecked());
        projectAdapter.refreshNotifyItemChanged(position);
        if (position != projectIndex) {
            projects.get(projectIndex).setChecked(false);
            projectAdapter.refreshNotifyItemChanged(projectIndex);
            projectIndex = position;
        }
        // The 200 ms delay keeps the refreshed checkbox visible before the popups close and the
        // selection is posted.
        mTvProjectName.postDelayed(() -> {
                    notifySelectionChanged();
                }
                , 200);
    }

    /**
     * This uses the same single-choice toggle as onProjectItemClick, on checkTypes and
     * checkTypeIndex.
     */
    private void onCheckTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonEntity item = checkTypes.get(position);
        item.setChecked(!item.isChecked());
        checkTypeAdapter.refreshNotifyItemChanged(position);
        if (position != checkTypeIndex) {
            checkTypes.get(checkTypeIndex).setChecked(false);
            checkTypeAdapter.refreshNotifyItemChanged(checkTypeIndex);
            checkTypeIndex = position;
        }
        mTvCheckType.postDelayed(() -> {
                    notifySelectionChanged();
                }
                , 200);
    }
    /**
     * Only the row at the remembered index is read, because the click handlers keep every other
     * row unchecked.
     */
    private void notifySelectionChanged() {
        HashMap<String, Integer> map = new HashMap<>();
        // 任一列表可能为空（获取失败），此时按未选中处理
        CommonEntity commonEntity = checkTypes.isEmpty() ? null : checkTypes.get(checkTypeIndex);
        // For example, if the row at checkTypeIndex has id 5 and is checked, both the map and
        // checkTypeId get 5; otherwise both get -1.
        if (commonEntity != null && commonEntity.isChecked()) {
            map.put("checkTypeId", commonEntity.getId());
            checkTypeId = commonEntity.getId();
        } else {
            map.put("checkTypeId", -1);
            checkTypeId = -1;
        }
        ProjectInfo projectInfo = projects.isEmpty() ? null : projects.get(projectIndex);
        if (projectInfo != null && projectInfo.isChecked()) {
            map.put("projectId", projectInfo.getId());
            projectId = projectInfo.getId();
        } else {
            map.put("projectId", -1);
            projectId = -1;
        }

        // Both popups are closed here because this runs after a pick from either one; each
        // dismissal schedules its label's reset.
        if (checkTypePopup != null && checkTypePopup.isShowing()) {
            checkTypePopup.dismiss();
        }

        if (projectPopup != null && projectPopup.isShowing()) {
            projectPopup.dismiss();
        }
        // The posted map always carries both keys, "checkTypeId" and "projectId".
        EventBus.getDefault().post(map);
    }

    /**
     * The delay keeps the label selected for a moment, so a tap on the label that also dismissed
     * the popup by outside touch still takes the close branch instead of reopening it.
     */
    private void onCheckTypePopupDismissed() {
        mTvCheckType.postDelayed(() -> {
            resetCheckTypeSelected();
        }, 200);
    }

    private void resetCheckTypeSelected() {
        mTvCheckType.setSelected(false);
    }

    private void onProjectPopupDismissed() {
        mTvProjectName.postDelayed(() -> {
            resetProjectSelected();
        }, 200);
    }

    private void resetProjectSelected() {
        mTvProjectName.setSelected(false);
    }


    @Override
    public void showCommonList(List<CommonEntity> list) {
        // At least one delivered item is needed before toggleCheckTypePopup can open its popup.
        checkTypes.addAll(list);
    }

    @Override
    public void showProjectList(List<ProjectInfo> list) {
        // At least one delivered item is needed before toggleProjectPopup can open its popup.
        projects.addAll(list);
    }

    /**
     * Any open popup is closed before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (checkTypePopup!=null&&checkTypePopup.isShowing()){
            checkTypePopup.dismiss();
        }
        if (projectPopup!=null&&projectPopup.isShowing()){
            projectPopup.dismiss();
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_check_type_activity_sign_list, R.id.tv_project_name_activity_sign_list, R.id.tv_go_back_def_title_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_type_activity_sign_list:
                toggleCheckTypePopup();
                break;
            case R.id.tv_project_name_activity_sign_list:
                toggleProjectPopup();
                break;
            case R.id.tv_go_back_def_title_bar:
                // The back button goes through onBackPressed so that open popups are closed first.
                onBackPressed();
                break;
        }
    }
}
