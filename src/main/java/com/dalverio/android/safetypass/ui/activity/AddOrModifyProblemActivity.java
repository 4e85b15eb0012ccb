/*
 * Screen for entering one problem, either new or prefilled from a ProblemRequestEntity in the
 * intent when isModifyProblem is true. A ProblemItemsChild posted on EventBus sets the problem
 * item. The user also writes a description, picks a level from the radio group, chooses a
 * rectification date no earlier than today, and attaches up to three photos after a storage and
 * camera permission check. On save, submit validates the form and hands only photos not already on
 * the server to the presenter's uploadImages; the list later given to showStringList goes to
 * saveProblem, which merges it with server photos in modify mode, posts the entity on EventBus and
 * closes the screen. The activity registers with EventBus in initViews and unregisters in
 * onDestroy.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zhihu.matisse.Matisse;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.ImagePicker;
import com.dalverio.android.safetypass.common.util.PermissionHelper;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemRequestEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.widget.DeleteImageView;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class AddOrModifyProblemActivity extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_problem_items_activity_add_problem)
    TextView tvProblemItems;
    @BindView(R.id.et_problem_des_activity_add_problem)
    TextInputEditText etProblemDes;
    @BindView(R.id.rg_problem_category_activity_add_problem)
    RadioGroup rgProblemCategory;
    @BindView(R.id.tv_rectify_period_activity_add_problem)
    TextView tvRectifyPeriod;
    @BindView(R.id.recycler_view_activity_add_problem)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_save_activity_add_problem)
    Button btnSave;
    @BindView(R.id.rb_important_activity_add_problem)
    RadioButton rbImportant;
    @BindView(R.id.rb_ordinary_activity_add_problem)
    RadioButton rbOrdinary;
    @BindView(R.id.rb_urgent_activity_add_problem)
    RadioButton rbUrgent;


    /**
     * Chosen problem item. It stays null until the user picks one or modify mode prefills it, and
     * submit refuses to save while it is null.
     */
    private ProblemItemsChild selectedProblemItem;
    /**
     * Holds every photo shown. It mixes local paths from the picker with network URLs of photos
     * already on the server, and its size drives the three-photo limit.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;
    /**
     * Add-photo tile, attached as the adapter footer only while fewer than three photos are
     * present.
     */
    private View footerView;
    /**
     * Kept as a field so that requestPermissionAgain can reuse the same callback. It is cleared in
     * onDestroy.
     */
    private PermissionHelper.PermissionCallback permissionCallback;
    // 问题等级,默认为一般,填写1.2.3,依次代表一般,重要,紧急
    private int problemLevel = 1;
    // 整改日期
    private LocalDate rectifyDate;
    //是否为修改问题模式
    private boolean isModifyMode;
    //修改问题数据的成员变量
    private ProblemRequestEntity modifyEntity;
    //重新编辑时存在的位于服务器图片
    private List<String> originalPictures = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_problem;
    }

    /**
     * Prefill must finish before initPhotoAdapter, which reads modifyEntity to decide on the
     * footer and to load existing photos. The category listener is attached after the radio
     * buttons are set, so prefilling does not pass through onPriorityChanged.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.add_problem);
        isModifyMode = getIntent().getBooleanExtra("isModifyProblem", false);

        if (isModifyMode) {
            modifyEntity = (ProblemRequestEntity) getIntent().getSerializableExtra("modifyProblemEntity");
            // Prefill happens only when the entity extra is present; otherwise the fields start
            // empty.
            if (modifyEntity != null) {
                tvProblemItems.setText(modifyEntity.getProblemItemName());
                selectedProblemItem = new ProblemItemsChild();
                selectedProblemItem.setChecked(true);
                selectedProblemItem.setId(modifyEntity.getProblemItemId());
                selectedProblemItem.setName(modifyEntity.getProblemItemName());

                etProblemDes.setText(modifyEntity.getProblemDescription());
                // Puts the cursor at the end of the prefilled description.
                etProblemDes.setSelection(modifyEntity.getProblemDescription().length());
                // Joda parses the stored period in ISO yyyy-MM-dd form, the same form saveProblem
                // writes through LocalDate.toString.
                rectifyDate = LocalDate.parse(modifyEntity.getRectificationPeriod());
                tvRectifyPeriod.setText(modifyEntity.getRectificationPeriod());

                problemLevel = modifyEntity.getProblemLevel();
                // Levels 1, 2 and 3 check ordinary, important and urgent. Any other value leaves
                // the radio buttons as the layout set them, and problemLevel keeps that value.
                switch (problemLevel) {
                    case 3:
                        rbUrgent.setChecked(true);
                        break;
                    case 2:
                        rbImportant.setChecked(true);
                        break;
                    case 1:
                        rbOrdinary.setChecked(true);
                        break;
                }
            }
        }

        bindCategoryListener();
        initPhotoAdapter();
    }

    @Override
    protected void preInitialize() {
        // Builds a ProblemComponent from the application's component and a ProblemModule bound to
        // this view, then injects this activity.
        ProblemComponent.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        btnSave.setEnabled(true);
    }

    @Override
    public void showStringList(List<String> pictures) {
        saveProblem(pictures, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 161 is the request code that openPhotoPicker passes to ImagePicker, so only that
        // picker's result is handled here.
        if (resultCode == RESULT_OK && requestCode == 161) {
            if (data != null) {
                final List<String> pathList = Matisse.a(data);
                // Adding may bring the count to three, and then the footer is removed so no more
                // photos can be added. For example, 1 photo present plus 2 added gives 3 and drops
                // the tile.
                photoAdapter.addData(pathList);
                if (photoAdapter.getData().size() >= 3) {
                    photoAdapter.removeFooterView(footerView);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        permissionCallback = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //先上传新图片,成功后返回问题数据
    private void submit() {
        // Checks run in the order item, photos, date, and only the first missing one is reported.
        // When all pass, the method returns before the message line is reached.
        String message = "";
        if (selectedProblemItem == null) {
            message = "请选择问题项";
        } else if (photoAdapter.getData().size() == 0) {
            message = "请选择现场图片";
        } else if (rectifyDate == null) {
            message = "请选择整改日期";
        } else {
            // Disabled to block repeat taps while saving; saveProblem enables it again.
            btnSave.setEnabled(false);
            // Copies the adapter's data so that removing server photos below does not change what
            // the list shows.
            List<String> pictures = new ArrayList<>(photoAdapter.getData());

            // 已在服务器上的图片无需再次上传
            if (isModifyMode && !originalPictures.isEmpty()) {
                // Example: originals [u1, u2] and adapter [u1, u2, p] leave [p] for uploadImages.
                // An adapter holding only [u1, u2] leaves the list empty, and the originals are
                // saved directly.
                for (String picture : originalPictures) {
                    pictures.remove(picture);
                }
            }

            if (pictures.isEmpty()) {
                saveProblem(originalPictures, false);
            } else {
                presenter.uploadImages(pictures);
            }
            return;
        }
        ToastUtils.b(message);
    }

    /**
     * 申请选择图片所需的权限
     */
    private void requestStoragePermission() {
        // Handles three outcomes of requestStorageAndCamera. Granted opens the picker. A plain
        // denial shows a non-cancelable dialog that either retries or gives up. A permanent denial
        // offers to open this app's settings page.
        permissionCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllGranted() {
                openPhotoPicker();
            }

            @Override
            public void onShowRationale(List<String> permissions) {
                // Cancels AutoSize screen adaptation for this activity before the rationale dialog
                // is built.
                AutoSize.cancelAdapt(AddOrModifyProblemActivity.this);
                new AlertDialog.Builder(AddOrModifyProblemActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog, which) ->
                                requestPermissionAgain(dialog, which))
                        .setNegativeButton("取消", (dialog, which) ->
                                showPermissionDeniedToast(dialog, which))
                        .show();
            }

            @Override
            public void onPermanentlyDenied(List<String> permissions) {
                new AlertDialog.Builder(AddOrModifyProblemActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> openAppSettings(dialog, which))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                        .show();
            }
        };
        PermissionHelper.requestStorageAndCamera(new RxPermissions(this), permissionCallback);
    }

    private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        // Opens this app's details page in system settings through a package URI built from
        // getPackageName(), where the permission can be granted by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void showPermissionDeniedToast(DialogInterface dialog, int which) {
        ToastUtils.b("权限未授予，不能添加图片！");
    }

    private void requestPermissionAgain(DialogInterface dialog, int which) {
        // Reuses the stored callback so that a second denial reaches these same handlers again.
        PermissionHelper.requestStorageAndCamera(new RxPermissions(this), permissionCallback);
    }

    private void openPhotoPicker() {
        // Limits the picker to the free slots; for example, 1 photo present allows 2 more. Code
        // 161 ties the result to onActivityResult.
        int maxSize = 3 - photoAdapter.getData().size();
        ImagePicker.openPicker(this, maxSize, 161);
    }


    /**
     * Asks before removing the photo at the given adapter position. The left button only closes
     * the dialog; the right one deletes the photo and then closes it.
     */
    private void confirmDeletePhoto(int position) {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "删除照片")
                .content(R.id.tv_content_dialog_two_btn, "确定删除该照片吗？")
                .button(R.id.btn_left_dialog_two_bt, view -> {
                    dialog.dismiss();
                })
                .button(R.id.btn_right_dialog_two_bt, view -> {
                    deletePhotoAt(position, dialog, view);
                }).showDialog(getSupportFragmentManager(), "deletePhotoDialog");
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_problem_items_activity_add_problem,
            R.id.btn_save_activity_add_problem, R.id.tv_rectify_period_activity_add_problem})
    public void onViewClicked(View view) {
        // The four bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.btn_save_activity_add_problem:
                submit();
                break;
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.tv_problem_items_activity_add_problem:
                Bundle bundle = new Bundle();
                // The current item is passed under the key entity only when one is chosen. This
                // activity takes a new choice only through onProblemItemSelected.
                if (selectedProblemItem != null) {
                    bundle.putSerializable("entity", selectedProblemItem);
                }
                ActivityUtils.startActivity(bundle, ProblemItemsActivity.class);
                break;
            case R.id.tv_rectify_period_activity_add_problem:
                openDatePicker();
                break;
        }
    }


    private void deletePhotoAt(int position, MyDialog dialog, View view) {
        // Network URLs are photos already on the server, so they are also dropped from
        // originalPictures and are not submitted again. Local paths only leave the adapter.
        String picture = photoAdapter.getItem(position);
        if (URLUtil.isNetworkUrl(picture)) {
            originalPictures.remove(picture);
        }
        photoAdapter.remove(position);
        int count = photoAdapter.getData().size();
        // A count of 2 after a removal means the list held three and had no footer, so the add
        // tile is restored. At lower counts the tile is still attached.
        if (count == 2) {
            photoAdapter.addFooterView(footerView);
        }
        dialog.dismiss();
    }

    private void onAddPhotoClicked(View view) {
        requestStoragePermission();
    }

    /**
     * Keeps problemLevel in step with the checked radio button using the 1, 2, 3 coding. An
     * unknown id leaves the level unchanged.
     */
    private void onPriorityChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ordinary_activity_add_problem:
                problemLevel = 1;
                break;
            case R.id.rb_important_activity_add_problem:
                problemLevel = 2;
                break;
            case R.id.rb_urgent_activity_add_problem:
                problemLevel = 3;
                break;
            default:
                break;
        }
    }

    private boolean onPhotoLongClick(BaseQuickAdapter adapter, View view, int position) {
        confirmDeletePhoto(position);
        // Returning true consumes the long press.
        return true;
    }

    private void onRectifyDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month counts from 0 and Joda's from 1, so month 0 becomes January. A date
        // before today is refused and the previous rectifyDate kept. Today itself is accepted,
        // because isBefore is false for equal dates.
        LocalDate chooseDate = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        if (chooseDate.isBefore(LocalDate.now())) {
            ToastUtils.b("您选择的整改期限已经是过去式了~");
        } else {
            rectifyDate = chooseDate;
            tvRectifyPeriod.setText(rectifyDate.toString());
        }
    }

    public void openDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) ->
                onRectifyDateSet(view, year, monthOfYear, dayOfMonth)
        );
        //使用低版本的日期选择器样式
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        // Shown with the framework fragment manager, not the support one that the delete dialog
        // uses.
        dpd.show(getFragmentManager(), "periodDateDialog");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProblemItemSelected(ProblemItemsChild itemsChild) {
        // Runs on the main thread for each posted ProblemItemsChild while the activity is
        // registered. A null item leaves the current choice in place.
        if (itemsChild == null) {
            return;
        }
        tvProblemItems.setText(itemsChild.getName());
        this.selectedProblemItem = itemsChild;
    }

    /**
     * Both callers come after submit's checks, so selectedProblemItem and rectifyDate are non-null
     * here. The entity is handed over on the default EventBus rather than as an activity result,
     * and then the screen finishes.
     */
    private void saveProblem(List<String> pictures, boolean merge) {
        btnSave.setEnabled(true);
        ProblemRequestEntity entity = new ProblemRequestEntity();
        entity.setProblemItemId(selectedProblemItem.getId());
        entity.setProblemItemName(selectedProblemItem.getName());
        entity.setProblemDescription(etProblemDes.getText().toString());
        entity.setProblemLevel(problemLevel);
        entity.setRectificationPeriod(rectifyDate.toString());

        //最终提交的问题图片
        List<String> pictureList;
        // merge true means the pictures are new uploads. In modify mode with server photos they
        // are appended to originalPictures, e.g. [u1] plus [n1] gives [u1, n1]. merge false
        // submits originalPictures alone, which after deletions holds only the server photos that
        // were kept.
        if (merge) {
            //修改模式时图片合并
            if (isModifyMode && !originalPictures.isEmpty()) {
                originalPictures.addAll(pictures);
                pictureList = originalPictures;
            } else {
                pictureList = pictures;
            }
        } else {
            pictureList = originalPictures;
        }
        entity.setPicture(pictureList);

        EventBus.getDefault().post(entity);
        finish();
    }

    private void initPhotoAdapter() {
        // The footer inflated here is the add-photo tile; tapping it starts the permission flow.
        footerView = View.inflate(this, R.layout.view_add_photo, null);
        footerView.setOnClickListener(v -> onAddPhotoClicked(v));
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view3) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindPhoto(helper, item);
            }

            protected void bindPhoto(BaseViewHolder helper, String item) {
                DeleteImageView deleteImageView = helper.getView(R.id.iv_photo_item_photo_view);
                deleteImageView.setDeleteVisible();
                Glide.with(AddOrModifyProblemActivity.this)
                        .load(item)
                        .into(deleteImageView.getImg());
                deleteImageView.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than at bind time, so it stays
                        // correct after earlier items are removed.
                        confirmDeletePhoto(helper.getAdapterPosition());
                    }
                });
            }
        };
        photoAdapter.setOnItemLongClickListener((adapter, view, position) -> onPhotoLongClick(adapter, view, position));
        photoAdapter.bindToRecyclerView(mRecyclerView);
        // Treats the footer as a normal item in the list flow instead of a separate row.
        photoAdapter.setFooterViewAsFlow(true);
        if (isModifyMode) {
            //在修改模式时,图片不足3张才显示footerView(添加图片控件)
            if (modifyEntity != null && modifyEntity.getPicture().size() < 3) {
                photoAdapter.addFooterView(footerView);
            }
        } else {
            photoAdapter.addFooterView(footerView);
        }
        // Recording these photos in originalPictures lets submit skip uploading them and lets
        // deletePhotoAt track their removal.
        if (modifyEntity != null && !modifyEntity.getPicture().isEmpty()) {
            //已有的图片直接显示,并记录为原有图片
            List<String> pictureList = modifyEntity.getPicture();
            photoAdapter.addData(pictureList);
            originalPictures.addAll(pictureList);
        }

    }

    private void bindCategoryListener() {
        rgProblemCategory.setOnCheckedChangeListener((group, checkedId) -> onPriorityChanged(group, checkedId));
    }
}
