/*
 * Shows a paged list of problems for one problem level and an overdue flag from the fragment
 * arguments, combined with the project and check type selected in the hosting
 * ProblemConfirmActivity. Each page comes from the presenter's getProblemList. showProblemList
 * replaces or appends the page and uses the total count to decide whether more pages exist.
 * onDeleteDone hides the progress bar, steps the page number back and marks the load-more footer
 * as failed. EventBus events set needRefresh, which makes onResume or a filter change reload from
 * page 1 and makes the next response replace the list.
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

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmDetailActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemConfirmFragment extends MvpFragment<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.recycler_view_fragment_plan_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;

    /**
     * Read from the arguments in registerListeners; stays -1 when none were given.
     */
    private int problemLevel = -1;
    /**
     * 1-based page number of the latest request; loadMore raises it and onDeleteDone lowers it
     * again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean hasMore;
    /**
     * Set when the next response must replace the list instead of being appended; showProblemList
     * clears it.
     */
    private boolean needRefresh;
    /**
     * Read from the arguments and passed unchanged to every request.
     */
    private boolean isOverdue;

    private BaseQuickAdapter<ProblemEntity, BaseViewHolder> adapter;

    private ProblemConfirmActivity activity;

    /**
     * Both values are stored in the arguments Bundle, so they survive recreation of the fragment.
     */
    public static ProblemConfirmFragment newInstance(int problemLevel, boolean isOverdue) {
        Bundle bundle = new Bundle();
        bundle.putInt("problemLevel", problemLevel);
        bundle.putBoolean("isOverdue", isOverdue);
        ProblemConfirmFragment instance = new ProblemConfirmFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the plan list layout, which is why the bound view ids carry plan list names.
        return R.layout.fragment_plan_list;
    }

    @Override
    protected void injectDependencies() {
        ProblemComponent.builder().appComponent(MyApp.instance
                .getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        loadProblems();
    }

    @Override
    protected void registerListeners() {
        // When the host is some other activity, activity stays null, and loadProblems reads the
        // selection from it.
        if (getActivity() instanceof ProblemConfirmActivity) {
            activity = (ProblemConfirmActivity) getActivity();
        }
        pageNum = 1;
        hasMore = false;
        needRefresh = false;
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // With no arguments the method returns here: problemLevel stays -1, isOverdue stays false,
        // and no adapter is created.
        if (bundle == null) {
            return;
        }
        problemLevel = bundle.getInt("problemLevel", -1);
        isOverdue = bundle.getBoolean("isOverdue", false);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent_10dp), 1, true);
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
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
    }

    private void loadProblems() {
        // The project and check type are read from the host activity on every call; the fixed 1
        // goes unchanged into every request.
        presenter.getProblemList(activity.selectedProjectId, activity.selectedCheckTypeId, problemLevel, 1, pageNum, pageSize, isOverdue);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is used because the parameter shadows the field.
        ProblemEntity entity = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        com.blankj.utilcode.util.ActivityUtils.a(bundle, ProblemConfirmDetailActivity.class);
    }

    private void bindItem(BaseViewHolder helper, ProblemEntity item) {
        helper.setText(R.id.tv_problem_name_item_my_task_problem, item.getType())
                .setText(R.id.tv_project_name_item_my_task_problem, item.getProjectName())
                .setText(R.id.tv_rectify_person_name_item_my_task_problem, item.getRectifyPerson())
                .setText(R.id.tv_problem_des_item_my_task_problem, item.getProblemDes());
        // The status view from the item layout is hidden on every row.
        helper.getView(R.id.tv_problem_status_item_my_task_problem).setVisibility(View.GONE);
        TextView textView = helper.getView(R.id.tv_rectify_period_item_my_task_problem);
        // Only a positive day count adds the overdue suffix after the rectify period; zero or a
        // negative count shows the period alone.
        if (item.getOverdueDays() > 0) {
            SpanUtils.a(textView)
                    .a(item.getRectifyPeriod())
                    .a("(超期" + item.getOverdueDays() + "天)")
                    .a(12, true).a(ContextCompat.getColor(MyApp.instance, R.color.text_color_ff3b42)).a();
        } else {
            textView.setText(item.getRectifyPeriod());
        }
        ImageView problemLevelImageView = helper.getView(R.id.img_problem_level_item_my_task_problem);
        // Levels 1, 2 and 3 each pick a tag image; any other level leaves the image view as it
        // was.
        switch (item.getProblemLevel()) {
            case 1:
                problemLevelImageView.setImageResource(R.drawable.img_ordinary_problem_tag);
                break;
            case 2:
                problemLevelImageView.setImageResource(R.drawable.img_important_problem_tag);
                break;
            case 3:
                problemLevelImageView.setImageResource(R.drawable.img_urgent_problem_tag);
                break;
            default:
                break;
        }
        ImageView problemImageView = helper.getView(R.id.iv_problem_img_item_my_task_problem);
        // Only the first picture is loaded. With a null or empty list, the image view is cleared.
        if (item.getPictures() != null && !item.getPictures().isEmpty()) {
            Glide.with(this)
                    .load(item.getPictures().get(0))
                    .into(problemImageView);
        } else {
            problemImageView.setImageDrawable(null);
        }
    }

    private void loadMore() {
        // When the last response reported no further page, the footer moves to its no-more-data
        // state instead of sending a request.
        if (hasMore) {
            pageNum++;
            loadProblems();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showProblemList(ListResponse<ProblemEntity> responses) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // After a refresh or filter change the page replaces the list; otherwise it is appended.
        if (needRefresh) {
            needRefresh = false;
            adapter.setNewData(responses.getList());
        } else {
            adapter.addData(responses.getList());
        }
        int totalCount = responses.getTotalCount();
        // Example: pageNum 1, pageSize 10 and totalCount 10 give 10 < 10, which is false, so no
        // further page is requested; with totalCount 11 it is true.
        hasMore = pageNum * pageSize < totalCount;
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            // The flag is true when the whole list holds fewer than pageSize items, for example 4
            // items with pageSize 10.
            adapter.loadMoreEnd(adapter.getData().size() < pageSize);
        }

    }

    @Override
    public void onDeleteDone() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        // Rolls back the increment from loadMore so the same page is requested again; page 1 is
        // never lowered.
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
        // Only records the request; onResume performs the reload.
        needRefresh = isRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh stays true until showProblemList handles the response, so that response
        // replaces the list.
        if (needRefresh) {
            progressBar.setVisibility(View.VISIBLE);
            pageNum = 1;
            loadProblems();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HashMap<String, Integer> filterHashMap) {
        pageNum = 1;
        hasMore = false;
        needRefresh = true;
        loadProblems();
    }
}
