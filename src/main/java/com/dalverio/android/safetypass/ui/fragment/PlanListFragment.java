/*
 * Shows a paged list of plans filtered by a plan state from the fragment arguments and by the
 * project and check type selected in the hosting PlanListActivity. The presenter is asked for one
 * page at a time. showPlanList replaces or appends the returned page and uses the total count to
 * decide whether another page exists, while hideLoading rolls the page number back after a failed
 * request. EventBus events set needRefresh, which makes onResume or a filter change reload from
 * page 1 and makes the next response replace the list instead of extending it.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.PlanComponentImpl;
import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.ui.activity.PlanDetailActivity;
import com.dalverio.android.safetypass.ui.activity.PlanListActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanListFragment extends MvpFragment<CheckPlanPresenter> implements PlanContract.PlanView {

    @BindView(R.id.recycler_view_fragment_plan_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;

    /**
     * Read from the arguments in registerListeners; stays -1 when no arguments were supplied.
     */
    private int planState = -1;
    /**
     * 1-based page number of the latest request; loadMore raises it before asking, and hideLoading
     * lowers it again when that request does not succeed.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean hasMore;
    /**
     * Set when the next response must replace the current list rather than append to it;
     * showPlanList clears it once that response arrives.
     */
    private boolean needRefresh;

    private BaseQuickAdapter<PlanEntity, BaseViewHolder> adapter;

    private PlanListActivity activity;

    /**
     * The state travels in the arguments Bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static PlanListFragment newInstance(int planState) {
        Bundle bundle = new Bundle();
        bundle.putInt("planState", planState);
        PlanListFragment instance = new PlanListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_list;
    }

    @Override
    protected void injectDependencies() {
        PlanComponentImpl.builder().
                appComponent(MyApp.instance.getAppComponent())
                .planModule(new PlanModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        loadPlans();
    }

    @Override
    protected void registerListeners() {

        // When the host is some other activity, activity stays null, and loadPlans reads the
        // selected project and check type from it.
        if (getActivity() instanceof PlanListActivity) {
            activity = (PlanListActivity) getActivity();
        }
        pageNum = 1;
        hasMore = false;
        needRefresh = false;
        // This registration is paired with the unregister in onDestroyView, and EventBus rejects
        // registering the same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // With no arguments the method returns here, so planState stays -1 and no decoration or
        // adapter is set up.
        if (bundle == null) {
            return;
        }
        planState = bundle.getInt("planState", -1);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent_10dp), 1, true);
        mRecyclerView.addItemDecoration(itemDecoration);

        adapter = new BaseQuickAdapter<PlanEntity, BaseViewHolder>(R.layout.item_my_task_plan) {
            @Override
            protected void convert(BaseViewHolder helper, PlanEntity item) {
                bindItem(helper, item);
            }
        };

        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
    }

    private void loadPlans() {
        // The filters are read from the host activity's current selection on every call, so a
        // filter change needs only a new request, not new arguments.
        presenter.loadPlans(activity.selectedProjectId, activity.selectedCheckTypeId, planState, pageNum, pageSize);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses this.adapter because the parameter shadows the field; position indexes the
        // adapter's data list.
        PlanEntity entity = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        com.blankj.utilcode.util.ActivityUtils.a(bundle, PlanDetailActivity.class);
    }

    private void bindItem(BaseViewHolder helper, PlanEntity item) {
        helper.setText(R.id.tv_plan_name_item_my_task_plan, item.getPlanName())
                .setText(R.id.tv_project_name_item_my_task_plan, item.getProjectName())
                .setText(R.id.tv_plan_time_item_my_task_plan, item.getStartTime() + "/" + item.getEndTime());
        TextView textView = helper.getView(R.id.tv_plan_status_item_my_task_plan);
        int status = item.getStatus();
        // Status 2 gets the grey text colour; every other status gets the blue one.
        if (status == 2) {
            textView.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.text_color_999999));
        } else {
            textView.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.text_color_4c76f4));
        }
        // Codes 0 to 3 each map to a label; any other code leaves the view's previous text in
        // place.
        switch (status) {
            case 0:
                textView.setText("待审批");
                break;
            case 1:
                textView.setText("待执行");
                break;
            case 2:
                textView.setText("已完成");
                break;
            case 3:
                textView.setText("退回重报");
                break;
            default:
                break;
        }
    }

    private void loadMore() {
        // hasMore comes from the last response; when it is false, the footer moves to its
        // no-more-data state instead of sending a request.
        if (hasMore) {
            pageNum++;
            loadPlans();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showPlanList(ListResponse<PlanEntity> responses) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // After a refresh or filter change the page replaces the list; otherwise it is appended to
        // the pages already loaded.
        if (needRefresh) {
            needRefresh = false;
            adapter.setNewData(responses.getList());
        } else {
            adapter.addData(responses.getList());
        }
        int totalCount = responses.getTotalCount();
        // Example: pageNum 2, pageSize 10 and totalCount 25 give 20 < 25, so another page exists;
        // at pageNum 3 it gives 30 < 25, which is false, and loading ends.
        hasMore = pageNum * pageSize < totalCount;
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            // The flag is true when the whole list is shorter than one page, for example 7 items
            // with pageSize 10.
            adapter.loadMoreEnd(adapter.getData().size() < pageSize);
        }

    }

    @Override
    public void hideLoading() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // Undoes the increment made by loadMore, so the next attempt asks for the same page again;
        // page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in registerListeners.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Boolean isRefresh) {
        // Only records the request; the reload itself happens in onResume.
        needRefresh = isRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh stays true until showPlanList handles the response, so that response
        // replaces the list.
        if (needRefresh) {
            progressBar.setVisibility(View.VISIBLE);
            pageNum = 1;
            loadPlans();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HashMap<String, Integer> filterHashMap) {
        pageNum = 1;
        hasMore = false;
        needRefresh = true;
        loadPlans();
    }
}
