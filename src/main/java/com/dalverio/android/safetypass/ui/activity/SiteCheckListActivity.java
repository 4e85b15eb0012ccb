/*
 * Shows a per-project table of inspection counts and opens ProjectCheckRecordActivity for the
 * project in a tapped row. preInitialize injects the presenter through a ProblemComponent built on
 * the app-wide component, and a ProblemModule is given this activity as its view. initViews sets
 * the title and asks the presenter for the entries. The presenter returns them through
 * showDailyDetails, which builds the adapter, the headers and the row click handling. The back
 * button in the title bar finishes the activity.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.DailyEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.DailyClockAdapter;

import java.util.List;

public class SiteCheckListActivity extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView {
    @BindView(R.id.daily_table)
    ListView dailyTable;
    /**
     * Replaced on each showDailyDetails call; the row click listener reads it to map a position to
     * a project.
     */
    private List<DailyEntity> dailyEntities;
    private DailyClockAdapter dailyAdapter;

    @BindView(R.id.tv_go_back_def_title_bar)
    TextView tvGoBackDefTitleBar;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitleDefTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_check_list;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    protected void initViews() {
        tvTitleDefTitleBar.setText(R.string.check_record);
        // The data comes back through showDailyDetails, which is where the list gets filled.
        presenter.getDailyEntities();
    }

    @Override
    protected void preInitialize() {
        // Injection fills the activity's injected members, including the presenter used by
        // initViews, from a component that shares the app-wide component.
        ProblemComponent
                .builder()
                .appComponent(MyApp.appComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the activity's view hierarchy by id, so it needs the layout already in
        // place when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showDailyDetails(List<DailyEntity> data) {
        dailyEntities = data;
        // A new adapter is built over the received list, and the same list is kept for click
        // lookups.
        dailyAdapter = new DailyClockAdapter(this, dailyEntities);
        // The header row is inflated with no parent, and its two columns get fixed label texts.
        View head = LayoutInflater.from(this).inflate(R.layout.item_project_clock, null);
        ((TextView) head.findViewById(R.id.column_project)).setText("项目名称");
        ((TextView) head.findViewById(R.id.column_clock)).setText("巡检总数");
        // An empty View goes in as the first header, so data entry i shows at list position i + 2.
        dailyTable.addHeaderView(new View(this));
        dailyTable.addHeaderView(head);
        dailyTable.setAdapter(dailyAdapter);
        dailyTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // two header views precede the data rows
                if (position - 2 >= 0 && position - 2 < dailyEntities.size()) {
                    // With 3 entries, positions 2 to 4 map to indexes 0 to 2; taps on positions 0
                    // or 1 hit a header, fail the range check and do nothing.
                    Bundle bundle = new Bundle();
                    bundle.putInt("projectId", dailyEntities.get(position - 2).getProjectId());
                    bundle.putString("projectName", dailyEntities.get(position - 2).getProjectName());
                    Intent intent = new Intent(SiteCheckListActivity.this, ProjectCheckRecordActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtils.a(intent);
                }
            }
        });
    }

    /**
     * Handles only the back button in the title bar, which closes this screen.
     */
    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
        }
    }
}
