/*
 * Shows a paged list of checking records for one problem state and opens a detail screen when a
 * row is tapped. requestList sends the host activity's project and check type, the state from the
 * arguments, the current page and a page size of 10 to the presenter. The presenter answers
 * through showCheckingList on success or hideLoading on failure. Paging is driven by pageIndex,
 * loadingMore and refreshPending. A filter event reloads page 1 at once, while a refresh event
 * only sets a flag that onResume acts on.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.CheckingEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.activity.ProblemSignActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignDetailActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemSignFragment extends MvpFragment<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.recycler_view_fragment_plan_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_progress)
    ProgressBar progressBar;

    /**
     * Set only when the host is a ProblemSignActivity. When it is null, requestList sends -1 for
     * both ids.
     */
    private ProblemSignActivity activity;
    private BaseQuickAdapter<CheckingEntity, BaseViewHolder> adapter;
    /**
     * Stays -1 when no arguments are present.
     */
    private int problemState = -1;

    /**
     * True when the last response showed that more rows exist past the current page. loadMore
     * reads it to decide whether to fetch the next page.
     */
    private boolean loadingMore;
    /**
     * When true, the next response replaces the adapter data instead of being appended.
     * showCheckingList clears it.
     */
    private boolean refreshPending;
    /**
     * Page numbers start at 1. hideLoading rolls this back after a failed page so that a retry
     * asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * The first bound status view's own colours are kept so that state 1 can restore them. Rows
     * are recycled, so without this a row that was red once would stay red.
     */
    private ColorStateList defaultStatusColors;

    public static ProblemSignFragment newInstance(int problemState) {

        Bundle args = new Bundle();
        args.putInt("problemState", problemState);
        ProblemSignFragment fragment = new ProblemSignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page size 10 here must match the 10 used in showCheckingList's more-pages test.
     */
    private void requestList() {
        int projectId = -1;
        int planId = -1;
        if (activity != null) {
            projectId = activity.projectId;
            planId = activity.checkTypeId;
        }
        presenter.getCheckingList(projectId, planId, problemState, pageIndex, 10);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter, not the lambda parameter.
        CheckingEntity entity = (CheckingEntity) this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        ActivityUtils.startActivity(bundle, ProblemSignDetailActivity.class);
    }

    private void bindItem(BaseViewHolder helper, CheckingEntity item) {
        helper.setText(R.id.tv_plan_name_item_my_task_checking, item.getCheckTypeName())
            .setText(R.id.tv_project_name_item_my_task_checking, item.getProjectName())
            .setText(R.id.tv_checker_name_item_my_task_checking, item.getChecker())
            .setText(R.id.tv_problem_count_item_my_task_checking, String.valueOf(item.getProblemCount()))
            .setText(R.id.tv_checked_time_item_my_task_checking, item.getCheckDate());
        TextView statusView = helper.getView(R.id.tv_plan_status_item_my_task_checking);
        if (defaultStatusColors == null) defaultStatusColors = statusView.getTextColors();
        // Any state other than 0, 1 or 2 leaves the status text and colour as the recycled view
        // last had them.
        switch (item.getState()) {
            case 0:
                statusView.setText("待会签");
                statusView.setTextColor(getContext().getResources().getColor(R.color.text_color_ff3b42));
                break;
            case 1:
                statusView.setText("已通过");
                statusView.setTextColor(defaultStatusColors);
                break;
            case 2:
                statusView.setText("退回重报");
                statusView.setTextColor(getContext().getResources().getColor(R.color.text_color_ff3b42));
                break;
            default:
                break;
        }
    }

    private void loadMore() {
        // The flag reflects the last response. It starts false, so the first scroll-to-end before
        // any answer ends loading instead of fetching.
        if (loadingMore) {
            pageIndex++;
            requestList();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showCheckingList(ListResponse<CheckingEntity> listResponse) {
        if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.GONE);
        if (refreshPending) {
            refreshPending = false;
            adapter.setNewData(listResponse.getList());
        } else {
            adapter.addData(listResponse.getList());
        }
        // The test multiplies the page by 10 and compares it with the total. For example, with
        // page 2 and 25 total, 20 < 25 so more rows exist; with page 3, 30 < 25 is false.
        boolean hasAnyMore = pageIndex * 10 < listResponse.getTotalCount();
        loadingMore = hasAnyMore;
        if (!hasAnyMore) {
            // Passes true only when the whole list holds fewer than 10 rows, such as a single page
            // with 7 rows.
            adapter.loadMoreEnd(adapter.getData().size() < 10);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_list;
    }

    @Override
    protected void injectDependencies() {
        ProblemComponent.builder()
            .appComponent(MyApp.appComponentHolder.getAppComponent())
            .problemModule(new ProblemModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void hideLoading() {
        if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.GONE);
        // Page 1 is never decremented, so a failed first load keeps requesting page 1.
        if (pageIndex > 1) pageIndex--;
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void initData() {
        requestList();
    }

    @Override
    protected void registerListeners() {
        if (getActivity() instanceof ProblemSignActivity) {
            activity = (ProblemSignActivity) getActivity();
        }

        // Paging state is reset each time the views are set up, before the first request in
        // initData.
        pageIndex = 1;
        loadingMore = false;
        refreshPending = false;
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // newInstance always supplies arguments, so fragments built through it always get an
        // adapter here.
        if (bundle != null) {
            problemState = bundle.getInt("problemState", -1);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent_10dp), 1, true);
            mRecyclerView.addItemDecoration(itemDecoration);
            adapter = new BaseQuickAdapter<CheckingEntity, BaseViewHolder>(R.layout.item_my_task_checking) {
                @Override
                protected void convert(BaseViewHolder helper, CheckingEntity item) {
                    bindItem(helper, item);
                }

            };
            // Load-more is switched off until the list fills the screen, so a short first page
            // does not trigger a second request.
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            adapter.openLoadAnimation();
            adapter.bindToRecyclerView(mRecyclerView);
            adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) -> onItemClick(baseQuickAdapter, view, i));
            adapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in registerListeners.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HashMap<String, Integer> eventData) {
        pageIndex = 1;
        loadingMore = false;
        // The payload is not read. Any filter event restarts from page 1 and replaces the list.
        refreshPending = true;
        requestList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Boolean isRefresh) {
        // Only records the flag. The reload happens in onResume, once the fragment is visible
        // again.
        refreshPending = isRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) {
            progressBar.setVisibility(View.VISIBLE);
            // loadingMore is not reset here. The response's more-pages test sets it again.
            pageIndex = 1;
            requestList();
        }
    }
}
