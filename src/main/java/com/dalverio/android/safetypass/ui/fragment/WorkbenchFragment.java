/*
 * Home workbench screen with a project name that opens a drop-down project picker, a check-in
 * button, a scrolling notice marquee and shortcut tiles to other screens. The presenter feeds it
 * projects and messages through the view callbacks. Each project list, and each location fix not
 * asked for by the check-in button, makes it ask the presenter for the nearest project, and
 * showProject turns that into the selection. A check-in tap shows a loading dialog and starts
 * LocationManager, and the next successful fix in onLocation submits a check-in for
 * selectedProject.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.callback.ProjectInfoCallback;
import com.dalverio.android.safetypass.common.util.LocationManager;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.WorkbenchComponentImpl;
import com.dalverio.android.safetypass.di.module.WorkbenchModule;
import com.dalverio.android.safetypass.mvp.contract.HomeContract;
import com.dalverio.android.safetypass.mvp.model.entity.MessageBean;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectSelectedEvent;
import com.dalverio.android.safetypass.mvp.presenter.ProjectChangePresenter;
import com.dalverio.android.safetypass.ui.activity.CockpitActivity;
import com.dalverio.android.safetypass.ui.activity.MessageActivity;
import com.dalverio.android.safetypass.ui.activity.MyTaskActivity;
import com.dalverio.android.safetypass.ui.activity.ReplenishSignActivity;
import com.dalverio.android.safetypass.ui.activity.SafetyCheckActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckListActivity;
import com.dalverio.android.safetypass.ui.widget.MyDialog;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;
import com.dalverio.android.safetypass.ui.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkbenchFragment extends MvpFragment<ProjectChangePresenter> implements ProjectInfoCallback,
        LocationManager.LocationCallback, HomeContract.HomeView {

    /**
     * Attaches an empty arguments bundle; nothing is passed in.
     */
    public static WorkbenchFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkbenchFragment fragment = new WorkbenchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.btn_news_workbench_fragment)
    ImageButton btnNewsWorkbenchFragment;
    @BindView(R.id.tv_project_name_workbench_fragment)
    TextView tvProjectName;
    @BindView(R.id.tv_check_in_fragment_workbench)
    TextView tvCheckIn;
    @BindView(R.id.tv_check_in_des_fragment_workbench)
    TextView tvCheckInDes;
    @BindView(R.id.marquee_view_workbench_fragment)
    MarqueeView marqueeView;
    @BindView(R.id.view_notice_flag)
    View noticeFlag;

    @BindView(R.id.img_check_in_bg)
    ImageView imgCheckInBg;
    @BindView(R.id.layout_notice_workbench_fragment)
    LinearLayout layoutNoticeWorkbenchFragment;
    @BindView(R.id.ll_check_record_workbench_fragment)
    LinearLayout llCheckRecordWorkbenchFragment;
    @BindView(R.id.ll_cockpit_workbench_fragment)
    LinearLayout llCockpitWorkbenchFragment;
    @BindView(R.id.ll_my_task_workbench_fragment)
    LinearLayout llMyTaskWorkbenchFragment;
    @BindView(R.id.ll_security_check_workbench_fragment)
    LinearLayout llSecurityCheckWorkbenchFragment;

    /**
     * Created on first open, reused after that, and released in onDestroy.
     */
    private MyPopupWindow projectPopup;
    /**
     * Shared with the popup's recycler view through setData and filled by showProjects; while it
     * is empty the picker won't open.
     */
    private List<ProjectInfo> projects = new ArrayList<>();
    /**
     * Index of the selected project in projects, or -1; showProject sets it, and indexOf gives -1
     * again when the project isn't in the list.
     */
    private int selectedIndex = -1;

    /**
     * Last successful fix; it is null until one arrives and is passed as-is to findNearestProject.
     */
    private AMapLocation location;
    Unbinder unbinder2;

    /**
     * Project a check-in is submitted for; set by showProject or onProjectInfo.
     */
    private ProjectInfo selectedProject;

    private MyDialog loadingDialog;

    /**
     * True from a check-in tap until the next successful fix; it makes onLocation submit a
     * check-in instead of only looking up the nearest project.
     */
    private boolean waitingForLocation;

    private void requestLocation() {
        waitingForLocation = true;
        // onLocation dismisses this dialog whatever result arrives.
        loadingDialog = MyDialog.showLoadingDialog(getActivity());
        LocationManager.getInstance().start();
    }

    /**
     * The selected state of tvProjectName mirrors whether the picker is open. Example: with no
     * projects, showProjectPopup only shows a toast and the early return keeps the name
     * unselected; with projects, the popup opens and the name becomes selected.
     */
    private void togglePopup() {
        if (tvProjectName.isSelected()) {
            if (projectPopup != null && projectPopup.isShowing()) {
                projectPopup.dismiss();
            }
        } else {
            showProjectPopup();
            if (projects.size() == 0) {
                return;
            }
        }
        tvProjectName.setSelected(!tvProjectName.isSelected());
    }

    private void showProjectPopup() {
        if (projects.size() == 0) {
            ToastUtils.b("项目列表获取失败，请退出重试");
            return;
        }
        // Built once; later opens reuse the same window and the same recycler binding.
        if (projectPopup == null) {
            View view = View.inflate(getContext(), R.layout.window_view_recycler, null);
            MyRecyclerView recyclerView = view.findViewById(R.id.recycler_view_window);
            projectPopup = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Outside touches close the popup, and being focusable lets it take input while open.
            projectPopup.setOutsideTouchable(true);
            projectPopup.setBackgroundDrawable(new ColorDrawable());
            // Every dismissal, whatever its cause, goes through onPopupDismissed to clear the
            // name's selected state.
            projectPopup.setOnDismissListener(this::onPopupDismissed);
            projectPopup.setFocusable(true);
            recyclerView.setData(projects, tvProjectName, projectPopup, presenter, this);
        }
        projectPopup.showAsDropDown(tvProjectName);
    }


    /**
     * location is still null here if no fix has arrived yet, for example when showProjects runs
     * first.
     */
    private void queryCheckInState() {
        presenter.findNearestProject(location, projects);
    }

    private void onPopupDismissed() {
        // Deselection waits 200 ms after dismissal, so a tap on the name handled within that
        // window still finds it selected and toggles it off instead of reopening the picker.
        tvProjectName.postDelayed(this::deselectProjectName, 200);
    }

    private void deselectProjectName() {
        tvProjectName.setSelected(false);
    }


    @OnClick({R.id.tv_project_name_workbench_fragment, R.id.tv_check_in_fragment_workbench,
            R.id.btn_news_workbench_fragment, R.id.layout_notice_workbench_fragment,
            R.id.ll_check_record_workbench_fragment, R.id.ll_security_check_workbench_fragment,
            R.id.ll_cockpit_workbench_fragment, R.id.ll_my_task_workbench_fragment})
    public void onViewClicked(View view) {
        // Stays null in the picker and check-in cases, so only the tile cases reach
        // ActivityUtils.a below.
        Class nextActivity = null;
        switch (view.getId()) {
            case R.id.tv_project_name_workbench_fragment:
                togglePopup();
                break;
            case R.id.tv_check_in_fragment_workbench:
                requestLocation();
                break;
            case R.id.btn_news_workbench_fragment:
                nextActivity = ReplenishSignActivity.class;
                break;
            case R.id.ll_check_record_workbench_fragment:
                // Tenant accounts are stopped with a toast before any screen is chosen.
                if (UserPrefs.isTenant()) {
                    ToastUtils.b("您的账户不能使用此功能");
                    return;
                }
                nextActivity = SiteCheckListActivity.class;
                break;
            case R.id.ll_security_check_workbench_fragment:
                nextActivity = SafetyCheckActivity.class;
                break;
            case R.id.ll_cockpit_workbench_fragment:
                // Cockpit opens for any one of these six roles; every other account gets the same
                // toast and returns.
                if (UserPrefs.isEditor() || UserPrefs.isChecker() || UserPrefs.isApprover() || UserPrefs.isReviewer() ||
                        UserPrefs.isSigner() || UserPrefs.isPermitted()) {
                    nextActivity = CockpitActivity.class;
                    break;
                }
                ToastUtils.b("您的账户不能使用此功能");
                return;

            case R.id.ll_my_task_workbench_fragment:
                nextActivity = MyTaskActivity.class;
                break;
            case R.id.layout_notice_workbench_fragment:
                // Setting returnedFromNotice makes onResume reload messages when this fragment
                // comes back.
                ActivityUtils.a(MessageActivity.class);
                returnedFromNotice = true;
                return;
        }
        if (nextActivity != null) {
            ActivityUtils.a(nextActivity);
        }
    }

    @Override
    public void loadProjects() {
        // Builds and shows a centered dialog from the sign-success layout; the close image and the
        // OK button both dismiss it.
        final Dialog dialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_sign_success, null, false);
        dialog.setContentView(view);
        final Button okSignBtn = view.findViewById(R.id.ok_sign_btn);
        ImageView imgClose = view.findViewById(R.id.close_dialog_img);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Width is six eighths of ScreenUtils.a(); for example, 1080 gives 810, and the height
        // wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.a() * 6 / 8, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps can't cancel it, so the two buttons are how it closes
        // here.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onLocation(AMapLocation location) {
        // The loading dialog is closed for any result, including null and error results.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A null fix also writes a failure text into the project name field.
        if (location == null) {
            ToastUtils.b("定位失败了~");
            tvProjectName.setText("定位失败");
            return;
        }
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            this.location = location;
            // only a fix requested by the check-in button submits a check-in
            if (!waitingForLocation) {
                queryCheckInState();
                return;
            }
            // The flag is cleared only on this path, so it survives null and failed fixes, and the
            // next good fix still submits.
            waitingForLocation = false;
            if (selectedProject != null) {
                // Sends the selected project's id with this fix's address and coordinates.
                presenter.submitClock(selectedProject.getId(), this.location.getAddress(), this.location.getLatitude(), this.location.getLongitude());
            } else {
                ToastUtils.b("未选择签到项目，不能签到");
            }
        } else {
            // Any non-success error code shows the location detail text as a toast.
            ToastUtils.b(location.getLocationDetail());
        }
    }

    @Override
    public void onProjectInfo(ProjectInfo projectInfo) {
        // Replaces the check-in target without touching the name text, selectedIndex or the saved
        // id.
        selectedProject = projectInfo;

        ProjectSelectedEvent event = new ProjectSelectedEvent();
        event.projectId = projectInfo.getId();
        // Because the event is sticky, EventBus keeps the latest one for subscribers that register
        // later, including this fragment's own sticky subscription.
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void showProjects(List<ProjectInfo> projectList) {
        // Appends rather than replaces, then looks up the nearest project using whatever location
        // is held.
        projects.addAll(projectList);
        queryCheckInState();
    }

    @Override
    public void showRefreshing(boolean refreshing) {

        // true shows the signed texts and disables the button; false restores the check-in texts
        // and enables it.
        if (refreshing) {
            tvCheckIn.setText(R.string.signed);
            tvCheckInDes.setText(R.string.signed_in_today);
        } else {
            tvCheckIn.setText(R.string.check_in);
            tvCheckInDes.setText(R.string.not_signed_in_today);
        }
        //设置签到按钮是否可以点击
        tvCheckIn.setEnabled(!refreshing);
    }

    @Override
    public void hideLoading() {
        // Only shows a toast reporting that the project list request failed.
        ToastUtils.a("项目列表请求失败，请退出重试");
    }

    @Override
    public void showProject(ProjectInfo currentProject) {
        // A nearby project becomes the selection: its name is shown, it is marked checked, its
        // clock status is requested, and its id is saved for the fallback below.
        if (currentProject != null) {
            tvProjectName.setText(currentProject.getName());
            // -1 when currentProject isn't in projects by equals.
            selectedIndex = projects.indexOf(currentProject);
            selectedProject = currentProject;
            selectedProject.setChecked(true);
            presenter.updateClockStatus(selectedProject.getId());
            UserPrefs.setSelectedProject(currentProject.getId());
            return;
        }
        // no nearby project: fall back to the last selected one
        if (UserPrefs.getSelectedProject() != -1) {
            // A saved id of -1 means none was stored. The fallback marks the saved project checked
            // and requests its status, but leaves the name text and selectedIndex unchanged.
            int projectId = UserPrefs.getSelectedProject();
            for (ProjectInfo project : projects) {
                if (project.getId() == projectId) {
                    selectedProject = project;
                    selectedProject.setChecked(true);
                    presenter.updateClockStatus(selectedProject.getId());
                    return;
                }
            }
            // A saved id that matches no project changes nothing, not even the name text.
            return;
        }
        // Reached only when no project id has been saved.
        tvProjectName.setText("当前位置未检索到最近项目");
    }

    @Override
    public void showMessages(List<MessageBean> list) {
        // An empty list leaves the unread dot and the marquee as they were.
        if (list.isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        for (MessageBean message : list) {
            titles.add(message.getTitle());
        }
        // The unread dot follows only the first message's read state.
        noticeFlag.setVisibility(list.get(0).isRead() ? View.GONE : View.VISIBLE);
        // Flipping is stopped before the titles are handed over; onResume and onHiddenChanged
        // start it again.
        if(marqueeView.isFlipping()){
            marqueeView.stopFlipping();
        }
        marqueeView.a(titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void injectDependencies() {
        // Runs from onViewCreated just before initData, which calls presenter, so presenter must
        // be set by the time this returns.
        WorkbenchComponentImpl.builder().appComponent(MyApp.AppComponentHolder.getInstance())
                .workbenchModule(new WorkbenchModule(this)).build().inject(this);
    }


    /**
     * Set when the notice screen is opened from the notice row or the marquee; onResume reads and
     * clears it.
     */
    private boolean returnedFromNotice;


    /**
     * A tap on any marquee item opens the same screen as the notice row and sets the same flag.
     */
    public void setupMarqueeClick() {
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // 在这里处理跑马灯点击事件
                ActivityUtils.a(MessageActivity.class);
                returnedFromNotice = true;
            }
        });
    }

    @Override
    protected void initData() {
        // Runs once for each created view, right after injectDependencies.
        presenter.bindContext();
        presenter.loadMessages();
        //设置跑马灯的点击事件
        setupMarqueeClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eentComing(ProjectSelectedEvent messageWrap) {
    }

    @Override
    protected void registerListeners() {
        // Called from BaseFragment.onCreateView after binding; both registrations are undone in
        // onDestroy, not in onDestroyView.
        LocationManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the same views again and keeps that unbinder; onDestroyView releases it after the
        // base class releases its own.
        unbinder2 = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Returns false when the press only closed the picker, and true otherwise.
     */
    public boolean handleBackPressed() {
        if (projectPopup != null && projectPopup.isShowing()) {
            projectPopup.dismiss();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Listener and bus are dropped before super.onDestroy, where MvpFragment nulls the
        // presenter.
        LocationManager.getInstance().removeListener(this);
        projectPopup = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // super runs first, so BaseFragment releases its binding and MvpFragment detaches the
        // presenter before the second binding is released.
        super.onDestroyView();
        unbinder2.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The marquee flips only while the fragment is shown.
        if (!hidden) {
            marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped while paused; onResume restarts it unless the fragment is hidden.
        if(marqueeView.isFlipping()) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Messages are reloaded only after returning from the notice screen while the unread dot
        // was showing; clearing the flag stops later resumes from reloading again.
        if (returnedFromNotice && noticeFlag.getVisibility() == View.VISIBLE) {
            returnedFromNotice = false;
            if(marqueeView.isFlipping()) {
                marqueeView.stopFlipping();
            }
            presenter.loadMessages();
        }
        // Restarts flipping unless hidden, which undoes the stop from onPause.
        if(!isHidden()) {
            if (!marqueeView.isFlipping())
                marqueeView.startFlipping();
        }
    }
}
