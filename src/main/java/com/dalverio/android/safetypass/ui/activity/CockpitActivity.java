/*
 * Shows a dashboard screen with an AMap map that shades everything outside one district and marks
 * projects, a pie chart of problem types, a bar per project, a grouped bar chart per department
 * and a collapsible daily attendance table. initViews prepares the map, project list and pie
 * chart, then asks the presenter for the project list, the problem analysis and the daily list,
 * while initProjectList asks for the department overview of the last 30 days. The presenter
 * answers through the ReportView callbacks, which store results in fields and redraw the matching
 * view. The date pickers change startDate and endDate and re-request only the department overview.
 * The activity's lifecycle methods forward their calls to mapView.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonHoleOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.c.d;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.e;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.h;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.Constants;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.DailyEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DeptOverview;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemTypeAnalysis;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemTypeCheckStatistics;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectCheckStatistics;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.DailyClockAdapter;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;
import com.dalverio.android.safetypass.ui.widget.SumBarChart;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 领导驾驶舱界面
 */
public class CockpitActivity extends BasePresenterActivity<ProblemPresenter> implements DistrictSearch.OnDistrictSearchListener, ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;

    @BindView(R.id.map_view_activity_cockpit)
    MapView mapView;

    /**
     * Bar chart with one single-entry data set per project, filled by drawProjectBarChart.
     */
    @BindView(R.id.view_mpchart_bar)
    com.github.mikephil.charting.charts.a_2 mBarChartView;

    @BindView(R.id.view_pie_chart_cockpit_activity)
    PieChart pieChart;

    @BindView(R.id.project__name_reccyler)
    RecyclerView mRecycler;

    @BindView(R.id.tv_start_date_activity_cockpit)
    TextView tvStartDate;

    @BindView(R.id.tv_end_date_activity_cockpit)
    TextView tvEndDate;

    /**
     * Grouped chart with three bars per department, filled by drawDepartmentChart.
     */
    @BindView(R.id.view_department_barchart)
    SumBarChart mDepartmentChart;
    /**
     * Taken from mapView once in initMap. Markers, the mask and the camera moves all draw on it,
     * so initMap has to run before any presenter or district result arrives.
     */
    private AMap aMap;
    /**
     * A gray rectangle covering nearly the whole world. The district boundary rings become its
     * holes, so only the district itself is left unshaded.
     */
    private Polygon maskPolygon;
    /**
     * Created in initProjectList. showProblemAnalysis feeds it the same list that analysis holds,
     * so row positions match indexes in analysis.
     */
    private BaseQuickAdapter<ProjectCheckStatistics, BaseViewHolder> projectAdapter;
    /**
     * Together with endDate this is the range sent to getDeptOverview. The pickers keep start no
     * later than end, and equal days are accepted.
     */
    private LocalDate startDate;
    private LocalDate endDate;
    /**
     * Latest problem analysis. The two chart builders, the row binding and the row click all read
     * it, so they only work after showProblemAnalysis has set it.
     */
    private ProblemTypeAnalysis analysis;

    /**
     * Sets only the fixed look of the pie chart. Slices and the legend are added later by
     * drawProblemPieChart, and until then the no-data text shows.
     */
    private void configurePieChart() {
        pieChart.setNoDataText("暂无数据");

        pieChart.getDescription().f(false);
        pieChart.setExtraOffsets(5, 20, 5, 5);
        pieChart.setCenterText("全部项目\n问题类型占比");
        pieChart.setCenterTextSize(14);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(58);
        pieChart.setTransparentCircleRadius(62);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // An angle of 270 degrees starts the first slice at the top of the circle.
        pieChart.setRotationAngle(270);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(false);

        // Slices are shown as shares of the total rather than as raw counts.
        pieChart.setUsePercentValues(true);
        pieChart.animateY(1400, com.github.mikephil.charting.a.b_2.d);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(14);
    }

    /**
     * Builds the project name list, then sets the default date range and makes the first
     * department overview request.
     */
    private void initProjectList() {
        projectAdapter = new BaseQuickAdapter<ProjectCheckStatistics, BaseViewHolder>(R.layout.item_cockpit_project_name) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectCheckStatistics item) {
                bindProject(helper, item);
            }

            private void bindProject(BaseViewHolder helper, ProjectCheckStatistics item) {
                // The number comes from the item's position in analysis, which is the adapter's
                // data. The third project is shown as "项目3:", which matches the "项目n" label its
                // bar gets on the project chart.
                int index = CockpitActivity.this.analysis.getProjectCheckStatistics().indexOf(item);
                helper.setText(R.id.projectId, "项目" + (index + 1) + ":");
                helper.setText(R.id.projectName, item.getProjectName());
            }
        };
        projectAdapter.bindToRecyclerView(mRecycler);
        // A tap on a row opens the same problem list as a tap on that project's bar.
        projectAdapter.setOnItemClickListener(this::onProjectItemClick);

        //分割线 Item 间分隔符(Y 轴方向的间距)
        DividerItemDecoration divider = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.shape_divider_transparent_10dp), DividerItemDecoration.VERTICAL_LIST);
        mRecycler.addItemDecoration(divider);

        // With today as day D the range runs from D-30 to D, so 31 days counting both ends.
        // toString gives ISO yyyy-MM-dd text, which fills both labels and the request.
        startDate = LocalDate.now().minusDays(30);
        endDate = LocalDate.now();
        String dateStartStr = startDate.toString();
        String dateEndStr = endDate.toString();
        tvStartDate.setText(dateStartStr);
        tvEndDate.setText(dateEndStr);
        // Only the department chart depends on the dates, and this is its first request.
        presenter.getDeptOverview(dateStartStr, dateEndStr);
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 10.16 is also the zoom used to centre on the district, so the user can't zoom out past
        // the district view.
        aMap.setMinZoomLevel(10.16f);
        aMap.moveCamera(CameraUpdateFactory.newLatLng(Constants.defaultLocation));
        // Touch handling stops the scrolling parent from taking drag gestures meant for the map.
        aMap.setOnMapTouchListener(this::onMapTouch);
        // A static method reference works here because the click only needs the object stored on
        // the tapped point.
        aMap.setOnMultiPointClickListener(CockpitActivity::onMarkerClick);

        //创建遮罩层
        List<LatLng> list = new ArrayList<>();
        // The corners sit just inside ±85° latitude and ±180° longitude so the rectangle stays
        // within the map's drawable area and covers almost all of it.
        list.add(new LatLng(84.9, -179.9));
        list.add(new LatLng(84.9, 179.9));
        list.add(new LatLng(-84.9, 179.9));
        list.add(new LatLng(-84.9, -179.9));
        //构造 PolygonOptions 对象
        PolygonOptions polygonOption = new PolygonOptions();
        // An alpha of 76 out of 255 gives about 30% opaque gray, and zIndex 10 draws the mask
        // above the base map.
        polygonOption.addAll(list)
                .fillColor(Color.argb(76, 100, 100, 100)) //定义多边形的填充颜色
                .strokeColor(Color.RED) //定义多边形边框颜色
                .zIndex(10);
        maskPolygon = aMap.addPolygon(polygonOption); //上图。
        // The search runs asynchronously, and its result comes back through onDistrictSearched to
        // cut holes into maskPolygon.
        searchDistrict();
    }

    /**
     * 地区查询
     */
    private void searchDistrict() {
        //构造 DistrictSearch 对象 参数为 context
        DistrictSearch districtSearch = new DistrictSearch(getApplicationContext());
        //构造 DistrictSearchQuery 对象，设置要查询的区县名称
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords("中山市");
        districtSearchQuery.setShowBoundary(true);   //设置显示区域边界
        // Boundary data is requested so that drawDistrictBoundary has rings to cut holes from.
        districtSearchQuery.setShowChild(true);       //是否显示下级行政区
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(this);
        districtSearch.searchDistrictAsyn();         //异步查询行政区
    }

    /**
     * Re-requests only the department overview. The pie chart, the project bars and the daily
     * table do not depend on the date range. The null guard matters only if a picker answers
     * before initProjectList has set both dates.
     */
    private void reloadStatistics() {
        if (endDate == null || startDate == null) {
            return;
        }
        presenter.getDeptOverview(startDate.toString(), endDate.toString());
    }

    @OnClick({R.id.ll_start_date_activity_cockpit, R.id.ll_end_date_activity_cockpit, R.id.tv_go_back_def_title_bar, R.id.daily_linearlayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date_activity_cockpit:
                showStartDatePicker();
                break;
            case R.id.ll_end_date_activity_cockpit:
                showEndDatePicker();
                break;
            case R.id.tv_go_back_def_title_bar:
                this.finish();
                break;
            case R.id.daily_linearlayout:
                toggleDailyTable();
                break;
        }
    }

    /**
     * The picked date goes to onStartDateSet, which checks it against endDate. The tag tells this
     * dialog apart from the end-date one in the fragment manager.
     */
    public void showStartDatePicker() {
        DatePickerDialog datePicker = DatePickerDialog.newInstance(this::onStartDateSet);
        datePicker.setVersion(DatePickerDialog.Version.VERSION_1);
        datePicker.show(getFragmentManager(), "startDateDialog");
    }

    /**
     * Mirrors showStartDatePicker; the picked date goes to onEndDateSet.
     */
    public void showEndDatePicker() {
        DatePickerDialog datePicker = DatePickerDialog.newInstance(this::onEndDateSet);
        datePicker.setVersion(DatePickerDialog.Version.VERSION_1);
        datePicker.show(getFragmentManager(), "endDateDialog");
    }

    /**
     * 总结日报表
     */
    @BindView(R.id.daily_table)
    ListView dailayTable;

    @BindView(R.id.main_scroller)
    NestedScrollView scroller;

    /**
     * Grows with each showProjectList call through addAll and is never cleared here.
     * drawProjectMarkers places a point for every entry it holds.
     */
    private List<ProjectInfo> projectInfos = new ArrayList<>();
    int pageIndex = 1;

    @BindView(R.id.daily_toggle)
    ImageView daily_toggle;

    /**
     * Kept so that a row click can map a list position back to its entity.
     */
    List<DailyEntity> dailyEntities;

    /**
     * Flips the table between shown and hidden and turns the arrow 180° when it is hidden. When
     * the table is shown again, the scroller is nudged down so the newly shown rows come into
     * view.
     */
    private void toggleDailyTable() {
        if (!dailyTableHidden) {
            dailayTable.setVisibility(View.GONE);
            daily_toggle.setRotation(180);
            dailyTableHidden = true;
        } else {
            dailayTable.setVisibility(View.VISIBLE);
            daily_toggle.setRotation(0);
            dailyTableHidden = false;
            scrollDownAfterLayout(scroller, dailayTable);
        }
    }

    @BindView(R.id.daily_linearlayout)
    LinearLayout daily_linear;
    /**
     * Starts false, so the toggle call at the end of showDailyList hides the table. The table
     * therefore starts collapsed once its data arrives.
     */
    boolean dailyTableHidden = false;

    /**
     * A MultiPointOverlay draws all projects with one shared icon. Anchor 0.5/0.5 centres the icon
     * on its coordinate. Each point carries its ProjectInfo through setObject so that
     * onMarkerClick can get it back.
     */
    private void drawProjectMarkers() {
        BitmapDescriptor b1 = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_02);
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.icon(b1);
        overlayOptions.anchor(0.5f, 0.5f);
        MultiPointOverlay multiPointOverlay = aMap.addMultiPointOverlay(overlayOptions);
        List<MultiPointItem> multiPointItems = new ArrayList<>();
        for (ProjectInfo info : projectInfos
                ) {
            MultiPointItem itme = new MultiPointItem(info.getAMapLatLng());
            itme.setObject(info);
            multiPointItems.add(itme);
        }
        multiPointOverlay.setItems(multiPointItems);
        multiPointOverlay.setEnable(true);
    }

    /**
     * Builds one data set per project, each with a single bar at x = i whose height is the sum of
     * problemCount over that project's details. For example, details with counts 3, 0 and 5 give a
     * bar of 8. When the list is null or empty the chart is left as it was. Exceptions are caught
     * and printed so the screen keeps running without this chart.
     */
    private void drawProjectBarChart() {
        List<ProjectCheckStatistics> checkStatistics = new ArrayList<>();
        try {
            List<String> names = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            List<LatLng> locations = new ArrayList<>();
            List<com.github.mikephil.charting.e.b.a_2> attitudeDataSets = new ArrayList<>();
            checkStatistics = analysis.getProjectCheckStatistics();
            if (checkStatistics != null && !checkStatistics.isEmpty()) {
                for (int i = 0; i < checkStatistics.size(); i++) {
                    ArrayList<BarEntry> values = new ArrayList<>();
                    ProjectCheckStatistics item = checkStatistics.get(i);
                    List<ProblemTypeCheckStatistics> details = item.getProblemDetail();
                    names.add(item.getProjectName());
                    ids.add(item.getProjectId());
                    //统计每个项目的问题总数
                    int projectProblemCount = 0;
                    for (int n = 0; n < details.size(); n++) {
                        int problemCount = details.get(n).getProblemCount();
                        projectProblemCount += problemCount;
                    }
                    //构造数据集
                    values.add(new BarEntry(i, projectProblemCount, item));
                    com.github.mikephil.charting.data.b_2 barDataSet = new com.github.mikephil.charting.data.b_2(values, "");
                    barDataSet.a(Constants.markerColors);
                    barDataSet.b(true);
                    attitudeDataSets.add(barDataSet);
                }
                com.github.mikephil.charting.data.a_2 barData = new com.github.mikephil.charting.data.a_2(attitudeDataSets);
                barData.a(true);
                barData.a(0.2f);
                mBarChartView.setExtraBottomOffset(10f);
                //配置x轴的显示属性
                XAxis xAxis = mBarChartView.getXAxis();
                xAxis.a(XAxis.XAxisPosition.BOTTOM);
                xAxis.g(-45);
                xAxis.a(false);
                xAxis.b(false);
                xAxis.a(1f);
                xAxis.c(true);
                //配置y轴的显示属性
                YAxis leftYAxis = mBarChartView.getAxis(YAxis.AxisDependency.LEFT);
                leftYAxis.g(false);
                leftYAxis.b(false);
                leftYAxis.a(1f);
                leftYAxis.d(true);
                leftYAxis.b(0f);

                mBarChartView.getAxis(YAxis.AxisDependency.RIGHT).f(false);//不显示右边Y轴
                List<String> energyList1 = names;
                xAxis.a(energyList1.size()); //设置个数
                //为x轴设置自定义显示格式
                xAxis.a(new d(true, "0", 1) {
                    @Override
                    public String a(BarEntry barEntry) {
                        return super.a(barEntry);
                    }

                    @Override
                    public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
                        return "项目" + (int) (value + 1);
                    }

                    @Override
                    public String a(float v) {
                        return "测试项目";
                    }
                });
                //设置没有数据时显示的文字
                mBarChartView.setNoDataText("暂无数据");
                // If the selected entry holds a ProjectCheckStatistics, its id (under the key
                // "problemId") and its name are passed on. Otherwise ProblemListActivity starts
                // with empty extras. The keys match those used by onProjectItemClick.
                mBarChartView.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.c() {
                    @Override
                    public void a() {
                    }

                    //BarEntry 选中事件监听
                    @Override
                    public void a(Entry entry, com.github.mikephil.charting.d.c h) {
                        Object select = entry.h();
                        ProjectCheckStatistics pcs;
                        if (select instanceof ProjectCheckStatistics) {
                            pcs = (ProjectCheckStatistics) select;
                        } else {
                            pcs = null;
                        }
                        Bundle bundle = new Bundle();
                        if (pcs != null) {
                            bundle.putInt("problemId", pcs.getProjectId());
                            bundle.putString("projectName", pcs.getProjectName());
                        }
                        Intent intent = new Intent(CockpitActivity.this, ProblemListActivity.class);
                        intent.putExtras(bundle);
                        CockpitActivity.this.startActivity(intent);
                    }
                });

                mBarChartView.setScaleEnabled(false);//禁止缩放
                mBarChartView.setDragEnabled(true);//启用拖动图表手势
                mBarChartView.setDescription(null);//去掉图表描述
                mBarChartView.setData(barData);
                mBarChartView.setTouchEnabled(true);
                mBarChartView.getLegend().f(false);//不显示图例
                // Shows at most 10 projects at once. Because dragging is enabled and scaling is
                // not, more projects are reached by dragging sideways.
                mBarChartView.setVisibleXRangeMaximum(10);//最多能显示数量
                mBarChartView.animateY(2000);
                mBarChartView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a slice only for types with a count above 0, but a legend entry for every type. Both
     * take their colour from markerColors at the type's position i, wrapping modulo the palette
     * length, so a type keeps the same colour in the slice and the legend. For example, counts [4,
     * 0, 2] give two slices in colours 0 and 2, covering 2/3 and 1/3 of the circle, and three
     * legend entries in colours 0, 1 and 2. A null or empty list returns early and leaves the
     * no-data text.
     */
    private void drawProblemPieChart() {
        List<ProblemTypeCheckStatistics> details = analysis.getProblemTypeCheckStatistics();
        if (details == null || details.isEmpty()) {
            return;
        }
        Legend legend = pieChart.getLegend();
        legend.a(Legend.LegendForm.SQUARE);
        legend.a(16f);
        legend.b(9f);
        legend.f(11f);
        legend.a(Legend.LegendVerticalAlignment.BOTTOM);
        legend.a(Legend.LegendHorizontalAlignment.LEFT);
        legend.a(Legend.LegendOrientation.HORIZONTAL);
        legend.a(false);
        legend.c(20f);
        legend.e(10f);
        legend.b(true);
        List<e> legendEntries = new ArrayList<>();
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> sliceColors = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            ProblemTypeCheckStatistics item = details.get(i);
            if (item.getProblemCount() > 0) {
                pieEntries.add(new PieEntry(item.getProblemCount(), item.getTypeName()));
                sliceColors.add(Constants.markerColors[i % Constants.markerColors.length]);
            }
            e entry = new e();
            entry.a = item.getTypeName();
            entry.b = Legend.LegendForm.CIRCLE;
            entry.f = Constants.markerColors[i % Constants.markerColors.length];
            legendEntries.add(entry);
        }
        legend.b(legendEntries);
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.c(false);
        // sliceColors is copied into an int array in the same order as pieEntries, so each slice
        // keeps its colour.
        int[] colors = new int[sliceColors.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = sliceColors.get(i);
        }
        dataSet.a(colors);

        h data = new h(dataSet);
        data.a(new com.github.mikephil.charting.c.c(pieChart));
        data.b(11f);
        data.b(Color.WHITE);
        pieChart.setData(data);
        // Clears any highlight left over from earlier data before the redraw.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Waits 100 ms so the newly visible ListView has time to be laid out, then scrolls the outer
     * NestedScrollView down by 50 px. The Handler is tied to the looper of the calling thread,
     * which is the UI thread for calls from click handling.
     */
    public static void scrollDownAfterLayout(final NestedScrollView scroller, final ListView dailayTable) {
        Handler handler = new Handler();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int height = dailayTable.getMeasuredHeight();
                scroller.scrollBy(0, 50);
            }
        }, 100);
    }

    /**
     * On ACTION_DOWN the map's parents are told not to intercept the gesture, so the enclosing
     * scroll view does not take map drags. ACTION_UP lets them intercept again. Every other action
     * returns without changing anything.
     */
    private void onMapTouch(MotionEvent motionEvent) {
        boolean first;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                first = true;
                break;
            case MotionEvent.ACTION_UP:
                first = false;
                break;
            default:
                return;
        }
        mapView.requestDisallowInterceptTouchEvent(first);
    }

    /**
     * Each boundary string is one ring of ';'-separated points in "lng,lat" form. That is why
     * index 1 becomes the latitude, so "113.4,22.5" gives LatLng(22.5, 113.4). The first point is
     * appended again at the end to close the ring. Every ring becomes a hole in maskPolygon, and
     * the holes are set only when at least one ring was built. A null or empty boundary leaves the
     * mask fully shaded.
     */
    private void drawDistrictBoundary(DistrictItem districtItem, Disposable subscribe) throws Exception {
        String[] boundary = districtItem.districtBoundary();
        if (boundary == null || boundary.length == 0) {
            return;
        }
        List<BaseHoleOptions> baseHoleOptions = new ArrayList<>();
        for (String item : boundary
                ) {
            String[] boundaryItem = item.split(";");
            //获取镂空区域
            PolygonHoleOptions polygonHoleOptions = new PolygonHoleOptions();  //构造镂空对象
            List<LatLng> holeLatLngsList = new ArrayList<>();  //构造镂空点位列表
            // Stays true only until the first point of the ring has been saved in firstP.
            boolean flag = true;
            LatLng firstP = null;

            for (String itemP : boundaryItem
                    ) {
                String[] itemLagLng = itemP.split(",");
                if (flag) {
                    firstP = new LatLng(Double.parseDouble(itemLagLng[1]), Double.parseDouble(itemLagLng[0]));
                    flag = false;
                }
                holeLatLngsList.add(new LatLng(Double.parseDouble(itemLagLng[1]), Double.parseDouble(itemLagLng[0])));
            }
            if (firstP != null) {
                holeLatLngsList.add(firstP);
            }
            polygonHoleOptions.addAll(holeLatLngsList);
            baseHoleOptions.add(polygonHoleOptions);
        }
        if (baseHoleOptions.size() > 0) {
            maskPolygon.setHoleOptions(baseHoleOptions);
        }
    }

    /**
     * 地区查询回调
     */
    @Override
    public void onDistrictSearched(DistrictResult result) {
        // A null result or district list is ignored, and the whole map stays shaded.
        if (result == null || result.getDistrict() == null) {
            return;
        }
        handleDistrictResult(result);
    }

    /**
     * 处理地区查询回调结果
     */
    private void handleDistrictResult(DistrictResult result) {
        // The first district is used only when the exception object is present with code 1000. Any
        // other code is logged, and a null exception object does nothing.
        if (result.getAMapException() != null && result.getAMapException().getErrorCode() == 1000) {
            //获取区县对象
            DistrictItem districtItem = result.getDistrict().get(0);
            if (districtItem == null) {
                return;
            }
            //获取区域中心点
            LatLonPoint centerPoint = districtItem.getCenter();
            if (centerPoint != null) {
                // Centres on the district at the same zoom as the map's minimum.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude()), 10.16f));
            }
            // subscribeOn(newThread) runs the doOnSubscribe callback on a new thread, so the
            // boundary strings are parsed off the main thread when subscribe() is called.
            Observable.empty()
                    .doOnSubscribe(subscribe -> drawDistrictBoundary(districtItem, subscribe))
                    .subscribeOn(Schedulers.newThread())
                    .subscribe();
        } else if (result.getAMapException() != null) {
            Log.e("amap", "error " + result.getAMapException().getErrorCode());
        }
    }

    /**
     * The index is the adapter position, and the adapter holds analysis's project list, so the
     * same item is read here. The key "problemId" carries the project id, as in the bar chart's
     * listener.
     */
    private void onProjectItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        List<ProjectCheckStatistics> checkStatistics = analysis.getProjectCheckStatistics();
        ProjectCheckStatistics pcs = checkStatistics.get(index);
        Bundle bundle = new Bundle();
        if (pcs != null) {
            bundle.putInt("problemId", pcs.getProjectId());
            bundle.putString("projectName", pcs.getProjectName());
        }
        Intent intent = new Intent(this, ProblemListActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The picker's month starts at 0 while LocalDate's starts at 1, hence +1, so picker month 0 is
     * January. A day strictly before startDate is rejected with a toast, and the same day is
     * accepted.
     */
    private void onEndDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        LocalDate selected = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        if (startDate != null && selected.isBefore(startDate)) {
            ToastUtils.b("结束时间必须大于开始时间");
            return;
        }
        endDate = selected;

        tvEndDate.setText(endDate.toString());
        reloadStatistics();
    }

    /**
     * Casts the object that drawProjectMarkers attached to the point. It then passes it as the
     * serializable "entity" in a bundle, together with ProjectBoardActivity, to the utility call.
     */
    private static boolean onMarkerClick(MultiPointItem markerClicked) {
        ProjectInfo project = (ProjectInfo) markerClicked.getObject();

        Bundle args = new Bundle();
        args.putSerializable("entity", project);

        com.blankj.utilcode.util.ActivityUtils.a(args, ProjectBoardActivity.class);
        return false;
    }

    /**
     * Mirrors onEndDateSet: a day strictly after endDate is rejected, and the same day is
     * accepted.
     */
    private void onStartDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        LocalDate selected = new LocalDate(year, monthOfYear + 1, dayOfMonth); // monthOfYear 从 0 开始
        if (endDate != null && selected.isAfter(endDate)) {
            ToastUtils.b("开始时间必须小于结束时间");
            return;
        }
        startDate = selected;
        tvStartDate.setText(startDate.toString());
        reloadStatistics();
    }

    /**
     * Gives each department three consecutive x slots: 3i for checked, 3i+1 for hidden dangers and
     * 3i+2 for rectified. Each slot lives in its own data set with colours 0, 1 and 2. Department
     * 2, for example, takes x 6, 7 and 8. Every entry carries its DeptOverview so that a tap can
     * identify the department.
     */
    private void drawDepartmentChart(List<DeptOverview> deptOverviews) {
        ArrayList<String> nameLabels = new ArrayList<>();
        ArrayList<BarEntry> dataSetChecked = new ArrayList<>();
        ArrayList<BarEntry> dataSetHidden = new ArrayList<>();
        ArrayList<BarEntry> dataSetRectified = new ArrayList<>();
        for (int i = 0; i < deptOverviews.size(); i++) {
            DeptOverview o = deptOverviews.get(i);
            dataSetChecked.add(new BarEntry(i * 3 + 0, o.getCheckedCount(), o));
            dataSetHidden.add(new BarEntry(i * 3 + 1, o.getHiddenDangersCount(), o));
            dataSetRectified.add(new BarEntry(i * 3 + 2, o.getRectifiedCount(), o));
            nameLabels.add(o.getDeptName());
        }

        com.github.mikephil.charting.data.b_2 set1 = new com.github.mikephil.charting.data.b_2(dataSetChecked, "");
        set1.c(Constants.markerColors[0]);
        com.github.mikephil.charting.data.b_2 set2 = new com.github.mikephil.charting.data.b_2(dataSetHidden, "");
        set2.c(Constants.markerColors[1]);
        com.github.mikephil.charting.data.b_2 set3 = new com.github.mikephil.charting.data.b_2(dataSetRectified, "");
        set3.c(Constants.markerColors[2]);

        com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(set1, set2, set3);
        data.a(true);
        data.a(0.6f);
        data.a(0.5f);
        data.a(0f, 1.2f, 0.1f);

        mDepartmentChart.setExtraBottomOffset(10);
        //配置x轴的显示属性（自定义部分）
        XAxis xAxis = mDepartmentChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.b(false);
        xAxis.g(0);
        xAxis.a(false);
        xAxis.a(1f);
        xAxis.c(true);
        xAxis.e(false);
        //配置y轴的显示属性
        YAxis leftYAxis = mDepartmentChart.getAxis(YAxis.AxisDependency.LEFT);
        leftYAxis.g(true);
        leftYAxis.b(false);
        leftYAxis.a(1f);
        leftYAxis.d(true);
        leftYAxis.b(0f);
        mDepartmentChart.getAxis(YAxis.AxisDependency.RIGHT).f(false);//不显示右边Y轴
        xAxis.a(deptOverviews.size() * 3 + 1); //设置个数
        //为x轴设置自定义显示格式
        xAxis.a(new d(true, "0", 1) {
            @Override
            public String a(BarEntry barEntry) {
                return super.a(barEntry);
            }

            @Override
            public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
                // Only the middle slot of each triple gets a label. Value 7 gives 7 % 3 = 1 and
                // index 7/3 = 2, so it shows department 2's name, centred under that department's
                // three bars. Every other value gets an empty label.
                int index = ((int) value) / 3;
                if (value % 3 == 1) {
                    return nameLabels.get(index);
                } else {
                    return "";
                }
            }

            @Override
            public String a(float v) {
                return super.a(v);


            }
        });
        // A tap passes the current date range and the department's id and name on to
        // DepartmentInfoActivity. Both dates are set by initProjectList before any department data
        // can arrive.
        mDepartmentChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.c() {
            @Override
            public void a() {

            }

            @Override
            public void a(Entry entry, com.github.mikephil.charting.d.c h) {
                Object clicked = entry.h();
                if (clicked instanceof DeptOverview) {
                    DeptOverview overview = (DeptOverview) clicked;
                    Bundle args = new Bundle();
                    args.putString("startDate", startDate.toString());
                    args.putString("endDate", endDate.toString());
                    args.putInt("deptId", overview.getDeptId());
                    args.putString("deptName", overview.getDeptName());
                    args.putInt("status", h.e());
                    com.blankj.utilcode.util.ActivityUtils.a(args, DepartmentInfoActivity.class);
                }
            }
        });
        Legend legend = mDepartmentChart.getLegend();
        legend.a(Legend.LegendForm.SQUARE);
        legend.a(16f);
        legend.b(9f);
        legend.f(11f);
        legend.a(Legend.LegendVerticalAlignment.TOP);
        legend.a(Legend.LegendHorizontalAlignment.LEFT);
        legend.a(Legend.LegendOrientation.HORIZONTAL);
        legend.a(false);
        legend.c(20f);
        legend.e(10f);

        // The legend is built by hand with one entry per data set, in the same colour order as
        // set1 to set3.
        List<e> legendEntries = new ArrayList<>();
        e entry = new e();
        entry.a = "检查数量";
        entry.b = Legend.LegendForm.SQUARE;
        entry.f = Constants.markerColors[0];
        e entry2 = new e();
        entry2.a = "未完成";
        entry2.b = Legend.LegendForm.SQUARE;
        entry2.f = Constants.markerColors[1];
        e entry3 = new e();
        entry3.a = "整改完成";
        entry3.b = Legend.LegendForm.SQUARE;
        entry3.f = Constants.markerColors[2];
        legendEntries.add(entry);
        legendEntries.add(entry2);
        legendEntries.add(entry3);
        legend.b(legendEntries);

        mDepartmentChart.setScaleEnabled(false);//禁止缩放
        mDepartmentChart.setDragEnabled(true);//启用拖动图表手势
        mDepartmentChart.setFitBars(true);
        mDepartmentChart.setHighlightFullBarEnabled(false);
        mDepartmentChart.setExtraBottomOffset(10f);
        mDepartmentChart.setDescription(null);//去掉图表描述
        mDepartmentChart.setData(data);
        mDepartmentChart.setTouchEnabled(true);
        // With three x slots per department, 5 visible units show fewer than two departments at a
        // time. The rest are reached by dragging.
        mDepartmentChart.setVisibleXRangeMaximum(5);//最多能显示数量
        mDepartmentChart.animateY(1500);
        mDepartmentChart.invalidate();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cockpit;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        super.initialize(savedInstanceState);
    }

    @Override
    public void showProblemAnalysis(ProblemTypeAnalysis problemTypeAnalysis) {
        problemTypeAnalysis.getProblemSumForAll();
        analysis = problemTypeAnalysis;
        projectAdapter.setNewData(analysis.getProjectCheckStatistics());
        if (analysis != null) {
            drawProblemPieChart();
            drawProjectBarChart();
        }
    }

    @Override
    public void showDailyList(List<DailyEntity> entities) {
        dailyEntities = entities;
        DailyClockAdapter adapter = new DailyClockAdapter(this, entities);
        View view = LayoutInflater.from(this).inflate(R.layout.item_project_clock, null);

        TextView projectName = view.findViewById(R.id.column_project);
        projectName.setText("项目名称");

        TextView projectCount = view.findViewById(R.id.column_clock);
        projectCount.setText("考勤数");

        dailayTable.addHeaderView(new View(this));
        dailayTable.addFooterView(new View(this));
        dailayTable.addHeaderView(view);
        dailayTable.setAdapter(adapter);
        dailayTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表前有两个表头
                int index = position - 2;
                if (index < 0 || index >= dailyEntities.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", dailyEntities.get(index).getProjectId());
                bundle.putString("projectName", dailyEntities.get(index).getProjectName());
                Intent intent = new Intent(CockpitActivity.this, DailyDetailActivity.class);
                intent.putExtras(bundle);
                com.blankj.utilcode.util.ActivityUtils.a(intent);
            }
        });

        toggleDailyTable();

    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.cockpit);
        initMap();
        initProjectList();
        configurePieChart();

        presenter.getProjectList();
        presenter.getProblemAnalysisInfo();
        presenter.getDailyList();
    }

    @Override
    protected void preInitialize() {
        ProblemComponent
                .builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showProjectList(List<ProjectInfo> projectInfos) {
        this.projectInfos.addAll(projectInfos);
        drawProjectMarkers();
    }

    @Override
    public void showDeptOverview(List<DeptOverview> deptOverviews) {
        drawDepartmentChart(deptOverviews);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Lets the map save its own state into the same bundle that onCreate later receives in
        // initialize.
        mapView.onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }
}
