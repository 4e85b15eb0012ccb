/*
 * Shows the inspection history of one project. initViews reads the project id and name from the
 * intent and asks the presenter for the project list and for that project's check record.
 * showCheckRecord fills the address and three counters and takes the record's tracks, keeping each
 * track's date at the same index in checkDates. loadTrack then copies one track's items and
 * problems into the lists handed to the adapter. Tapping the check time opens a single-choice
 * dialog over checkDates, and tapping the project name toggles a drop-down of projects whose open
 * state is the name view's selected flag.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.callback.ProjectInfoCallback;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordItem;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordProblem;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordTrack;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.CheckedTrackAdapter;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;
import com.dalverio.android.safetypass.ui.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProjectCheckRecordActivity extends BasePresenterActivity<ProblemPresenter>
        implements ProjectInfoCallback, ReportContract.ReportView {
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_project_name_activity_checked_record)
    TextView tvProjectName;
    @BindView(R.id.tv_project_address_activity_checked_record)
    TextView tvProjectAddress;
    @BindView(R.id.tv_checked_count_activity_checked)
    TextView tvCheckedCount;
    @BindView(R.id.tv_hidden_dangers_count_activity_checked)
    TextView tvHiddenDangersCount;
    @BindView(R.id.tv_rectified_count_activity_checked)
    TextView tvRectifiedCount;
    @BindView(R.id.tv_checked_time_activity_checked_record)
    TextView tvCheckedTime;
    @BindView(R.id.recycler_view_checked_track)
    RecyclerView recyclerView;

    private int selectedIndex = -1;
    private List<ProjectInfo> projects = new ArrayList<>();
    /**
     * Replaced wholesale by each showCheckRecord; loadTrack indexes into it, so it must stay
     * aligned with checkDates.
     */
    List<CheckRecordTrack> tracks = new ArrayList<>();
    private List<CheckRecordItem> items = new ArrayList<>();
    private List<CheckRecordProblem> problems = new ArrayList<>();
    /**
     * Parallel to tracks: checkDates.get(i) is the date of tracks.get(i), in the order shown in
     * the time dialog.
     */
    private List<String> checkDates = new ArrayList<>();
    private int projectId;
    /**
     * Index of the track on screen; it preselects the dialog entry, and choosing it again is
     * ignored.
     */
    private int selectedTrackIndex = 0;
    private MyPopupWindow popupWindow;
    private CheckedTrackAdapter adapter;

    @Override
    public void onProjectInfo(ProjectInfo info) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_check_record;
    }

    private void resetNameSelected() {
        tvProjectName.setSelected(false);
    }

    /**
     * Runs on every dismissal, including a tap outside the popup, so the name view's selected flag
     * returns to false and the next tap on the name opens the popup again.
     */
    private void onPopupDismissed() {
        // 等待弹窗消失动画结束后再重置 tvProjectName 的选中状态
        tvProjectName.postDelayed(this::resetNameSelected, 200);
    }

    @Override
    public void showCheckRecord(BaseCheckRecord baseCheckRecord) {
        tvProjectAddress.setText(baseCheckRecord.getAddress());

        // Each counter view gets its text from a SpanUtils chain fed with the count,
        // setFontSize(20, true), a color resource and a label string whose newline puts the
        // caption on its own line.
        SpanUtils.with(tvCheckedCount)
                .a(String.valueOf(baseCheckRecord.getCheckedCount()))
                .setFontSize(20, true)
                .a(ContextCompat.getColor(MyApp.holder, R.color.text_color_ffe26c))
                .a("次\n检查数量")
                .a();

        SpanUtils.with(tvHiddenDangersCount)
                .a(String.valueOf(baseCheckRecord.getHiddenDangersCount()))
                .setFontSize(20, true)
                .a(ContextCompat.getColor(MyApp.holder, R.color.text_color_ffe26c))
                .a("个\n存在隐患数")
                .a();

        SpanUtils.with(tvRectifiedCount)
                .a(String.valueOf(baseCheckRecord.getRectifiedCount()))
                .setFontSize(20, true)
                .a(ContextCompat.getColor(MyApp.holder, R.color.text_color_ffe26c))
                .a("个\n整改完成")
                .a();

        // The index reset and the date rebuild come before loadTrack(0) so the dialog preselects
        // the first entry. For example, three tracks give three dates, dialog choices 0 to 2, and
        // the first track on screen.
        selectedTrackIndex = 0;
        checkDates.clear();
        tracks = baseCheckRecord.getRecordTrackList();
        for (int i = 0; i < tracks.size(); i++) {
            checkDates.add(tracks.get(i).getCheckDate());
        }
        loadTrack(0);
    }

    /**
     * Refills items and problems in place from the track at position, skipping a null problem or
     * item list, and shows that track's date; position must be below tracks.size(). With no tracks
     * both lists end empty and the time is blanked. The adapter refresh and the scroll to the top
     * run in both cases.
     */
    private void loadTrack(int position) {
        items.clear();
        problems.clear();

        if (tracks.isEmpty())
            tvCheckedTime.setText("");
        else {
            CheckRecordTrack checkRecordTrack = this.tracks.get(position);
            if (checkRecordTrack.getProblemList() != null)
                problems.addAll(checkRecordTrack.getProblemList());
            if (checkRecordTrack.getRecordItemList() != null)
                items.addAll(checkRecordTrack.getRecordItemList());
            tvCheckedTime.setText(checkDates.get(position));
        }

        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("巡检记录");

        // A missing projectId extra yields -10, which is still passed to getCheckRecordById.
        projectId = getIntent().getIntExtra("projectId", -10);
        String projectName = getIntent().getStringExtra("projectName");

        // Created before the presenter requests, because loadTrack calls the adapter when the
        // record arrives.
        adapter = new CheckedTrackAdapter(this, items, problems);
        recyclerView.setAdapter(adapter);

        tvProjectName.setText(projectName);
        presenter.getProjectList();
        presenter.getCheckRecordById(projectId);
    }

    @Override
    protected void preInitialize() {
        // Builds a ProblemComponent from the application's component and a ProblemModule bound to
        // this activity, then injects into this activity.
        ProblemComponent
                .builder()
                .appComponent(MyApp.holder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showProjectList(List<ProjectInfo> projects) {
        // Appends rather than replaces, into the same list object that showPopup hands to the
        // popup's recycler view.
        this.projects.addAll(projects);
    }

    /**
     * The selected state of tvProjectName records whether the popup is meant to be open. It flips
     * after either branch runs, unless there are no projects and no popup opens.
     */
    private void togglePopup() {
        if (tvProjectName.isSelected()) {
            if (popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
        } else {
            showPopup();
            if (projects.isEmpty())
                return;
        }
        tvProjectName.setSelected(!tvProjectName.isSelected());
    }

    private void showPopup() {
        if (projects.size() == 0) {
            ToastUtils.b("项目列表获取失败，请退出重试");
            return;
        }

        // The popup and its recycler are built once and reused on later taps. The recycler
        // receives the projects list, the name view, the popup and the presenter at that moment.
        if (popupWindow == null) {
            View contentView = View.inflate(this, R.layout.window_view_recycler, null);
            MyRecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_window);
            popupWindow = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Outside touches together with a background drawable let a tap outside close the
            // popup, which fires onPopupDismissed.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOnDismissListener(this::onPopupDismissed);
            popupWindow.setFocusable(true);
            recyclerView.setData(projects, tvProjectName, popupWindow, presenter, this);
        }
        popupWindow.showAsDropDown(tvProjectName);
    }

    private void onTrackChosen(DialogInterface dialog, int which) {
        // Choosing the date already selected does nothing and leaves the dialog open; any other
        // choice switches the track and closes the dialog.
        if (selectedTrackIndex != which) {
            selectedTrackIndex = which;
            tvCheckedTime.setText(checkDates.get(which));
            loadTrack(which);
            dialog.dismiss();
        }
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_project_name_activity_checked_record,
            R.id.tv_checked_time_activity_checked_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.tv_project_name_activity_checked_record:
                togglePopup();
                break;
            case R.id.tv_checked_time_activity_checked_record:
                // With no dates, no dialog is built, so an empty choice list never appears.
                if (checkDates.isEmpty())
                    return;
                new AlertDialog.Builder(this).setSingleChoiceItems(
                        checkDates.toArray(new CharSequence[0]),
                        selectedTrackIndex, this::onTrackChosen
                ).show();
                break;
        }
    }
}
