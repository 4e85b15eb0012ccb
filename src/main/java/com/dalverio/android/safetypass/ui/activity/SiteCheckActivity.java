/*
 * Drives an on-site inspection screen: it locates the device, picks the nearest or remembered
 * project, loads that project's plan and check items through the presenter, and lets the user
 * assign people, add problems and attach up to three photos before submitting. Results come back
 * through the SitePlanView callbacks and through EventBus events posted by the selection screens
 * it opens, and each one updates fields that submitCheck later gathers. A "problemEntity" extra
 * switches it into a prefilled mode built from a ProblemSignDetail, which skips the location-based
 * project lookup. Project, problems and photos are written to a JSON cache in app preferences
 * after changes, offered for restore at the next start, and removed when the success dialog is
 * confirmed.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.ImagePicker;
import com.dalverio.android.safetypass.common.util.LocationManager;
import com.dalverio.android.safetypass.common.util.PermissionHelper;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.SiteCheckComponentImpl;
import com.dalverio.android.safetypass.di.module.SiteCheckModule;
import com.dalverio.android.safetypass.mvp.contract.SitePlanContract;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEvent;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemRequestEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemSignDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.SiteCheckCacheEntity;
import com.dalverio.android.safetypass.mvp.model.entity.SiteCheckPlanDetail;
import com.dalverio.android.safetypass.mvp.presenter.SiteCheckPresenter;
import com.dalverio.android.safetypass.ui.adapter.SiteCheckProblemAdapter;
import com.dalverio.android.safetypass.ui.widget.DeleteImageView;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;
import com.dalverio.android.safetypass.ui.widget.MyDialog;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is the View for SitePlanContract and a LocationManager listener, so the presenter and the
 * location service both call back into this instance.
 */
