/*
 * Collects a make-up sign-in (a project, a past date and one photo) and submits it through
 * ProblemPresenter. At start, initViews registers for EventBus, creates the ReplenishSignItem
 * model, asks the presenter for pending data and builds the photo list. Objects delivered to
 * showObjectList become the project list through handler message 2, and a project chosen in
 * SelectSingleActivity comes back as a ListState event. Submitting disables the button and uploads
 * the photos; a non-empty string list in showStringList then posts the record, and
 * showSubmitResult broadcasts a Session event and closes the screen. Both failure callbacks
 * re-enable the button.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.common.util.ImagePicker;
import com.dalverio.android.safetypass.common.util.PermissionHelper;
import com.dalverio.android.safetypass.kw.activity.SelectSingleActivity;
import com.dalverio.android.safetypass.kw.model.ListState;
import com.dalverio.android.safetypass.kw.model.RecordInfo;
import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.kw.model.Session;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.widget.DeleteImageView;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * The presenter used here is inherited; preInitialize builds a ProblemComponent and injects this
 * activity, and the ReportView methods below are the callbacks that presenter reports into.
 */
public class ReplenishSignAddActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.replenishSign_projectName)
    TextView replenishSign_projectName;
    @BindView(R.id.replenishSign_project_ll)
    LinearLayout replenishSign_project_ll;
    @BindView(R.id.replenishSign_clockTime)
    TextView replenishSign_clockTime;
    @BindView(R.id.replenishSign_clockTime_ll)
    LinearLayout replenishSign_clockTime_ll;
    @BindView(R.id.replenishSign_add)
    Button replenishSign_add;
    @BindView(R.id.upImage_list_RecyclerView)
    RecyclerView upImage_list_RecyclerView;


    /**
     * Project list as JSON, built in handler message 2 from uploadedImages and read by the keys id
     * and projectName; it stays null until data arrives, which keeps the project row inert.
     */
    private JSONArray projectList;
    /**
     * Form state read on submit; it is created in initModel, so the handler, picker and event
     * callbacks that write into it rely on initViews having run.
     */
    ReplenishSignItem model;
    /**
     * Accumulates every list passed to showObjectList; nothing here clears it, so a second
     * delivery appends rather than replaces.
     */
    private List<Object> uploadedImages = new ArrayList<>();

    /**
     * Reached only after onViewClicked has checked project, date and photo; disabling the button
     * blocks a second upload until showLoading or onCollapse re-enables it.
     */
    private void submitSign() {
        replenishSign_add.setEnabled(false);
        presenter.uploadImages(photoAdapter.getData());
    }

    /**
     * Applies list and selection results to the views: message 2 fills projectList, 15 picks a
     * project by index, and 16 redraws the current name.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                }
                case 1: {

                }
                break;
                case 2: {
                    // An empty delivery leaves projectList null, so the project row stays
                    // unclickable. The round trip through a JSON string turns arbitrary objects
                    // into JSONObjects that can be read by key.
                    if (uploadedImages.size() > 0) {
                        String tempJson = JSON.toJSONString(uploadedImages);
                        projectList = JSONArray.parseArray(tempJson);
                        // The arrow drawable marks the project row as selectable once a list
                        // exists.
                        Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_go_in);
                        replenishSign_projectName.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    }
                }
                break;
                case 15: {
                    // msg.obj must be an Integer index; an index past the end clears the selection
                    // instead of throwing, e.g. position 3 on a list of 3 falls into the else
                    // branch.
                    int projectPosition = (Integer) msg.obj;
                    if (projectList != null && projectList.size() > projectPosition) {
                        com.alibaba.fastjson.JSONObject contract = projectList.getJSONObject(projectPosition);
                        String contractID = contract.getString("id");
                        String contractName = contract.getString("projectName");
                        model.setProjectId(contractID);
                        model.setProjectName(contractName);
                        replenishSign_projectName.setText(contractName);
                    } else {
                        model.setProjectId(null);
                        model.setProjectName(null);
                        replenishSign_projectName.setText("");
                    }
                }
                break;
                // Sent from onSelected after the model already holds the new project, so this only
                // redraws the name.
                case 16: {
                    replenishSign_projectName.setText(model.getProjectName());
                }
                break;
            }
        }
    };

    /**
     * The picker's monthOfYear is zero-based, hence the +1: monthOfYear 0 becomes month 1, and
     * LocalDate.toString gives the yyyy-MM-dd form stored in the model.
     */
    private void onDateSelected(int type, com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        LocalDate chooseDate = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        String date = chooseDate.toString();
        // Only type 1 is handled, and showDatePicker(1) is the only call; any other type discards
        // the choice.
        if (type == 1) {
            // daysBetween(chosen, today) is negative only for a future date, so today (0) and any
            // past day pass; a date one day ahead gives -1 and is refused without touching the
            // model.
            Days d = Days.daysBetween(chooseDate, new LocalDate());
            int count = d.getDays();
            if (count < 0) {
                ToastUtils.a("补签日期必须小于今天");
                return;
            }
            model.setClockTime(date);
            replenishSign_clockTime.setText(date);
        }
    }

    //参数说明：1，选择页面mode，2，传输id，3，传输value，4，传输列表
    private void openSelectProject(int mode, String modelID, String modelValue, String listValue) {
        // onSelected refreshes the shown name only for mode 102, the mode this is called with.
        Bundle bundle = new Bundle();
        bundle.putInt("selectedType", mode);
        bundle.putString("intent_id", modelID);
        bundle.putString("intent_name", modelValue);
        bundle.putString("intent_list", listValue);
        ActivityUtils.a(bundle, SelectSingleActivity.class);
    }

    /**
     * PhotoActivity gets the full path list plus the index of the tapped photo.
     */
    private void openPhotoPreview(int position, ArrayList<String> photoList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList", photoList);
        bundle.putInt("showPosition", position);
        ActivityUtils.a(bundle, PhotoActivity.class);
    }

    /**
     * Footer tile that opens the picker; it is shown only while the list has no photo, toggled by
     * removePhoto and onActivityResult.
     */
    private View addPhotoFooter;

    private void onAddPhotoClicked(View item) {
        requestPhotoPermission(photoAdapter);
    }

    /**
     * Requests storage and camera permission through RxPermissions; the callback is kept in a
     * field so the rationale dialog's retry can hand the same object back.
     */
    private void requestPhotoPermission(BaseQuickAdapter<String, BaseViewHolder> adapter) {
        permissionCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {
                pickPhotos(adapter);
            }

            @Override
            public void onShowRationale(List<String> deniedPermissions) {
                AutoSize.cancelAdapt(ReplenishSignAddActivity.this);
                new AlertDialog.Builder(ReplenishSignAddActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog, which) -> requestPermissionAgain(dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> showPermissionDeniedToast(dialog, which))
                        .show();
            }

            private void showPermissionDeniedToast(DialogInterface dialog, int which) {
                ToastUtils.b("权限未授予，不能添加图片！");
            }

            private void requestPermissionAgain(DialogInterface dialog, int which) {
                // Retry passes the same stored callback, so its outcome is handled by these same
                // methods again.
                PermissionHelper.requestStorageAndCamera(new RxPermissions(ReplenishSignAddActivity.this), permissionCallback);
            }


            @Override
            public void onPermanentlyDenied(List<String> permanentlyDeniedPermissions) {
                new AlertDialog.Builder(ReplenishSignAddActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton("确定", (dialog, which) -> openAppSettings(dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> closeDialog(dialog, which))
                        .show();
            }

            private void openAppSettings(DialogInterface dialog, int which) {
                // Opens this app's system details page, using the standard settings action with a
                // package: URI, where the user can grant permissions by hand.
                final Intent intent1 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", ReplenishSignAddActivity.this.getPackageName(), null);
                intent1.setData(uri);
                startActivity(intent1);
            }

            private void closeDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        PermissionHelper.requestStorageAndCamera(new RxPermissions(this), permissionCallback);
    }

    private PermissionHelper.PermissionCallback permissionCallback;
    /**
     * Holds the chosen photo paths; its data is what submitSign uploads and what the submit check
     * counts.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;

    /**
     * adapterPosition is read when the delete icon is tapped, so it is the row's position at that
     * moment.
     */
    private void confirmDeletePhoto(BaseQuickAdapter<String, BaseViewHolder> adapter, int adapterPosition) {
        MyDialog dialog = MyDialog.newInstance();

        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "删除图片")
                .content(R.id.tv_content_dialog_two_btn, "确定删除该图片吗？")
                .button(R.id.btn_left_dialog_two_bt, (button) -> dismissDialog(dialog, button))
                .button(R.id.btn_right_dialog_two_bt, (button) -> removePhoto(adapter, adapterPosition, dialog, button))
                .showDialog(getSupportFragmentManager(), "deletePictureDialog");
    }

    private void removePhoto(BaseQuickAdapter adapter, int adapterPosition, MyDialog dialog, View button) {
        // When the last photo is about to go, the add footer is restored first so the user can
        // pick again; under the one-photo cap this is the usual case.
        if (adapter.getData().size() == 1) {
            adapter.addFooterView(addPhotoFooter);
        }
        adapter.remove(adapterPosition);
        dialog.dismiss();
    }

    /**
     * Preview opens only when photos exist, starting at the tapped position.
     */
    private void onPhotoItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (photoAdapter.getData() != null && !photoAdapter.getData().isEmpty()) {
            openPhotoPreview(position, (ArrayList<String>) photoAdapter.getData());
        }
    }

    private static void dismissDialog(MyDialog dialog, View button) {
        dialog.dismiss();
    }

    private void pickPhotos(BaseQuickAdapter<String, BaseViewHolder> adapter) {
        // Remaining slots under a cap of one photo: 0 existing gives 1; the footer is hidden once
        // a photo exists, so the picker is normally opened with 1.
        int maxImageSelectable = 1 - adapter.getData().size();
        // Request code 161 is the one matched in onActivityResult.
        ImagePicker.openPicker(this, maxImageSelectable, 161);
    }

    /**
     * Creates the empty form model that the handler, the date picker and the event callbacks write
     * into.
     */
    private void initModel() {
        //初始化常用数据
        model = new ReplenishSignItem();
        String id = getIntent().getStringExtra("intent_id");

    }

    private void initPhotoList() {
        // Inflated without a parent so it can be attached to and detached from the adapter
        // repeatedly.
        addPhotoFooter = View.inflate(this, R.layout.view_add_photo, null);
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view3) {
            @Override
            protected void convert(BaseViewHolder viewHolder, String item) {
                convertPhoto(viewHolder, item);
            }


            protected void convertPhoto(BaseViewHolder holder, String item) {
                // Each row loads its path with Glide into the DeleteImageView's inner image and
                // wires the delete icon to the confirmation dialog.
                DeleteImageView deleteImageView = holder.getView(R.id.iv_photo_item_photo_view);
                Glide.with(ReplenishSignAddActivity.this)
                        .load(item)
                        .into(deleteImageView.getImg());
                deleteImageView.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, not at bind time, so earlier
                        // removals do not leave a stale index.
                        confirmDeletePhoto(photoAdapter, holder.getAdapterPosition());
                    }
                });
            }
        };
        addPhotoFooter.setOnClickListener(this::onAddPhotoClicked);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoItemClicked(adapter, view, position));
        // After binding to the RecyclerView, the add footer is shown because the list starts
        // empty.
        photoAdapter.bindToRecyclerView(upImage_list_RecyclerView);
        photoAdapter.setFooterViewAsFlow(true);
        photoAdapter.addFooterView(addPhotoFooter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replenish_sign_add;
    }

    public void showDatePicker(int mode) {
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(((view1, year, monthOfYear, dayOfMonth) -> onDateSelected(mode, view1, year, monthOfYear, dayOfMonth)));
        //设置模式
        datePickerDialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_1);
        //显示
        datePickerDialog.show(getFragmentManager(), "dateDialog");
    }

    /**
     * Success path: posts a Session tagged ReplenishSignFragment and marked logged in for
     * subscribers elsewhere, then closes the screen.
     */
    @Override
    public void showSubmitResult(BaseResponse response) {
        Session session = new Session();
        session.setToken("ReplenishSignFragment");
        session.setLoggedIn(true);
        EventBus.getDefault().post(session);
        ToastUtils.b("提交补签成功");
        finish();
    }

    @Override
    protected void initViews() {
        // Registration must come before any ListState post from the selection screen; it is undone
        // in onDestroy.
        EventBus.getDefault().register(this);
        //初始化常用数据
        initModel();
        //加载其他数据
        presenter.getPendingList();
        // The photo list is set up last; its footer is the only way to add a photo.
        initPhotoList();
    }

    @Override
    public void showLoading() {
        // Upload failure: submit is re-enabled so the user can try again.
        replenishSign_add.setEnabled(true);
        ToastUtils.a("上传图片失败");
    }

    @Override
    public void showStringList(List<String> list) {
        // 图片上传完成后提交补签
        if (list.size() > 0) {
            // Only the first string is sent; the project id string must parse as an int, or
            // parseInt throws NumberFormatException.
            presenter.postCheckRecord(Integer.valueOf(Integer.parseInt(model.getProjectId())), model.getClockTime(), list.get(0));
        }
    }

    @Override
    public void showObjectList(List<Object> images) {
        // Appends the new objects, then lets the handler rebuild projectList from everything
        // received so far.
        uploadedImages.addAll(images);
        handler.sendEmptyMessage(2);
    }


    @Override
    protected void preInitialize() {
        // Builds the Dagger component from the app-wide component and a ProblemModule bound to
        // this view, then injects this activity.
        ProblemComponent.builder().appComponent(MyApp.AppComponentHolder.getAppComponent()).problemModule(new ProblemModule(this)).build().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 161 && data != null) {
                // Selected paths are appended; reaching one photo hides the add footer, which
                // enforces the single-photo cap.
                List<String> mSelected = Matisse.a(data);
                photoAdapter.addData(mSelected);
                if (photoAdapter.getData().size() >= 1) {
                    photoAdapter.removeFooterView(addPhotoFooter);
                }
            }
        }
    }


    @Override
    public void onCollapse() {
        // Submit failure: re-enables the button; a retry goes through submitSign again, so the
        // photo is uploaded again.
        replenishSign_add.setEnabled(true);
        ToastUtils.a("提交补签失败");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, pairing with the registration in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelected(ListState model) {
        // A null event or record is ignored. The record's title is stored as the project id and
        // its url as the project name.
        if (model == null || model.getRecord() == null) return;
        int mode = model.getPage();
        int position = model.getSize();
        RecordInfo result = model.getRecord();
        String projectID = result.getTitle();
        String projectName = result.getUrl();
        this.model.setProjectId(projectID);
        this.model.setProjectName(projectName);

        // Only mode 102, the mode openSelectProject is called with, redraws the name; other modes
        // still change the model.
        if (mode == 102) {
            handler.sendEmptyMessage(16);
        }
    }

    @OnClick({R.id.title_back, R.id.replenishSign_project_ll, R.id.replenishSign_clockTime_ll, R.id.replenishSign_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.replenishSign_clockTime_ll:
                showDatePicker(1);
                break;
            case R.id.replenishSign_project_ll:
                // The selection screen opens only when there is more than one project; with null,
                // zero or one entries the tap does nothing.
                if (projectList != null) {
                    if (projectList.size() > 1) {
                        openSelectProject(102, model.getProjectId(), model.getProjectName(), projectList.toString());
                    }
                }
                break;
            case R.id.replenishSign_add:
                String tipMessage = null;
                // Checks run in the order project, date, photo, so only the first missing item is
                // reported.
                if (TextUtils.isEmpty(model.getProjectId())) {
                    tipMessage = "请先选择项目";
                } else if (TextUtils.isEmpty(model.getClockTime())) {
                    tipMessage = "请先选择日期";
                } else if (photoAdapter.getData().size() == 0) {
                    tipMessage = "请先选择图片";
                }
                if (tipMessage != null) {
                    ToastUtils.a(tipMessage);
                } else {
                    submitSign();
                }
                break;
        }
    }
}
