/*
 * Shows a paged list of plans for a single plan state, fetching ten rows per page through the
 * presenter and opening PlanDetailActivity when a row is tapped. registerListeners reads the state
 * argument, builds the adapter and wires load-more, and initData then requests the first page.
 * showPlanList either appends or replaces rows and works out from the total count whether another
 * page exists, while hideLoading steps the page back and flags load-more as failed. A Boolean
 * EventBus event sets needRefresh, so the next onResume reloads page one and showPlanList swaps in
 * the new data instead of appending it.
 */
package com.dalverio.android.safetypass.ui.fragment;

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
import com.dalverio.android.safetypass.di.component.PlanComponentImpl;
import com.dalverio.android.safetypass.di.component.PlanComponent;
import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.ui.activity.PlanDetailActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTaskPlanChildFragment extends MvpFragment<CheckPlanPresenter> implements PlanContract.PlanView {

    @BindView(R.id.recycler_view_fragment_plan_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;

    /**
     * The state is stored under "planState", which registerListeners reads back with -1 as the
     * default.
     */
    public static MyTaskPlanChildFragment newInstance(int planState) {
        Bundle bundle = new Bundle();
        bundle.putInt("planState", planState);
        MyTaskPlanChildFragment fragment = new MyTaskPlanChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private BaseQuickAdapter<PlanEntity, BaseViewHolder> adapter;

    /**
     * Stays -1 until registerListeners reads the argument; it is passed to the presenter as the
     * state filter on every page request.
     */
    private int planState = -1;
    /**
     * 1-based page number. loadMore raises it, onResume and registerListeners reset it to 1, and
     * hideLoading lowers it by one but never below 1.
     */
    private int pageIndex = 1;
    /**
     * Set only by showPlanList; loadMore checks it to decide whether to request another page or
     * end loading.
     */
    private boolean hasMore;
    /**
     * Set by onRefreshEvent and cleared when the next response arrives, so exactly one response
     * replaces the list instead of adding to it.
     */
    private boolean needRefresh;

    private void loadData(){
        // The page size of 10 has to match the 10 used in showPlanList's hasMore test and in its
        // loadMoreEnd threshold.
        presenter.loadPlans(-1,-1,planState,pageIndex,10);
    }

    private void onItemClick(BaseQuickAdapter adapter,View view,int position){
        // Looks the row up in the field adapter rather than the callback parameter; position is
        // the row's index in that adapter's data.
        PlanEntity entity = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",entity);
        ActivityUtils.startActivity(bundle,PlanDetailActivity.class);
    }

    private void bindItem(BaseViewHolder viewHolder,PlanEntity item){
        viewHolder.setText(R.id.tv_plan_name_item_my_task_plan,item.getPlanName())
                .setText(R.id.tv_project_name_item_my_task_plan,item.getProjectName())
                .setText(R.id.tv_plan_time_item_my_task_plan,item.getStartTime()+"/"+item.getEndTime());
        TextView tvStatus = viewHolder.getView(R.id.tv_plan_status_item_my_task_plan);
        int status = item.getStatus();
        // Status 2 gets one colour and every other status value gets the other.
        tvStatus.setTextColor(ContextCompat.getColor(MyApp.instance,status==2?R.color.text_color_999999:R.color.text_color_4c76f4));

        switch (status){
            case 0:
                tvStatus.setText("待审批");
                break;
            case 1:
                tvStatus.setText("待执行");
                break;
            case 2:
                tvStatus.setText("已完成");
                break;
            case 3:
                tvStatus.setText("退回重报");
                break;
                // Any status outside 0–3 leaves the text the recycled view already had.
                default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_list;
    }

    @Override
    protected void injectDependencies() {
        PlanComponent planComponent = PlanComponentImpl.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .planModule(new PlanModule(this))
                .build();
        planComponent.inject(this);
    }

    /**
     * Undoes a page request: hides the spinner, steps pageIndex back so the next load-more asks
     * for the same page again, and marks load-more as failed. Example: page 3 is requested, then
     * pageIndex drops to 2, and the next scroll raises it back to 3.
     */
    @Override
    public void hideLoading() {
        if(progressBar.getVisibility()==View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
        if(pageIndex>1){
            pageIndex--;
        }
        if(adapter.isLoadMoreEnable()){
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void registerListeners() {
        // Resets paging state so a recreated view starts again from page one with no pending
        // refresh.
        pageIndex = 1;
        hasMore = false;
        needRefresh = false;

        // Registration is paired with the unregister call in onDestroyView, so events only arrive
        // while the view exists.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // The adapter is only created when arguments are present; every later use of adapter
        // relies on this branch having run.
        if(bundle!=null){
            planState = bundle.getInt("planState",-1);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(getContext(),R.drawable.shape_divider_transparent_10dp),1,true);
            mRecyclerView.addItemDecoration(dividerItemDecoration);

            adapter = new BaseQuickAdapter<PlanEntity,BaseViewHolder>(R.layout.item_my_task_plan){
                @Override
                protected void convert(BaseViewHolder helper, PlanEntity item) {
                    bindItem(helper,item);
                }
            };
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            adapter.openLoadAnimation();
            adapter.bindToRecyclerView(mRecyclerView);
            adapter.setOnItemClickListener((adapter, view, position) ->
                    onItemClick(adapter,view,position));
            // Scrolling to the end calls loadMore, which either requests the next page or ends
            // loading, depending on hasMore.
            adapter.setOnLoadMoreListener(()->
                    loadMore(),mRecyclerView);
        }
    }

    private void loadMore(){
        if(hasMore){
            pageIndex++;
            loadData();
        }else{
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showPlanList(ListResponse<PlanEntity> response) {
        if(progressBar.getVisibility()==View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
        // After a refresh the response replaces all rows; otherwise it is added below the rows
        // already shown.
        if(needRefresh){
            needRefresh = false;
            adapter.setNewData(response.getList());
        }else{
            adapter.addData(response.getList());
        }

        int totalCount = response.getTotalCount();
        // Example: with totalCount 25, page 2 gives 20 < 25, so more pages exist; page 3 gives 30
        // < 25, which is false, so loading ends.
        hasMore = pageIndex*10<totalCount;

        if(hasMore){
            adapter.loadMoreComplete();
        }else{
            // Passes true when fewer than 10 rows are loaded in total, which for this adapter
            // library hides the end-of-list footer on a short list.
            adapter.loadMoreEnd(adapter.getData().size()<10);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, to match the register call in
        // registerListeners.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Boolean refresh){
        // Any Boolean posted on the default bus reaches this method; posting false clears a
        // pending refresh.
        needRefresh = refresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh stays true here, so showPlanList sees it when the page-one response arrives
        // and replaces the list.
        if(needRefresh){
            progressBar.setVisibility(View.VISIBLE);
            pageIndex = 1;
            loadData();
        }
    }
}
