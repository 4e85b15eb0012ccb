/*
 * Shows a paged list of problems in a RecyclerView, fetching ten per page through the injected
 * presenter and filling each row in bindItem. Query values come partly from the arguments set by
 * newInstance and partly from fields of the hosting ProblemRectifyActivity, read on each load. The
 * presenter reports back through showProblemList on success and onDeleteDone on failure, and page,
 * hasMore and needRefresh tie these callbacks to loadMore and the refresh paths. EventBus events
 * either mark the list for refresh on resume or reload it at once from page 1. registerListeners
 * must run before any load, because it sets the host activity and the adapter.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByTenantActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemRectifyFragment extends MvpFragment<ProblemPresenter> implements ReportContract.ReportView {
    @BindView(R.id.recycler_view_fragment_plan_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;
    private BaseQuickAdapter<ProblemEntity, BaseViewHolder> adapter;
    /**
     * Stays -1 when there are no arguments or no problemLevel key, and is passed unchanged to the
     * presenter.
     */
    private int problemLevel = -1;
    /**
     * One-based page index with a page size of 10, so page n covers items (n-1)*10+1 to n*10.
     */
    private int page = 1;
    private boolean hasMore;
    /**
     * When true, the next result replaces the adapter's data instead of being appended, and
     * showProblemList clears it.
     */
    private boolean needRefresh;
    private boolean overdue;
    private ColorStateList defaultStatusColors;

    private ProblemRectifyActivity activity;

    /**
     * The argument keys must match the ones read back in registerListeners.
     */
    public static ProblemRectifyFragment newInstance(int problemLevel, boolean overdue){
        Bundle bundle = new Bundle();
        bundle.putInt("problemLevel", problemLevel);
        bundle.putBoolean("isOverdue", overdue);
        ProblemRectifyFragment fragment = new ProblemRectifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads pageIndex and currentTab from the host activity at call time, so choices made there
     * apply to the next load; activity must already be set by registerListeners.
     */
    private void loadData() {
        presenter.getProblemList(activity.pageIndex, activity.currentTab, problemLevel,
                2, page, 10, overdue);
    }

    /**
     * Looks the row up in this fragment's adapter rather than the callback parameter, and passes
     * the whole entity to the detail screen as a serializable extra under "entity".
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProblemEntity problemEntity = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", problemEntity);
        ActivityUtils.startActivity(bundle, ProblemRectifyDetailByTenantActivity.class);
    }

    private void bindItem(BaseViewHolder helper, ProblemEntity item) {
        helper.setText(R.id.tv_problem_name_item_my_task_problem, item.getType())
                .setText(R.id.tv_project_name_item_my_task_problem, item.getProjectName())
                .setText(R.id.tv_rectify_person_name_item_my_task_problem, item.getRectifyPerson())
                .setText(R.id.tv_problem_des_item_my_task_problem, item.getProblemDes());

        TextView tvRectifyPeriod = helper.getView(R.id.tv_rectify_period_item_my_task_problem);
        // With a positive overdue count, the period is followed by a suffix holding the day count
        // in the text_color_ff3b42 color; otherwise only the period is shown.
        if (item.getOverdueDays() > 0) {
            SpanUtils.with(tvRectifyPeriod)
                    .a(item.getRectifyPeriod())
                    .a("（超期" + item.getOverdueDays() + "天）")
                    .a(ContextCompat.getColor(MyApp.instance, R.color.text_color_ff3b42))
                    .a();
        } else {
            tvRectifyPeriod.setText(item.getRectifyPeriod());
        }

        TextView tvProblemStatus = helper.getView(R.id.tv_problem_status_item_my_task_problem);
        // The first status view's colors are cached and restored on every bind, so a recycled row
        // shown red for state 3 returns to the default color for other states.
        if (defaultStatusColors == null) defaultStatusColors = tvProblemStatus.getTextColors();
        tvProblemStatus.setTextColor(defaultStatusColors);
        switch (item.getState()) {
            case 3:
                tvProblemStatus.setText("待整改");
                tvProblemStatus.setTextColor(Color.RED);
                break;
            case 6:
                tvProblemStatus.setText("退回重报");
                break;
            default:
                tvProblemStatus.setText("");
                break;
        }

        ImageView ivProblemLevel = helper.getView(R.id.img_problem_level_item_my_task_problem);
        // Levels 1 to 3 pick a tag image; any other value leaves the image view as it was.
        switch (item.getProblemLevel()) {
            case 1:
                ivProblemLevel.setImageResource(R.drawable.img_ordinary_problem_tag);
                break;
            case 2:
                ivProblemLevel.setImageResource(R.drawable.img_important_problem_tag);
                break;
            case 3:
                ivProblemLevel.setImageResource(R.drawable.img_urgent_problem_tag);
                break;
            default:
                break;
        }

        ImageView ivProblemImg = helper.getView(R.id.iv_problem_img_item_my_task_problem);
        // Only the first picture is shown. The image is cleared when the list is null or empty.
        if (item.getPictures() != null && !item.getPictures().isEmpty()) {
            Glide.with(this).load(item.getPictures().get(0)).into(ivProblemImg);
        } else {
            ivProblemImg.setImageDrawable(null);
        }
    }

    /**
     * Called by the adapter at the end of the list; it asks for the next page only if the last
     * response reported more items.
     */
    private void loadMore() {
        if (hasMore) {
            page += 1;
            loadData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showProblemList(ListResponse<ProblemEntity> response) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (needRefresh) {
            needRefresh = false;
            adapter.setNewData(response.getList());
        } else {
            adapter.addData(response.getList());
        }
        int totalCount = response.getTotalCount();
        // Example: page 2 with totalCount 25 gives 20 < 25, so more remain; at page 3, 30 < 25 is
        // false and loading ends.
        hasMore = page * 10 < totalCount;
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            // The flag is true only when the whole list holds fewer than 10 items, meaning the end
            // came within the first page.
            adapter.loadMoreEnd(adapter.getData().size() < 10);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_list;
    }

    @Override
    protected void injectDependencies() {
        // Makes this fragment the view of ProblemModule and injects its dependencies, including
        // the presenter that loadData calls.
        ProblemComponent.builder()
                .appComponent(MyApp.instance.getAppComponentHolder())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void registerListeners() {
        // Under any other host, activity stays null.
        if (getActivity() instanceof ProblemRectifyActivity) {
            activity = (ProblemRectifyActivity) getActivity();
        }
        page = 1;
        hasMore = false;
        needRefresh = false;
        // Registered before the argument check, so the unregister in onDestroyView always has a
        // matching register, even when setup stops early.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Without arguments, the rest of setup, including adapter creation, is skipped.
        if (arguments == null) {
            return;
        }
        problemLevel = arguments.getInt("problemLevel", -1);
        overdue = arguments.getBoolean("isOverdue", false);
        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent_10dp)
                        , 1
                        , true);
        mRecyclerView.addItemDecoration(itemDecoration);

        adapter = new BaseQuickAdapter<ProblemEntity, BaseViewHolder>(R.layout.item_my_task_problem) {
            @Override
            protected void convert(BaseViewHolder helper, ProblemEntity item) {
                bindItem(helper, item);
            }
        };
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        // Scroll-to-end requests go through loadMore, which pages only while hasMore is set.
        adapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
    }

    @Override
    public void onDeleteDone() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // roll back the page that failed to load
        if (page > 1) {
            page -= 1;
        }
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, pairing with the register in
        // registerListeners.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Boolean event) {
        // Only records the flag; onResume performs the reload, and the flag makes that result
        // replace the list.
        needRefresh = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HashMap<String, Integer> selectedFilter) {
        // The map itself is not read, because loadData takes the filter values from the host
        // activity; resetting page and setting needRefresh makes the response replace the list
        // from page 1.
        page = 1;
        hasMore = false;
        needRefresh = true;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 only when a refresh was requested, showing the progress bar that
        // showProblemList or onDeleteDone hides again.
        if (needRefresh) {
            progressBar.setVisibility(View.VISIBLE);
            page = 1;
            loadData();
        }
    }
}
