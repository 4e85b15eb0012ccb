/*
 * Hosts the app's two main screens, a workbench fragment and a mine fragment, in one container and
 * swaps between them from the bottom navigation bar by hiding and showing them rather than
 * replacing them, so each fragment keeps its state. initViews registers with EventBus, shows the
 * workbench fragment, wires the bar and then asks for location permission. A callback held in a
 * field handles the granted, rationale and permanently-denied outcomes, and its retry path
 * re-issues the request with that same callback. Leaving by back needs two presses within three
 * seconds. onDestroy undoes the callback, location and EventBus setup.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.LocationManager;
import com.dalverio.android.safetypass.common.util.PermissionHelper;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectSelectedEvent;
import com.dalverio.android.safetypass.ui.fragment.MineFragment;
import com.dalverio.android.safetypass.ui.fragment.WorkbenchFragment;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBindActivity {
    @BindView(R.id.fl_container_main)
    FrameLayout flContainerMain;
    @BindView(R.id.bottom_navigation_main)
    BottomNavigationView mBottomNavigation;

    private int currentIndex = 0;
    private WorkbenchFragment workbenchFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    /**
     * The array order must match the indexes chosen in onMenuItemSelected: index 0 is the
     * workbench fragment and index 1 is the mine fragment.
     */
    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy. Because the subscriber below is sticky,
        // it also receives the last posted ProjectSelectedEvent as soon as this call runs.
        EventBus.getDefault().register(this);
        // 初始化fragment
        workbenchFragment = WorkbenchFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        fragments = new Fragment[]{workbenchFragment, mineFragment};
        // 显示workbenchFragment
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(R.id.fl_container_main, workbenchFragment);
        beginTransaction.show(workbenchFragment);
        beginTransaction.commit();
        initBottomNavigation();
        requestLocationPermission();
    }

    private void initBottomNavigation() {
        mBottomNavigation.setOnNavigationItemSelectedListener(this::onMenuItemSelected);
    }

    /**
     * Selecting the index that is already visible does nothing. Example: with currentIndex 0,
     * switchFragment(1) adds the mine fragment the first time, hides the workbench fragment and
     * shows the mine fragment in one transaction, then sets currentIndex to 1. A later
     * switchFragment(0) only hides one fragment and shows the other.
     */
    private void switchFragment(int index) {
        if (index != currentIndex) {
            Fragment fragment = fragments[index];
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_container_main, fragment);
            }
            transaction.hide(fragments[currentIndex]);
            transaction.show(fragment);
            transaction.commit();
            currentIndex = index;
        }
    }

    /**
     * 点击底部菜单
     */
    private boolean onMenuItemSelected(MenuItem menuItem) {
        int index;
        switch (menuItem.getItemId()) {
            case R.id.navigation_workbench:
                index = 0;
                break;
            case R.id.navigation_mine:
                index = 1;
                break;
            // An item id other than the two known ones returns false, so the bar keeps its current
            // selection and the visible fragment stays the same. The known ids switch the fragment
            // and return true.
            default:
                return false;
        }
        switchFragment(index);
        return true;
    }

    /**
     * Kept in a field so that the retry path inside the callback can pass this same callback to a
     * new request. It is cleared in onDestroy.
     */
    private PermissionHelper.PermissionCallback permissionCallback;

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        permissionCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {
                // 授权成功 开启定位
                LocationManager.getInstance().start();
            }

            @Override
            public void onShowRationale(List<String> deniedPermissions) {
                // 拒绝
                AutoSize.cancelAdapt(MainActivity.this);
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("定位权限被拒绝")
                        .setMessage("需要您授予定位权限，才能够提供定位服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog, which) -> {
                            retryPermissionRequest(dialog, which);
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            showLocationDeniedToast(dialog, which);
                        })
                        .show();
            }

            @Override
            public void onPermanentlyDenied(List<String> foreverDeniedPermissions) {
                AutoSize.cancelAdapt(MainActivity.this);
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("定位失败")
                        .setMessage("定位权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm,
                                (dialog, which) -> openAppSettings(dialog, which))
                        .setNegativeButton(R.string.cancel,
                                (dialog, which) -> dismissDialog(dialog, which))
                        .show();
            }

            private void retryPermissionRequest(DialogInterface dialog, int which) {
                // A new RxPermissions instance is created for each request while the callback is
                // reused, so a second denial lands in onShowRationale or onPermanentlyDenied
                // again.
                RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                PermissionHelper.requestLocationPermission(rxPermissions, permissionCallback); // 重试申请权限
            }

            private void showLocationDeniedToast(DialogInterface dialog, int which) {
                ToastUtils.b("定位权限未授予，定位失败！");
            }

            private void openAppSettings(DialogInterface dialog, int which) {
                // 打开应用详情页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a Uri of the form package:<this app's package name>, which points the
                // details settings screen at this app.
                Uri uri = Uri.fromParts("package", MainActivity.this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            private void dismissDialog(DialogInterface dialog, int which) {
                // 关闭对话框
                dialog.dismiss();
            }
        };
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionHelper.requestLocationPermission(rxPermissions, permissionCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventHandler(ProjectSelectedEvent event) {
    }

    @Override
    public void onBackPressed() {
        // The double-press exit runs only when workbenchFragment.handleBackPressed() returns true.
        // Example: the first press finds more than 3000 ms since time 0, so it passes the
        // press-again text to ToastUtils.a and records the time. A second press 2000 ms later
        // calls super.onBackPressed(). A second press 4000 ms later instead restarts the window.
        if (workbenchFragment.handleBackPressed()) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 3000) {
                ToastUtils.a("再按一次退出安巡通");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    private long lastBackPressTime = 0;

    @Override
    protected void onDestroy() {
        // The stored callback is dropped, the location tracking started by onAllGranted is
        // destroyed, and the EventBus registration from initViews is removed, all before the
        // superclass finishes its teardown.
        permissionCallback = null;
        LocationManager.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