public class SiteCheckActivity extends
                               BasePresenterActivity<SiteCheckPresenter>
 implements LocationManager.LocationCallback, SitePlanContract.SitePlanView {


    @BindView(R.id.tv_project_name_activity_site_check)
    TextView tvProjectName;
    @BindView(R.id.tv_reviewer_activity_site_check)
    TextView tvReviewer;
    @BindView(R.id.tv_carbon_copy_activity_site_check)
    TextView tvCarbonCopy;
    @BindView(R.id.tv_sign_person_activity_site_check)
    TextView tvSignPerson;
    @BindView(R.id.tv_tenant_activity_site_check)
    TextView tvTenant;
    @BindView(R.id.recycler_view_activity_site_check)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_activity_add_problem)
    RecyclerView mNormalRecyclerView;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.divider_horizontal_01)
    View divider01;
    @BindView(R.id.btn_submit_activity_site_check)
    Button btnSubmit;

    /**
     * These views live inside the more-info popup, so they stay null until showMoreInfo inflates
     * it for the first time.
     */
    private TextView tvProjectManager, tvPlanName, tvChecker, tvCheckType, tvCheckDepartment, tvRectifyManager;

    private MyPopupWindow moreInfoWindow;

    /**
     * Filled by showProjects and searched by showProject and the nearest-project lookup. It is
     * appended to, never cleared.
     */
    private List<ProjectInfo> projectList = new ArrayList<>();
    private AMapLocation location;
    private ProjectInfo projectInfo;
    private SiteCheckPlanDetail planDetail;

    /**
     * -1 means no project or check type has been chosen yet. projectId is compared in
     * onProjectSelected to ignore a repeat selection.
     */
    private int projectId = -1, checkTypeId = -1;
    private ArrayList<CheckItemsChild> checkItems = new ArrayList<>();
    private ArrayList<CheckItemsGroup> checkItemGroups = new ArrayList<>();


    private SiteCheckProblemAdapter problemAdapter;

    private MyDialog loadingDialog;
    private CommonEntity checkType;
    private CommonEntity defaultCheckType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_check;
    }

    /**
     * Personnel picked for each role. In prefilled mode initViews builds them from the problem
     * detail, and later onPersonelSelected replaces them.
     */
    private PersonelEntity checker, reviewer, tenant, rectifyPerson;
    private ArrayList<PersonelEntity> signPersons, copyPersons;
    /**
     * Comma-joined id strings passed to presenter.submitCheck, built by onCheckItemsSelect,
     * setSignPersons and setCopyPersons.
     */
    private String checkItemIds, signPersonIds, copyPersonIds;
    /**
     * Index of the problem being edited in AddOrModifyProblemActivity, or -1 when the next
     * returned problem is a new one (see saveProblem).
     */
    private int editingPosition = -1;
    private View moreInfoView;
    /**
     * Set in initViews when a "problemEntity" extra is present. It changes how location, project
     * selection, the check-item screen and submit behave.
     */
    private boolean fromProblem = false;
    private ProblemSignDetail problemSignDetail;
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;
    private View addPhotoView;
    /**
     * Kept in a field so that the rationale dialog's retry can hand the same callback back to
     * PermissionHelper.
     */
    private PermissionHelper.PermissionCallback permissionCallback;

    @Override
    public void onLocation(AMapLocation location) {
        // The loading dialog opened in initViews is closed on the first location result, whatever
        // that result is.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (location != null) {
            // In prefilled mode the project comes from the problem detail (see showProjects), so
            // the location is dropped and no nearest-project lookup runs.
            if (fromProblem) {
                return;
            }

            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                this.location = location;
                // Both this and showProjects call loadProjects, so the nearest-project lookup runs
                // after either one arrives, using whatever location and project list are held at
                // that moment.
                loadProjects();
            } else {
                // On a failure code the location is not stored, and the detail text is passed to
                // ToastUtils.b.
                ToastUtils.b(location.getLocationDetail());
            }

        } else {
            ToastUtils.b("定位失败了~");
        }

    }

    @Override
    public void showProject(ProjectInfo project) {
        // A non-null project from the presenter wins. Otherwise the project id stored in UserPrefs
        // is looked up in projectList.
        if (project != null) {
            onProjectSelected(project);
        } else {
            if (UserPrefs.getSelectedProject() != -1) {
                int id = UserPrefs.getSelectedProject();
                // A linear scan that selects only the first match. If the stored id is not in the
                // list, nothing is selected and the label keeps its old text.
                for (int i = 0; i < projectList.size(); i++) {
                    ProjectInfo info = projectList.get(i);
                    if (info.getId() == id) {
                        onProjectSelected(info);
                        break;
                    }
                }
            } else
                tvProjectName.setText("当前位置未检索到最近项目");
        }
    }

    @Override
    protected void initViews() {
        //查看异常页面相关数据
        int flag = UserPrefs.getExceptionFlag();
        // A flag of 1 leads to the crash-restore dialog. Otherwise any saved cache string leads to
        // the backup-restore dialog. Both branches reset "hasException" to 0 so that the prompt is
        // not raised again on the next start.
        if (flag == 1) {
            String cacheString = UserPrefs.getSiteCheckException();
            if (cacheString != null) {
                Gson gson = new Gson();
                cacheEntity = gson.fromJson(cacheString, SiteCheckCacheEntity.class);
            }
            UserPrefs.getAppPrefs().putInt("hasException", 0);

            if (cacheEntity != null)
                showCrashRestoreDialog();
        } else {
            if (UserPrefs.getSiteCheckException() != null) {
                String cacheString = UserPrefs.getSiteCheckException();
                cacheEntity = new Gson().fromJson(cacheString, SiteCheckCacheEntity.class);
                UserPrefs.getAppPrefs().putInt("hasException", 0);
                if (cacheEntity != null)
                    showBackupRestoreDialog();
            }
        }

        // This must run before setupProblemList and setupPhotoList, because both read fromProblem
        // and problemSignDetail to prefill their adapters.
        Serializable serializable = getIntent().getSerializableExtra("problemEntity");
        if (serializable != null) {
            fromProblem = true;
            problemSignDetail = (ProblemSignDetail) serializable;

            // The role codes set here (2 checker, 4 reviewer, 5 tenant, 3 countersigner, 7 copy,
            // -5 rectifier) are the same personelType values that openPersonelSelect sends and
            // onPersonelSelected switches on.
            checker = new PersonelEntity();
            checker.setType(2);
            checker.setName(problemSignDetail.getChecker());

            reviewer = new PersonelEntity();
            reviewer.setType(4);
            reviewer.setName(problemSignDetail.getRecheckPersonName());
            reviewer.setId(problemSignDetail.getRecheckPersonId());

            tenant = new PersonelEntity();
            tenant.setType(5);
            tenant.setName(problemSignDetail.getTenantName());

            ArrayList<PersonelEntity> personList = new ArrayList<>();
            String string = problemSignDetail.getCountersignerName();
            // Names and ids are paired by index, so the id list must hold at least as many entries
            // as the name list. For example, names "A,B" with ids "4,9" give two type-3 people
            // with ids 4 and 9.
            String[] names = string.split(",");
            String[] ids = problemSignDetail.getCountersignerIds().split(",");
            // The raw id string is reused as-is for submit, so a countersigner list that is not
            // changed is sent exactly as received.
            signPersonIds = problemSignDetail.getCountersignerIds();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                PersonelEntity person = new PersonelEntity();
                person.setName(name);
                person.setId(Integer.parseInt(ids[i]));
                person.setType(3);
                personList.add(person);
            }
            signPersons = personList;

            ArrayList<PersonelEntity> carbonCopyList = new ArrayList<>();
            String copyPerson = problemSignDetail.getCopyPersonName();
            // A null copy-person name gives an empty list. Copy persons built here get names only,
            // no ids.
            names = copyPerson != null ? copyPerson.split(",") : new String[0];
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                PersonelEntity person = new PersonelEntity();
                person.setName(name);
                person.setType(7);
                carbonCopyList.add(person);
            }
            copyPersons = carbonCopyList;
            rectifyPerson = new PersonelEntity();
            rectifyPerson.setName(problemSignDetail.getRectificationPersonName());
            rectifyPerson.setType(-5);
            checkItemIds = problemSignDetail.getCheckItemIds();
            checkType = new CommonEntity();
            checkType.setId(problemSignDetail.getCheckTypeId());
            checkType.setName(problemSignDetail.getCheckTypeName());
            tvReviewer.setText(problemSignDetail.getRecheckPersonName());
            tvCarbonCopy.setText(problemSignDetail.getCopyPersonName());
            tvSignPerson.setText(problemSignDetail.getCountersignerName());
            tvTenant.setText(problemSignDetail.getTenantName());
            tvProjectName.setText(problemSignDetail.getProjectName());


        }



        // Registered here and unregistered in onDestroy. The @Subscribe methods below receive
        // results posted by the project, personnel, check-item, check-type and problem screens.
        EventBus.getDefault().register(this);
        tvTitle.setText("现场检查");
        loadingDialog = MyDialog.showLoadingDialog(this);

        // Listening starts after the loading dialog is shown, so onLocation can close that dialog.
        LocationManager.getInstance().addListener(this).start();

        setupProblemList();
        setupPhotoList();
        // The presenter calls are asynchronous, and their results arrive through showProjects,
        // showCheckItems and the other View callbacks.
        presenter.loadProjects();
        presenter.bindContext();
        presenter.loadCheckItemGroups();
    }

    @Override
    protected void preInitialize() {
        // Builds the DI component with this activity as the module's view and injects the
        // presenter. It has to run before initViews uses presenter.
        SiteCheckComponentImpl.builder().appComponent(MyApp.instance.getAppComponent())
          .siteCheckModule(new SiteCheckModule(this)).build().inject(this);
    }

    private void setupPhotoList() {
        // The add-photo view is used as the adapter footer and is removed once three photos are
        // held, which caps the grid at three.
        addPhotoView = View.inflate(this, R.layout.view_add_photo, null);
        addPhotoView.setOnClickListener(this::onAddPhotoClick);
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view3) {
            protected void bindPhoto(BaseViewHolder helper, String pic) {
                DeleteImageView imageView = helper.getView(R.id.iv_photo_item_photo_view);
                Glide.with(SiteCheckActivity.this).load(pic).into(imageView.getImg());
                imageView.setDeleteListener(
                  new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // Reads the holder's current adapter position when clicked, so the right
                          // item is deleted even after earlier removals shift the list.
                          confirmDeletePhoto(helper.getAdapterPosition());
                      }
                  });
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder1, String o) {
                bindPhoto(baseViewHolder1, o);
            }
        };
        photoAdapter.setOnItemLongClickListener(this::onPhotoLongClick);
        photoAdapter.bindToRecyclerView(mNormalRecyclerView);
        // With flow mode on, the footer sits in the grid after the last photo instead of on its
        // own row.
        photoAdapter.setFooterViewAsFlow(true);
        photoAdapter.addFooterView(addPhotoView);

        if (fromProblem)
            photoAdapter.addData(problemSignDetail.getPicture());
        // Prefilled pictures may already reach the limit. For example, three pictures from the
        // problem detail hide the add button at once.
        if (photoAdapter.getData().size() >= 3) {
            photoAdapter.removeFooterView(addPhotoView);
        }
    }

    private void onAddPhotoClick(View view) {
        requestPhotoPermission();
    }

    /**
     * Asks for storage and camera access and opens the picker only when everything is granted. A
     * soft denial shows a rationale with a retry, and a permanent denial offers the app's system
     * settings page.
     */
    private void requestPhotoPermission() {
        permissionCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {
                pickPhotos();
            }

            @Override
            public void onShowRationale(List<String> permissions) {
                // Turns off AutoSize scaling for this activity before the AlertDialog is built.
                AutoSize.cancelAdapt(SiteCheckActivity.this);
                new AlertDialog.Builder(SiteCheckActivity.this)
                  .setTitle("权限被拒绝")
                  .setMessage("需要您授予权限，才能够提供图片选择服务")
                  .setCancelable(false)
                  .setPositiveButton("去授予", (dialog, which) -> {
                      requestPermissionAgain(dialog, which);
                  })
                  .setNegativeButton("取消", (dialog, which) -> {
                      showPermissionDeniedToast(dialog, which);
                  })
                  .show();
            }

            private void requestPermissionAgain(DialogInterface dialog, int which) {
                PermissionHelper.requestStorageAndCamera(new RxPermissions(SiteCheckActivity.this), permissionCallback);
            }

            private void showPermissionDeniedToast(DialogInterface dialog, int which) {
                ToastUtils.b("权限未授予，不能添加图片！");
            }

            @Override
            public void onPermanentlyDenied(List<String> permissions) {
                new AlertDialog.Builder(SiteCheckActivity.this)
                  .setTitle("添加图片失败")
                  .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                  .setPositiveButton(R.string.confirm, (dialog, which) -> openAppSettings(dialog, which))
                  .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                  .show();
            }

            private void openAppSettings(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI for this app's own package makes the settings screen open this
                // app's details page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            private void dismissDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        PermissionHelper.requestStorageAndCamera(new RxPermissions(this), permissionCallback);
    }

    private void pickPhotos() {
        // Asks only for the free slots. With one photo held, at most two more can be picked.
        // Request code 161 is the one onActivityResult checks.
        ImagePicker.openPicker(this, 3 - photoAdapter.getData().size(), 161);
    }

    private boolean onPhotoLongClick(BaseQuickAdapter adapter, View view, int position) {
        confirmDeletePhoto(position);
        // Returning true uses up the long click, so no further click handling runs.
        return true;
    }

    private void confirmDeletePhoto(int position) {
        MyDialog dialog = MyDialog.newInstance();
        // The position is taken when the dialog is built, and the right button later removes that
        // index.
        dialog.view(R.layout.dialog_alert_two_btn)
          .title(R.id.tv_title_dialog_two_btn, "删除问题")
          .content(R.id.tv_content_dialog_two_btn, "确定删除该问题吗？")
          .button(R.id.btn_left_dialog_two_bt, view -> dialog.dismiss())
          .button(R.id.btn_right_dialog_two_bt, view -> removePhoto(position, dialog, view))
          .showDialog(getSupportFragmentManager(), "deleteProblemDialog");
    }

    private void removePhoto(int position, MyDialog dialog, View v) {
        photoAdapter.remove(position);
        // A footer count of zero means the add button was removed at three photos. It is put back
        // once a slot frees up.
        if (photoAdapter.getFooterLayoutCount() == 0) {
            photoAdapter.addFooterView(addPhotoView);
        }
        // The cache holds the adapter's current picture list, so a restore reproduces the photos
        // left after this deletion.
        getCacheEntity().setPictures(photoAdapter.getData());
        saveCache();
        dialog.dismiss();
    }

    private void setupProblemList() {
        // A transparent drawable is used as the divider, which simply spaces the problem cards
        // apart vertically.
        DividerItemDecoration divider = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.shape_divider_transparent_10dp), LinearLayout.VERTICAL);
        mRecyclerView.addItemDecoration(divider);
        problemAdapter = new SiteCheckProblemAdapter(this, R.layout.item_site_problem);
        problemAdapter.bindToRecyclerView(mRecyclerView);
        problemAdapter.setOnItemChildClickListener(this::onProblemChildClick);
        if (fromProblem) {
            List<ProblemRequestEntity> data = new ArrayList<>();
            // Converts each ProblemEntity from the problem detail into the ProblemRequestEntity
            // form the adapter and submit use. getProblemItemId is unboxed with intValue, so it
            // must not be null.
            for (int i = 0; i < problemSignDetail.getProblemList().size(); i++) {
                ProblemEntity bean = problemSignDetail.getProblemList().get(i);
                ProblemRequestEntity problemEntity = new ProblemRequestEntity();
                problemEntity.setPicture(bean.getPictures());
                problemEntity.setProblemDescription(bean.getProblemDes());
                problemEntity.setProblemLevel(bean.getProblemLevel());
                problemEntity.setProblemItemName(bean.getProblemItemName());
                problemEntity.setProblemItemId(bean.getProblemItemId().intValue());
                problemEntity.setRectificationPeriod(bean.getRectifyPeriod());
                data.add(problemEntity);
            }
            problemAdapter.addData(data);

        }


    }

    /**
     * Delete asks for confirmation first, and modify opens the editor right away. Clicks on other
     * child views are ignored.
     */
    private void onProblemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_delete_item_site_problem:
                confirmDeleteProblem(position);
                break;
            case R.id.tv_modify_item_site_problem:
                modifyProblem(position);
                break;
        }
    }

    private void modifyProblem(int position) {
        // Storing the index lets saveProblem replace this entry, not add a new one, when the
        // edited problem comes back by EventBus.
        editingPosition = position;
        List<ProblemRequestEntity> data = problemAdapter.getData();
        ProblemRequestEntity problem = data.get(position);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isModifyProblem", true);
        bundle.putSerializable("modifyProblemEntity", problem);
        ActivityUtils.startActivity(bundle, AddOrModifyProblemActivity.class);
    }

    private void confirmDeleteProblem(int position) {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
          .title(R.id.tv_title_dialog_two_btn, "删除问题")
          .content(R.id.tv_content_dialog_two_btn, "确定删除该问题吗？")
          .button(R.id.btn_left_dialog_two_bt, view -> dialog.dismiss())
          .button(R.id.btn_right_dialog_two_bt, view -> removeProblem(position, dialog, view))
          .showDialog(getSupportFragmentManager(), "deleteProblemDialog");
    }

    private void removeProblem(int position, MyDialog dialog, View v) {
        problemAdapter.remove(position);
        dialog.dismiss();
    }


    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_check_items_activity_site_check,
              R.id.btn_submit_activity_site_check, R.id.txt_carbon_copy_activity_site_check,
              R.id.txt_sign_person_activity_site_check, R.id.txt_reviewer_activity_site_check,
              R.id.txt_project_name_activity_site_check, R.id.txt_tenant_activity_site_check,
              R.id.btn_more_info_activity_site_check, R.id.btn_add_problem_activity_site_check})
    public void onViewClicked(View view) {
        // Cases that set target open that activity with the shared bundle after the switch. The
        // other cases do their own work and leave target null.
        Bundle bundle = new Bundle();
        Class<? extends Activity> target = null;
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                onBackPressed();
                break;
            case R.id.tv_check_items_activity_site_check:

                // The plan's groups are sent when a plan is loaded, otherwise the groups from
                // loadCheckItemGroups. In prefilled mode the problem detail's list overwrites both
                // under the same key.
                bundle.putSerializable("currentGroup", planDetail != null ?
                  planDetail.getCheckItemGroups() : checkItemGroups);
                if (fromProblem)
                    bundle.putSerializable("currentGroup", problemSignDetail.getCheckItemList());
                target = CheckItemsActivity.class;
                break;
            case R.id.btn_submit_activity_site_check:
                submitCheck();
                break;
            case R.id.txt_carbon_copy_activity_site_check:
                openPersonelSelect(7, false);
                break;
            case R.id.txt_sign_person_activity_site_check:
                openPersonelSelect(3, false);
                break;
            case R.id.txt_reviewer_activity_site_check:
                openPersonelSelect(4, true);
                break;
            case R.id.txt_tenant_activity_site_check:
                openPersonelSelect(5, true);
                break;
            case R.id.txt_project_name_activity_site_check:
                // Sends the current id (-1 if none) so that the project picker can mark the
                // selection. The result comes back through onProjectSelected.
                bundle.putInt("projectId", projectId);
                target = ProjectSelectActivity.class;
                break;
            case R.id.btn_more_info_activity_site_check:
                showMoreInfo();
                break;
            case R.id.btn_add_problem_activity_site_check:
                // Resetting to -1 makes sure the new problem is added even if an earlier edit was
                // left unfinished.
                editingPosition = -1;
                ActivityUtils.startActivity(AddOrModifyProblemActivity.class);
                break;
        }
        if (target != null)
            ActivityUtils.startActivity(bundle, target);
    }

    private void openPersonelSelect(int type, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putInt("personelType", type);
        bundle.putBoolean("isSingle", isSingle);
        // Only the checker picker (type 2) gets the project id. The other roles are picked without
        // it.
        if (type == 2) {
            bundle.putInt("projectId", projectId);
        }
        ActivityUtils.startActivity(bundle, PersonelSelectActivity.class);
    }

    /**
     * Pictures split for one submit: local paths waiting for upload and entries already starting
     * with http. Both lists are cleared at the start of each submitCheck.
     */
    List<String> localPictures = new ArrayList<>();
    List<String> remotePictures = new ArrayList<>();

    private void submitCheck() {
        int problemId = -1;
        String checkItemIds = this.checkItemIds;

        // Falls back to the first check type from showCommonList when neither a plan nor the user
        // has set one.
        if (checkType == null)
            checkType = defaultCheckType;


        List<String> pictures = photoAdapter.getData();
        localPictures.clear();
        remotePictures.clear();

        // With no photos, the check is submitted at once with null pictures. The problem detail's
        // id is sent in prefilled mode, and -1 is sent otherwise.
        if (pictures == null || pictures.size() == 0) {
            if (fromProblem)
                problemId =
                  problemSignDetail.getId();
            presenter.submitCheck(problemId, this.projectInfo, this.checkType,
              this.planDetail, this.checker, copyPersonIds, rectifyPerson, this.tenant,
              this.reviewer, checkItemIds, signPersonIds, problemAdapter.getData(), null);
            return;
        }

        // Entries starting with "http" are treated as already uploaded. With one local path and
        // one http entry, the local path is uploaded and the http entry is kept as-is.
        for (String picture : pictures) {
            if (!picture.startsWith("http")) {
                localPictures.add(picture);
            } else {
                remotePictures.add(picture);
            }
        }

        // 有本地图片时先上传，上传结果在 showStringList 中再提交
        if (localPictures.size() > 0)
            presenter.uploadPictures(localPictures);
        else {
            // When every picture is remote, the full list is submitted directly and no upload
            // runs.
            if (fromProblem)
                problemId = problemSignDetail.getId();
            presenter.submitCheck(problemId, this.projectInfo, this.checkType, this.planDetail, this.checker, copyPersonIds, rectifyPerson, this.tenant, reviewer, checkItemIds, signPersonIds, problemAdapter.getData(), pictures);
        }

    }

    @Override
    public void showStringList(List<String> stringList) {
        int problemId = -1;
        String checkItemIds = this.checkItemIds;
        // The uploaded results are appended after the remote pictures already collected, so the
        // submitted list holds both.
        remotePictures.addAll(stringList);
        if (fromProblem)
            problemId = problemSignDetail.getId();
        presenter.submitCheck(problemId, this.projectInfo, this.checkType, this.planDetail,
          this.checker, copyPersonIds, rectifyPerson, this.tenant,
          this.reviewer, checkItemIds, signPersonIds, problemAdapter.getData(), remotePictures);
    }

    @Override
    public void showError(String error) {
        ToastUtils.a("上传图片失败: " + error);
    }

    /**
     * Removing the cached draft here, only after success, keeps the data around for a restore if
     * the submit never completes.
     */
    private void onSubmitSuccessConfirm(MyDialog dialog, View view) {
        dialog.dismiss();
        UserPrefs.getAppPrefs().remove("sitecheckexception");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectSelected(ProjectInfo projectInfo) {
        // A null project or one with the current id is ignored. This stops the plan from being
        // reloaded and the tenant from being reset when the same project is chosen again.
        if (projectInfo == null || projectInfo.getId() == projectId) {
            return;
        }
        this.projectInfo = projectInfo;
        projectId = projectInfo.getId();
        // In prefilled mode the label keeps the project name from the problem detail even when the
        // project object comes from the list.
        tvProjectName.setText(fromProblem ? problemSignDetail.getProjectName() : projectInfo.getName());
        // A plan belongs to one project, so it is cleared before loadPlanDetail fetches the new
        // project's plan. onCheckTypeClick treats null as "type may be changed".
        this.planDetail = null;
        // The tenant defaults to the project's tenant and is marked checked, and it can then be
        // overridden through the personnel picker.
        this.tenant = new PersonelEntity();
        tenant.setChecked(true);
        tenant.setId(projectInfo.getTenantId());
        tenant.setName(projectInfo.getTenantName());
        tvTenant.setText(projectInfo.getTenantName());
        refreshMoreInfo();
        presenter.loadPlanDetail(projectId);
    }

    @Override
    public void showPlanDetail(SiteCheckPlanDetail projectStep) {
        this.planDetail = projectStep;
        // The plan fixes the check type, replacing any earlier or default choice.
        CommonEntity entity = new CommonEntity();
        entity.setChecked(true);
        entity.setId(this.planDetail.getCheckTypeId());
        entity.setName(this.planDetail.getCheckTypeName());
        this.checkType = entity;
        ArrayList<CheckItemsGroup> itemsGroups = this.planDetail.getCheckItemGroups();
        checkItems.clear();
        // Flattens every group's children into one list, for example groups of 2 and 3 items give
        // 5 ids, then reuses onCheckItemsSelect to build checkItemIds.
        for (CheckItemsGroup group : itemsGroups) {
            checkItems.addAll(group.getList());
        }
        onCheckItemsSelect(checkItems);
        refreshMoreInfo();
        // Opens the popup automatically so that the loaded plan details are shown at once.
        showMoreInfo();
    }

    @Override
    public void showCommonList(List<CommonEntity> commonEntityList) {
        // The first entry is kept as the fallback default and becomes the current type only when
        // none is set yet.
        defaultCheckType = commonEntityList.get(0);
        if (checkType == null)
            checkType = commonEntityList.get(0);
        checkTypeId = checkType.getId();
        // The popup may not have been inflated yet, in which case refreshMoreInfo shows the
        // default later.
        if (tvCheckType != null) {
            tvCheckType.setText(checkType.getName());
        }
    }

    @Override
    public void hideLoading() {
        // Shows a single-button dialog that cannot be dismissed by cancel, so the user has to
        // confirm through onSubmitSuccessConfirm, which clears the cache and closes the screen.
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_single_bt)
          .content(R.id.tv_msg_dialog_alert_single_bt, "检查结果已提交成功！")
          .button(R.id.bt_dialog_alert_single_bt, view -> onSubmitSuccessConfirm(dialog, view)).disallowCancel()
          .showDialog(getSupportFragmentManager(), "SingleBtDialog");
    }

    @Override
    public void showProjects(List<ProjectInfo> projects) {
        projectList.addAll(projects);
        // In prefilled mode the project whose id equals the problem detail's project id is
        // selected, and the location-based lookup is skipped even when no project matches.
        if (fromProblem) {
            for (ProjectInfo info : projectList) {
                if (info.getId() == (problemSignDetail.getProjectId().longValue())) {
                    projectInfo = info;
                    onProjectSelected(projectInfo);
                    return;
                }
            }
            return;
        }
        loadProjects();

    }

    @Override
    public void showCheckItems(List<CheckItemsGroup> groups) {
        // Groups are kept for the check-item screen, and their children are flattened so that all
        // items are selected by default.
        checkItemGroups.addAll(groups);
        checkItems.clear();
        for (CheckItemsGroup group : groups) {
            checkItems.addAll(group.getList());
        }
        onCheckItemsSelect(checkItems);
    }

    @Override
    public void showWarning(String warning) {
        ToastUtils.b(warning);
        // Re-enables the submit button after a warning.
        btnSubmit.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonelSelected(PersonelEvent event) {
        // Empty or null selections are ignored, so a cancelled picker leaves the current
        // assignments as they are.
        if (event != null && event.list != null && event.list.size() > 0) {
            ArrayList<PersonelEntity> selectedList = event.list;
            PersonelEntity selected;
            switch (event.personelType) {
                case 2:
                    // Single-choice roles take only the first entry. tvChecker and
                    // tvRectifyManager exist only after showMoreInfo has inflated the popup.
                    selected = selectedList.get(0);
                    checker = selected;
                    tvChecker.setText(checker.getName());
                    break;
                case 4:
                    selected = selectedList.get(0);
                    tvReviewer.setText(selected.getName());
                    reviewer = selected;
                    break;
                case 5:
                    selected = selectedList.get(0);
                    tvTenant.setText(selected.getName());
                    tenant = selected;
                    break;
                case -5:
                    selected = selectedList.get(0);
                    tvRectifyManager.setText(selected.getName());
                    rectifyPerson = selected;
                    break;
                case 3:
                    setSignPersons(selectedList);
                    break;
                case 7:
                    setCopyPersons(selectedList);
                    break;
                case 0:
                case 1:
                default:
                    break;
            }
        }
    }

    /**
     * Builds the id string for submit and the label text in one pass. For ids 4 and 9 named A and
     * B this gives "4,9" and "A，B": ids use an ASCII comma and names a full-width one.
     */
    private void setSignPersons(ArrayList<PersonelEntity> signPersons) {
        this.signPersons = signPersons;
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        int length = this.signPersons.size();
        for (int i = 0; i < length; i++) {
            PersonelEntity signPerson = this.signPersons.get(i);
            sb1.append(signPerson.getId());
            sb2.append(signPerson.getName());
            if (i < length - 1) {
                sb1.append(",");
                sb2.append("，");
            }
        }
        this.signPersonIds = sb1.toString();
        tvSignPerson.setText(sb2.toString());
    }

    /**
     * Same joining as setSignPersons. Its result feeds copyPersonIds, which submit sends.
     */
    private void setCopyPersons(ArrayList<PersonelEntity> carbonCopys) {
        this.copyPersons = carbonCopys;
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        int length = this.copyPersons.size();
        for (int i = 0; i < length; i++) {
            PersonelEntity copyPerson = this.copyPersons.get(i);
            sb1.append(copyPerson.getId());
            sb2.append(copyPerson.getName());
            if (i < length - 1) {
                sb1.append(",");
                sb2.append("，");
            }
        }
        this.copyPersonIds = sb1.toString();
        tvCarbonCopy.setText(sb2.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckItemsSelect(ArrayList<CheckItemsChild> selectedItems) {
        // An empty selection leaves the previous items and id string in place.
        if (selectedItems == null || selectedItems.size() <= 0) {
            return;
        }
        // The incoming list is taken by reference, so later changes by the sender would change
        // checkItems too.
        this.checkItems = selectedItems;
        StringBuilder sb1 = new StringBuilder();
        int length = this.checkItems.size();
        for (int i = 0; i < length; i++) {
            CheckItemsChild child = this.checkItems.get(i);
            sb1.append(child.getId());
            if (i < length - 1) {
                sb1.append(",");
            }
        }
        this.checkItemIds = sb1.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckTypeSelect(CommonEntity selected) {
        if (selected == null) {
            return;
        }
        // Several sources post CommonEntity events, and only those tagged "TAG_CHEK_TYPE" change
        // the check type. The tag must be non-null.
        if (selected.getTag().equals("TAG_CHEK_TYPE")) {
            tvCheckType.setText(selected.getName());
            this.checkType = selected;
            this.checkTypeId = selected.getId();
        }
    }

    private void showMoreInfo() {
        // The popup and its views are built once and reused. Later calls only refresh and show it
        // again.
        if (moreInfoView == null) {
            moreInfoView = View.inflate(this, R.layout.window_more_site_check_info, null);
            tvProjectManager = (TextView) moreInfoView.findViewById(R.id.tv_project_manager_window_site_check);
            tvPlanName = (TextView) moreInfoView.findViewById(R.id.tv_plan_name_window_site_check);
            tvChecker = (TextView) moreInfoView.findViewById(R.id.tv_checker_window_site_check);
            tvCheckType = (TextView) moreInfoView.findViewById(R.id.tv_check_type_window_site_check);
            tvCheckDepartment = (TextView) moreInfoView
              .findViewById(R.id.tv_check_department_window_site_check);
            tvRectifyManager = (TextView) moreInfoView.findViewById(R.id.tv_rectify_manager_window_site_check);
            tvChecker.setOnClickListener(this::onCheckerClick);
            tvRectifyManager.setOnClickListener(this::onRectifyClick);
            tvCheckType.setOnClickListener(this::onCheckTypeClick);
            moreInfoView.findViewById(R.id.btn_pull_up_window_site_check)
              .setOnClickListener(this::onPullUpClick);
            moreInfoView.findViewById(R.id.view_mask_window)
              .setOnClickListener(this::onMaskClick);
            // Fills the freshly found views right away, because earlier refreshMoreInfo calls
            // returned early while moreInfoView was null.
            refreshMoreInfo();
            this.moreInfoWindow = new MyPopupWindow(
              moreInfoView, ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
            this.moreInfoWindow.setOutsideTouchable(true);
            // A background drawable is set together with outside-touchable so that touches outside
            // the popup can dismiss it.
            moreInfoWindow.setBackgroundDrawable(new ColorDrawable());
        }
        // Dropped below divider01, so the full-screen popup starts under that line.
        this.moreInfoWindow.showAsDropDown(divider01);
    }

    private void onMaskClick(View view) {
        moreInfoWindow.dismiss();
    }

    private void loadProjects() {
        // Hands both the current location and the accumulated project list to the presenter, which
        // answers through showProject.
        presenter.findNearestProject(this.location, this.projectList);
    }

    private void onCheckTypeClick(View view) {
        // The check type is locked once a plan is loaded. Without a plan the picker is opened with
        // the current id so that it can mark it.
        if (this.planDetail == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("checkTypeId", checkTypeId);
            ActivityUtils.startActivity(bundle, CheckTypeSelectActivity.class);
        } else {
            ToastUtils.b("计划已设定类型，不可更改");
        }
    }

    private void onRectifyClick(View view) {
        openPersonelSelect(-5, true);
    }

    private void onPullUpClick(View view) {
        moreInfoWindow.dismiss();
    }

    private void refreshMoreInfo() {
        // Needs both the inflated popup and a chosen project. Otherwise nothing is shown or cached
        // yet.
        if (moreInfoView == null || projectInfo == null)
            return;
        // Both the project-manager and rectify-manager fields start with the tenant name, and a
        // rectifier picked later overwrites the second one.
        tvProjectManager.setText(projectInfo.getTenantName());
        tvRectifyManager.setText(projectInfo.getTenantName());
        tvCheckDepartment.setText(projectInfo.getDeptName());
        if (this.planDetail != null) {
            tvCheckType.setText(this.planDetail.getCheckTypeName());
            tvPlanName.setText(this.planDetail.getPlanName());
            tvChecker.setText(this.planDetail.getProjectCheckName());
        } else {
            tvChecker.setText(this.projectInfo.getCheckerName());
            tvPlanName.setText("未找到该项目相关计划");
            if (defaultCheckType != null)
                tvCheckType.setText(defaultCheckType.getName());
        }
        // Each refresh also stores the current project in the draft cache, which is how the
        // project survives for a restore.
        getCacheEntity().setProjectInfo(projectInfo);
        saveCache();
    }

    private void onCheckerClick(View v) {
        openPersonelSelect(2, true);
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup first, and only a second press goes on to the exit handling.
        if (moreInfoWindow != null && moreInfoWindow.isShowing()) {
            moreInfoWindow.dismiss();
            return;
        }
        // Asks before leaving only when problems have been added. With no problems the screen
        // closes directly.
        if (!problemAdapter.getData().isEmpty()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitDialog() {
        MyDialog myDialog = MyDialog.newInstance();
        myDialog.view(R.layout.dialog_alert_two_btn)
          .title(R.id.tv_title_dialog_two_btn, "退出检查")
          .content(R.id.tv_content_dialog_two_btn, "确定退出检查吗？")
          .button(R.id.btn_left_dialog_two_bt, view -> dismissExitDialog(myDialog, view))
          .button(R.id.btn_right_dialog_two_bt, view -> confirmExit(myDialog, view))
          .showDialog(getSupportFragmentManager(), "confirmBackDialog");
    }

    private static void dismissExitDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmExit(MyDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful result for request 161 that carries data, and other results
        // pass through untouched.
        if (resultCode == RESULT_OK && requestCode == 161 && data != null) {
            photoAdapter.addData(Matisse.obtainPathResult(data));
            // Picked paths are appended, and reaching three removes the add button. pickPhotos
            // limits the count, so the total should not go past three.
            if (photoAdapter.getData().size() >= 3) {
                photoAdapter.removeFooterView(addPhotoView);
            }
            getCacheEntity().setPictures(photoAdapter.getData());
            saveCache();
        }
    }

    /**
     * The adapter change is posted to run 300 ms later; the cache is written once it is applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProblemEvent(ProblemRequestEntity entity) {
        // tvTitle is used only to post the delayed work on the main thread.
        tvTitle.postDelayed(() -> saveProblem(entity), 300L);
    }

    private void saveProblem(ProblemRequestEntity problem) {
        // A stored editing index replaces that entry and is then reset. Otherwise the problem goes
        // in at index 0, so the newest problem shows first.
        if (editingPosition > -1) {
            problemAdapter.setData(editingPosition, problem);
            editingPosition = -1;
        } else {
            problemAdapter.addData(0, problem);
        }
        // Caches the whole current problem list after each add or edit.
        getCacheEntity().setProblemRequestEntity(problemAdapter.getData());
        saveCache();
    }

    @Override
    protected void onDestroy() {
        // Removes this instance from the location singleton and EventBus, so neither calls into it
        // after it is destroyed.
        LocationManager.getInstance().removeListener(this);
        moreInfoWindow = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The draft backing the JSON cache. It is loaded in initViews when a cached string exists,
     * otherwise created on demand by getCacheEntity.
     */
    private SiteCheckCacheEntity cacheEntity;

    private SiteCheckCacheEntity getCacheEntity() {
        if (cacheEntity == null)
            cacheEntity = new SiteCheckCacheEntity();
        return cacheEntity;
    }

    private void saveCache() {
        // 将现场检查数据转成json缓存到本地，提交成功后移除
        if (cacheEntity == null)
            return;
        Gson gson = new Gson();
        String json = gson.toJson(cacheEntity);
        // Each save overwrites the one stored string with the whole current draft.
        UserPrefs.getAppPrefs().putString("sitecheckexception", json);

    }

    /**
     * Offered when a saved draft exists but no crash flag is set. Only the right button restores
     * the draft.
     */
    private void showBackupRestoreDialog() {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
          .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
          .content(R.id.tv_content_dialog_two_btn, "检测到您有为提交现场检查，已为你自动备份，是否需要恢复？")
          .button(R.id.btn_left_dialog_two_bt, view -> dismissLogoutDialog(dialog, view))
          .button(R.id.btn_right_dialog_two_bt,
            view -> restoreCacheAfterLogout(dialog, view))
          .showDialog(getSupportFragmentManager(), "logoutDialog");
    }

    private static void dismissLogoutDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    private void restoreCacheAfterLogout(MyDialog dialog, View view) {
        dialog.dismiss();
        restoreCache(cacheEntity);
    }


    private void showCrashRestoreDialog() {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
          .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
          .content(R.id.tv_content_dialog_two_btn, "系统检测到发生异常，已为你自动备份数据，是否需要恢复？")
          .button(R.id.btn_left_dialog_two_bt, view -> dismissCrashDialog(dialog, view))
          .button(R.id.btn_right_dialog_two_bt, view -> restoreCacheAfterCrash(dialog, view))
          .showDialog(getSupportFragmentManager(), "logoutDialog");
    }


    private static void dismissCrashDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    private void restoreCacheAfterCrash(MyDialog dialog, View view) {
        dialog.dismiss();
        restoreCache(cacheEntity);
    }


    /**
     * Puts the cached project, problems and photos back. The cached project must be non-null,
     * because its name is read right away.
     */
    private void restoreCache(SiteCheckCacheEntity entity) {
        if (entity != null) {
            projectInfo = entity.getProjectInfo();
            tvProjectName.setText(projectInfo.getName());
            refreshMoreInfo();
            // setNewData replaces the current lists outright and does not merge with entries
            // already shown.
            problemAdapter.setNewData(entity.getProblemRequestEntity());
            photoAdapter.setNewData(entity.getPictures());
        }
    }

}
