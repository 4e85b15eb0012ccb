/*
 * Shows a paged list of problems for a single problem state, fetching ten rows per page and
 * opening a different detail activity depending on the row's state and on whether the user is a
 * tenant. Rows show the name, project, person, description, rectify period with any overdue
 * suffix, a state label, a level tag and the first picture. Paging, the Boolean EventBus refresh
 * flag, onResume reload and the rollback in onDeleteDone follow the same pattern as the plan list:
 * showProblemList replaces the rows after a refresh and appends them otherwise.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.component.ProblemInjector;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByTenantActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewDetailActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTaskProblemChildFragment extends MvpFragment<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.recycler_view_fragment_plan_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;

    public static MyTaskProblemChildFragment newInstance(int problemState) {
        Bundle bundle = new Bundle();
        // putSerializable stores the int as an Integer object, which getInt in registerListeners
        // can still read back.
        bundle.putSerializable("problemState", problemState);
        MyTaskProblemChildFragment fragment = new MyTaskProblemChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private BaseQuickAdapter<ProblemEntity, BaseViewHolder> adapter;

    private int pageIndex = 1;
    private int problemState;
    private boolean hasMore;
    private boolean needRefresh;

    private void loadData() {
        // The page size of 10 has to match the 10 used in showProblemList's hasMore test and its
        // loadMoreEnd threshold.
        presenter.getProblemList(-1, -1, -1, problemState, pageIndex, 10, null);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProblemEntity entity = this.adapter.getData().get(position);
        openDetail(entity);
    }

    private void bindItem(BaseViewHolder viewHolder, ProblemEntity item) {
        viewHolder.setText(R.id.tv_problem_name_item_my_task_problem, item.getType())
                .setText(R.id.tv_project_name_item_my_task_problem, item.getProjectName())
                .setText(R.id.tv_rectify_person_name_item_my_task_problem, item.getRectifyPerson())
                .setText(R.id.tv_problem_des_item_my_task_problem, item.getProblemDes());

        TextView rectifyPeriod = viewHolder.getView(R.id.tv_rectify_period_item_my_task_problem);

        // A positive overdue day count sends the SpanUtils chain the period, a suffix built from
        // the day count and a colour. Example: 3 days produces the period followed by "（超期3天）".
        // Zero or negative days set the plain period text.
        if(item.getOverdueDays()>0){
            SpanUtils.a(rectifyPeriod).a(item.getRectifyPeriod())
                    .a("（超期"+item.getOverdueDays()+"天）")
                    .a(ContextCompat.getColor(MyApp.instance,R.color.text_color_ff3b42)).a();
        }else{
            rectifyPeriod.setText(item.getRectifyPeriod());
        }

        TextView tvState = viewHolder.getView(R.id.tv_problem_status_item_my_task_problem);

        /**
         * 隐患的当前状态
         */
        switch (item.getState()) {
            // States 0–6 each set a label; any other value leaves the text the recycled view
            // already had.
            case 0:
                tvState.setText("待会签");
                break;
            case 1:
                tvState.setText("待确认");
                break;
            case 2:
                tvState.setText("已拒绝");
                break;
            case 3:
                tvState.setText("待整改");
                break;
            case 4:
                tvState.setText("待复检");
                break;
            case 5:
                tvState.setText("整改完成");
                break;
            case 6:
                tvState.setText("退回重报");
                break;

                default:
        }


        ImageView ivState = viewHolder.getView(R.id.img_problem_level_item_my_task_problem);

        // Levels 1–3 each select a tag image; any other level leaves whatever image the recycled
        // view already had.
        switch (item.getProblemLevel()){
            case 1:
                ivState.setImageResource(R.drawable.img_ordinary_problem_tag);
                break;
            case 2:
                ivState.setImageResource(R.drawable.img_important_problem_tag);
                break;
            case 3:
                ivState.setImageResource(R.drawable.img_urgent_problem_tag);
                break;
                default:
        }

        ImageView iv = viewHolder.getView(R.id.iv_problem_img_item_my_task_problem);

        // Only the first picture is shown. A null or empty picture list clears the image view.
        if(item.getPictures()!=null && !item.getPictures().isEmpty()){
            // Glide.with(this) ties the image request to this fragment's lifecycle.
            Glide.with(this).load(item.getPictures().get(0)).into(iv);
        }else{
            iv.setImageDrawable(null);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_list;
    }

    @Override
    protected void injectDependencies() {
        ProblemInjector problemComponent = ProblemComponent.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build();
        problemComponent.inject(this);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void registerListeners() {
        pageIndex = 1;
        hasMore = false;
        needRefresh = false;

        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of -1 only applies if the key is absent, because newInstance always
            // stores a value.
            problemState = bundle.getInt("problemState", -1);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent_10dp), 1, true);
            mRecyclerView.addItemDecoration(dividerItemDecoration);

            // As in the plan list, the adapter only exists when arguments are present, and every
            // later adapter call depends on this.
            adapter = new BaseQuickAdapter<ProblemEntity, BaseViewHolder>(R.layout.item_my_task_problem) {
                @Override
                protected void convert(BaseViewHolder helper, ProblemEntity item) {
                    bindItem(helper, item);
                }
            };
            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            adapter.openLoadAnimation();
            adapter.bindToRecyclerView(mRecyclerView);
            adapter.setOnItemClickListener((adapter, view, position) ->
                    onItemClick(adapter, view, position));
            adapter.setOnLoadMoreListener(() ->
                    loadMore(), mRecyclerView);
        }
    }

    private void loadMore() {
        if (hasMore) {
            pageIndex++;
            loadData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Routes by state. State 1 always opens the confirm screen, whatever the role. For a tenant,
     * states 3, 5 and 6 open the rectify screen and 4 opens the review screen. For anyone else, 3
     * and 6 open rectify and 4 and 5 open review. Example: state 5 opens rectify for a tenant and
     * review otherwise. Any other state opens nothing.
     */
    private void openDetail(ProblemEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        switch (entity.getState()) {
            case 1:
                ActivityUtils.startActivity(bundle, ProblemConfirmDetailActivity.class);
                break;
                default:
                    if(UserPrefs.isTenant()){
                        switch (entity.getState()){
                            case 3:
                            case 6:
                            case 5:
                                ActivityUtils.startActivity(bundle, ProblemRectifyDetailByTenantActivity.class);
                                break;
                            case 4:
                                ActivityUtils.startActivity(bundle, ProblemReviewDetailActivity.class);
                                break;
                        }
                    }else{
                        switch (entity.getState()){
                            case 3:
                            case 6:
                                ActivityUtils.startActivity(bundle, ProblemRectifyDetailByTenantActivity.class);
                                break;
                            case 4:
                            case 5:
                                ActivityUtils.startActivity(bundle, ProblemReviewDetailActivity.class);
                                break;
                        }
                    }

                    break;

        }
    }

    @Override
    public void onDeleteDone() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showProblemList(ListResponse<ProblemEntity> response) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // After a refresh the response replaces all rows; otherwise it is appended after the
        // current rows.
        if (needRefresh) {
            needRefresh = false;
            adapter.setNewData(response.getList());
        } else {
            adapter.addData(response.getList());
        }

        int totalCount = response.getTotalCount();
        // Example: with totalCount 12, page 1 gives 10 < 12, so there are more rows; page 2 gives
        // 20 < 12, which is false, so loading ends.
        hasMore = pageIndex * 10 < totalCount;

        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            // Passes true when fewer than 10 rows are loaded in total, so a short list hides the
            // end-of-list footer.
            adapter.loadMoreEnd(adapter.getData().size() < 10);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in registerListeners, so events stop arriving once the view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Boolean refresh) {
        // Any Boolean posted on the default bus lands here; false cancels a pending refresh.
        needRefresh = refresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is still true when the page-one response arrives, so showProblemList
        // replaces the list instead of appending to it.
        if (needRefresh) {
            progressBar.setVisibility(View.VISIBLE);
            pageIndex = 1;
            loadData();
        }
    }
}
