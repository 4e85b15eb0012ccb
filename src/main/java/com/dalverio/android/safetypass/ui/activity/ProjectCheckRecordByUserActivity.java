/*
 * Shows one inspection track chosen by project, date and user. initViews reads these from the
 * intent, cuts the time to its date part and asks the presenter for the track. Each
 * showRecordTrack result is appended to tracks, and every stored track's problems and items are
 * written field by field to the error log under StorageUtils.logTag. loadTrack(0) then copies the
 * first track's items and problems into the lists given to the adapter. The back view is the only
 * click handled.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordItem;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordProblem;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordTrack;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.CheckedTrackListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectCheckRecordByUserActivity
        extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView {
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_project_name_activity_checked_record)
    TextView tvProjectName;
    @BindView(R.id.recycler_view_checked_track)
    RecyclerView recyclerView;

    /**
     * Grows by one per showRecordTrack call and is never cleared, so the logging loop there
     * repeats earlier tracks on each call.
     */
    List<CheckRecordTrack> tracks = new ArrayList<>();
    private List<CheckRecordItem> items = new ArrayList<>();
    private List<CheckRecordProblem> problems = new ArrayList<>();
    private CheckedTrackListAdapter adapter;
    private int projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_check_record_by_user;
    }

    @Override
    public void showRecordTrack(CheckRecordTrack recordTrack) {
        Log.e(StorageUtils.logTag, "test: onGetCheckRecordByUserSuccessful: " + recordTrack );
        tracks.add(recordTrack);
        for (int i = 0; i < tracks.size(); i++) {
            CheckRecordTrack checkRecordTrack = tracks.get(i);
            Log.e(StorageUtils.logTag, "0test: " +  checkRecordTrack);
            Log.e(StorageUtils.logTag, "0test: " +  checkRecordTrack.getCheckDate());
            // A null problem or item list is swapped for an empty one, so the size log reads zero
            // and the loop skips.
            List<CheckRecordProblem> list1 = checkRecordTrack.getProblemList() != null
                    ? checkRecordTrack.getProblemList() : new ArrayList<CheckRecordProblem>();
            Log.e(StorageUtils.logTag, "1test: " + "list1.size()" + list1.size());
            for (int k = 0; k < list1.size(); k++) {
                CheckRecordProblem checkRecordProblem = list1.get(k);
                Log.e(StorageUtils.logTag, "1test: " +  checkRecordProblem);
                Log.e(StorageUtils.logTag, "1test: " +  checkRecordProblem.getProblemId());
                Log.e(StorageUtils.logTag, "1test: " +  checkRecordProblem.getProblemName());
            }
            List<CheckRecordItem> list2 = checkRecordTrack.getRecordItemList() != null
                    ? checkRecordTrack.getRecordItemList() : new ArrayList<CheckRecordItem>();
            Log.e(StorageUtils.logTag, "2test: " + "list2.size()" + list2.size());
            for (int j = 0; j < list2.size(); j++) {
                CheckRecordItem checkRecordItem = list2.get(j);
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem);
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getRecordType());
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getContent());
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getMsg());
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getOpinion());
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getPerson());
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getRecordTime());
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getTitle());
                Log.e(StorageUtils.logTag, "2test: " +  checkRecordItem.getPicture());
            }
        }
        // Index 0 is always shown, so with several results the first one received stays on screen.
        loadTrack(0);
    }

    /**
     * Clears and refills items and problems in place, skipping null lists; with no tracks both
     * stay empty. k must be below tracks.size(). The adapter refresh and the scroll to the top
     * follow in both cases.
     */
    private void loadTrack(int k) {
        items.clear();
        problems.clear();
        if (!tracks.isEmpty()) {
            CheckRecordTrack checkRecordTrack = this.tracks.get(k);
            if (checkRecordTrack.getProblemList() != null)
                problems.addAll(checkRecordTrack.getProblemList());
            if (checkRecordTrack.getRecordItemList() != null)
                items.addAll(checkRecordTrack.getRecordItemList());
        }
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("巡检记录");

        // Missing extras give projectId -10 and userId 0, and both are sent to the presenter
        // unchanged.
        projectId = getIntent().getIntExtra("projectId", -10);
        String projectName = getIntent().getStringExtra("projectName");
        String time = getIntent().getStringExtra("time");
        int userId = getIntent().getIntExtra("userId", 0);

        // Created before the request, because loadTrack calls notifyDataSetChanged on it when the
        // track arrives.
        adapter = new CheckedTrackListAdapter(this, items, problems);
        recyclerView.setAdapter(adapter);

        tvProjectName.setText(projectName);
        // 只保留前 10 个字符（日期部分）
        if (time != null && time.length() > 10) {
            time = time.substring(0, 10);
        }
        presenter.getCheckRecordTrack(projectId, time, userId);
    }

    /**
     * Injects into this activity through a ProblemComponent built from the application's component
     * and a ProblemModule bound to this view.
     */
    @Override
    protected void preInitialize() {
        ProblemComponent
                .builder()
                .appComponent(MyApp.holder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
        }
    }
}
