/*
 * Shows the user's name and phone, a map following the device location, and the project to sign in
 * to, and submits a sign-in stamped with the current location. Every fix from the shared
 * LocationManager reaches onLocation. There it moves the map's location dot and then does one of
 * two things: it asks the presenter for the nearest project, or, after a check-in tap, it submits
 * the sign-in. The presenter answers through showProjects, showProject and showRefreshing, and a
 * project choice can also arrive as a sticky EventBus event. registerListeners adds the location
 * and bus registrations, and onDestroyView removes them. The map view needs every lifecycle call
 * forwarded to it.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.MineComponentImpl;
import com.dalverio.android.safetypass.di.module.MineModule;
import com.dalverio.android.safetypass.common.util.LocationManager;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;
import com.dalverio.android.safetypass.mvp.presenter.SignInPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectSelectedEvent;
import com.dalverio.android.safetypass.ui.activity.MyProfileActivity;
import com.dalverio.android.safetypass.ui.widget.MyDialog;
import com.dalverio.android.safetypass.ui.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MvpFragment<SignInPresenter>
        implements LocationManager.LocationCallback, ProjectListContract.ProjectListView {

    //地图字段
    @BindView(R.id.map_view_fragment_mine)
    TextureMapView mapView;
    /**
     * Taken from mapView on the first initMap and cleared in onDestroyView, so a recreated view
     * gets its map again.
     */
    private AMap aMap;
    /**
     * Last fix with error code 0. It stays null until one arrives, and both the nearest-project
     * query and the sign-in read it.
     */
    private AMapLocation location;
    /**
     * The map's callback for drawing the location dot. It is held only while the map's location
     * layer is active, so onLocation checks it for null.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private Marker marker;
    //打卡按钮
    @BindView(R.id.btn_check_in_mine_fragment)
    Button btnCheckIn;

    //项目信息
    @BindView(R.id.tv_project_name_mine_fragment)
    TextView tvProjectName;
    @BindView(R.id.tv_project_address_mine_fragment)
    TextView tvProjectAddress;
    private ProjectInfo selectedProject;
    /**
     * Projects received from the presenter. showProjects only appends, so a repeated delivery adds
     * duplicates. A saved or event-chosen project id is looked up here.
     */
    private List<ProjectInfo> projects = new ArrayList<>();

    //标志位 在打卡时设置 防止定位回调一直做打卡
    private boolean checkInRequested;
    /**
     * Shown by startCheckIn and dismissed by the next onLocation call, whether or not that fix
     * succeeded.
     */
    private MyDialog loadingDialog;

    //头像
    @BindView(R.id.iv_my_portrait_mine_fragment)
    RoundImageView mIvMyPortrait;
    @BindView(R.id.tv_my_name_mine_fragmengt)
    TextView mTvMyName;
    @BindView(R.id.tv_my_phone_mine_fragmengt)
    TextView mTvMyPhone;
    @BindView(R.id.tv_my_profile_mine_fragmengt)
    TextView tvProfile;
    @BindView(R.id.fwxy)
    TextView fwxy;
    @BindView(R.id.yszc)
    TextView yszc;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * On press the map asks its parents not to intercept touches, so a scrolling container cannot
     * take over a pan. On release interception is allowed again, and any other action leaves the
     * request as it was.
     */
    private void onMapTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mapView.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                mapView.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
    }


    private void showDocumentDialog(String assetName) {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        // show() runs before the window content is replaced, because AlertDialog installs its own
        // content when first shown; setting the layout afterwards keeps the custom one.
        dialog.show();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_initmate);
        window.setGravity(Gravity.CENTER);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        // Only these two asset names set a title; any other name keeps the layout's own title
        // text.
        if ("txt_fwxy.txt".equals(assetName)) {
            tvTitle.setText("服务协议");
        } else if ("txt_yszc.txt".equals(assetName)) {
            tvTitle.setText("隐私政策");
        }
        String message = StorageUtils.readAsset(getContext(), assetName);
        TextView tvText = window.findViewById(R.id.tv_content);
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(message, TextView.BufferType.SPANNABLE);
    }


    /**
     * Links the map's location layer to LocationManager. Enabling my-location makes the map call
     * activate, which keeps the map's callback and starts updates, and deactivate stops them. The
     * fragment also registers itself as a listener, so every fix reaches onLocation.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                locationListener = onLocationChangedListener;
                LocationManager.getInstance().start();
            }

            @Override
            public void deactivate() {
                locationListener = null;
                LocationManager.getInstance().stop();
            }
        });

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A fully transparent stroke and fill hide the accuracy circle around the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this::onMapTouch);
        // 自己的监听器
        LocationManager.getInstance().addListener(this);
    }

    /**
     * Marks the next successful fix as a sign-in, so one tap submits at most one sign-in once
     * onLocation clears the flag. A failed fix leaves the flag set, and the next successful one
     * signs in.
     */
    private void startCheckIn() {
        checkInRequested = true;
        loadingDialog = MyDialog.showLoadingDialog(getActivity());
        LocationManager.getInstance().start();
    }


    private void queryProjects() {
        // location is still null if projects arrive before the first successful fix.
        this.presenter.findNearestProject(location, projects);
    }

    /**
     * Example: with no check-in pending, a fix with error code 0 stores the location, shows its
     * address, moves the camera to zoom 16 and runs the nearest-project query again. With a
     * check-in pending, the flag is cleared and the selected project's id, address and coordinates
     * are submitted, or a toast is shown when no project is selected.
     */
    @Override
    public void onLocation(AMapLocation amapLocation) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        String desc = null;
        boolean flag = true;

        // Forwarded before the error check, so the dot follows every non-null fix.
        if (locationListener != null && amapLocation != null) {
            locationListener.onLocationChanged(amapLocation);
        }
        if (amapLocation != null) {
            // Error code 0 means success; on any other code the location's error detail becomes
            // the message.
            if (amapLocation.getErrorCode() == 0) {
                location = amapLocation;
                tvProjectAddress.setText(location.getAddress());
            } else {
                desc = amapLocation.getLocationDetail();
                flag = false;
            }
        } else {
            desc = "地址定位失败！";
            flag = false;

        }
        if (amapLocation != null && flag) {
            LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));


            if (!checkInRequested) {
                queryProjects();
            } else {
                checkInRequested = false;
                if (selectedProject != null) {
                    //提交签到：项目、当前点的地址、纬度、经度
                    this.presenter.signIn(selectedProject.getId(), location.getAddress(),
                            location.getLatitude(), location.getLongitude());
                } else {
                    desc = "未选择签到项目，不能签到";
                    ToastUtils.b(desc);
                }
            }
        } else if (amapLocation == null) {
            ToastUtils.a(desc);
        } else {
            ToastUtils.b(desc);
        }
    }

    /**
     * A non-null project is shown, its id saved in UserPrefs and its sign status queried. For
     * null, a saved id other than -1 is looked up in projects, and the display stays unchanged if
     * it is not found. With no saved id, the selection is cleared and a no-nearest-project text
     * replaces the name, while the address is left as it was.
     */
    @Override
    public void showProject(ProjectInfo selectedProject) {

        if (selectedProject != null) {
            this.selectedProject = selectedProject;
            tvProjectName.setText(this.selectedProject.getName());
            tvProjectAddress.setText(this.selectedProject.getProjectAddress());
            UserPrefs.setSelectedProject(selectedProject.getId());

            //查询签到状态 刷新按钮
            presenter.checkSignStatus(selectedProject.getId());
        } else {
            if (UserPrefs.getSelectedProject() != -1) {
                try {
                    int projectId = UserPrefs.getSelectedProject();
                    for (int i = 0; i < projects.size(); i++) {
                        ProjectInfo project = projects.get(i);
                        if (project.getId() == projectId) {
                            this.selectedProject = project;
                            // Only this entry is marked; a project checked earlier is not
                            // unchecked.
                            project.setChecked(true);

                            tvProjectName.setText(project.getName());
                            tvProjectAddress.setText(project.getProjectAddress());
                            //查询签到状态 刷新按钮
                            presenter.checkSignStatus(this.selectedProject.getId());
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.selectedProject = null;
                tvProjectName.setText("未定位到最近项目");
            }
        }
    }

    @Override
    public void showProjects(List<ProjectInfo> list) {
        projects.addAll(list);
        queryProjects();
    }

    /**
     * true shows the signed label and disables the button so no second sign-in can be started;
     * false restores the check-in label and enables it.
     */
    @Override
    public void showRefreshing(boolean isRefreshing) {
        btnCheckIn.setText(isRefreshing ? R.string.signed : R.string.check_in);
        btnCheckIn.setEnabled(!isRefreshing);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Builds the component from the app component and a MineModule bound to this view, then
     * injects the presenter.
     */
    @Override
    protected void injectDependencies() {
        MineComponentImpl.builder()
                .appComponent(MyApp.AppComponentHolder.getComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        presenter.bindContext();
    }

    /**
     * As a sticky subscriber, registering in registerListeners delivers the last posted event at
     * once. It takes effect only if projects already holds that id. It then selects the project as
     * showProject's restore path does, but does not save it to UserPrefs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventComing(ProjectSelectedEvent event) {
        try {
            int projectId = event.projectId;
            for (int i = 0; i < projects.size(); i++) {
                ProjectInfo project = projects.get(i);
                if (project.getId() == projectId) {
                    this.selectedProject = project;
                    project.setChecked(true);

                    tvProjectName.setText(project.getName());
                    tvProjectAddress.setText(project.getProjectAddress());
                    //查询签到状态 刷新按钮
                    presenter.checkSignStatus(this.selectedProject.getId());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initMap sets aMap before adding the location listener, so no fix can reach onLocation
     * without a map. A missing name or mobile shows an empty string.
     */
    @Override
    protected void registerListeners() {
        initMap();
        EventBus.getDefault()
                .register(this);
        String name = UserPrefs.getUserPrefs().getString("userName", "");
        mTvMyName.setText(name);
        String moblie = UserPrefs.getUserPrefs().getString("mobile", "");
        mTvMyPhone.setText(moblie);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        // 此方法必须重写
    }

    @Override
    public void onDestroyView() {
        // Removes the location listener and the bus registration, so no fix or event reaches views
        // that are about to be unbound.
        mapView.onDestroy();
        aMap = null;
        marker = null;
        LocationManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // 此方法必须重写
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // 此方法必须重写
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The profile text passes MyProfileActivity to ActivityUtils.a. The portrait also routes
     * clicks here but falls to default and does nothing.
     */
    @OnClick({R.id.btn_check_in_mine_fragment, R.id.tv_my_profile_mine_fragmengt, R.id.fwxy, R.id.yszc,
            R.id.iv_my_portrait_mine_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_in_mine_fragment:
                startCheckIn();
                break;
            case R.id.tv_my_profile_mine_fragmengt:
                ActivityUtils.a(MyProfileActivity.class);
                break;
            case R.id.fwxy:
                showDocumentDialog("txt_fwxy.txt");
                break;
            case R.id.yszc:
                showDocumentDialog("txt_yszc.txt");
                break;
            default:
                break;
        }
    }
}
