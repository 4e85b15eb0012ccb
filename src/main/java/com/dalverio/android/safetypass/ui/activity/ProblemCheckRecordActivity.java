/*
 * Shows one checked problem record, asking the presenter for it with the "problemId" intent extra.
 * It fills the header fields, a level tag and up to three site photos, and lists the record's
 * items in a RecyclerView. Tapping any photo, in the header or in a list row, opens PhotoActivity
 * with that photo's whole url list and its index. The adapter has to exist before the record
 * arrives, because showProblemCheckRecord adds the items to it.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseProblemCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemRecordItem;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;

import java.util.ArrayList;
import java.util.Locale;

public class ProblemCheckRecordActivity extends BasePresenterActivity<ProblemPresenter>
    implements ReportContract.ReportView {

  @BindView(R.id.tv_title_def_title_bar) TextView tvTitle;
  @BindView(R.id.tv_project_name_activity_problem_record) TextView tvProjectName;
  @BindView(R.id.tv_project_address_activity_problem_record) TextView tvProjectAddress;
  @BindView(R.id.tv_check_time_activity_problem_record) TextView tvCheckTime;
  @BindView(R.id.tv_problem_name_activity_problem_record) TextView tvProblemName;
  @BindView(R.id.img_problem_level_activity_problem_record) ImageView ivLevel;
  @BindView(R.id.tv_problem_item_activity_problem_record) TextView tvProblemItem;
  @BindView(R.id.tv_problem_des_activity_problem_record) TextView tvProblemDes;
  @BindView(R.id.iv_site_photo_01_activity_problem_record) ImageView ivSitePhoto01;
  @BindView(R.id.iv_site_photo_02_activity_problem_record) ImageView ivSitePhoto02;
  @BindView(R.id.iv_site_photo_03_activity_problem_record) ImageView ivSitePhoto03;
  @BindView(R.id.recycler_view_activity_problem_record) RecyclerView mRecyclerView;
  private BaseQuickAdapter<ProblemRecordItem, BaseViewHolder> recordAdapter;
  /**
   * Replaced by the record's own list on load; header taps read from here, so taps before the load
   * find it empty and do nothing.
   */
  private ArrayList<String> pictureUrls = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_problem_checked_record;
  }

  @Override
  public void showProblemCheckRecord(BaseProblemCheckRecord record) {
    tvProjectName.setText(record.getProjectName());
    tvProjectAddress.setText(record.getProjectAddress());
    tvCheckTime.setText(
        String.format(Locale.getDefault(), "检查时间：%s", record.getCheckTime()));
    tvProblemName.setText(record.getProblemTypeName());
    tvProblemItem.setText(record.getProblemItemName());
    tvProblemDes.setText(record.getProblemDescription());

    // Levels 1 to 3 each pick a tag image; any other value leaves the view's current image in
    // place.
    switch (record.getProblemLevel()) {
      case 1:
        ivLevel.setImageResource(R.drawable.img_ordinary_problem_tag);
        break;
      case 2:
        ivLevel.setImageResource(R.drawable.img_important_problem_tag);
        break;
      case 3:
        ivLevel.setImageResource(R.drawable.img_urgent_problem_tag);
        break;
    }
    pictureUrls = record.getPictures();
    // Only the first three urls have an ImageView; later urls are skipped but stay in pictureUrls,
    // so the viewer still gets them. For example, with five urls, slots 0 to 2 are loaded, and
    // tapping the third photo opens the viewer at index 2 of all five.
    for (int i = 0; i < pictureUrls.size(); i++) {
      String url = pictureUrls.get(i);
      ImageView iv;
      switch (i) {
        case 0:
          iv = ivSitePhoto01;
          break;
        case 1:
          iv = ivSitePhoto02;
          break;
        case 2:
          iv = ivSitePhoto03;
          break;
        default:
          continue;
      }

      loadPhoto(url, iv);
    }
    // Appends the item list to the adapter created in initViews.
    recordAdapter.addData(record.getRecordItemList());
  }

  @Override
  protected void initViews() {
    tvTitle.setText("问题记录");
    // Without the extra the method stops before building the adapter, so no record is requested.
    int checkId = getIntent().getIntExtra("problemId", -1);
    if (checkId == -1) { return; }
    // The adapter is built before the request so that it is ready when showProblemCheckRecord adds
    // to it.
    initRecordAdapter();
    presenter.getCheckRecord(checkId);
  }

  @Override
  protected void preInitialize() {
    ProblemComponent.builder()
        .appComponent(MyApp.instance.getAppComponent())
        .problemModule(new ProblemModule(this))
        .build()
        .inject(this);
  }

  @OnClick({
      R.id.tv_go_back_def_title_bar, R.id.iv_site_photo_01_activity_problem_record,
      R.id.iv_site_photo_02_activity_problem_record, R.id.iv_site_photo_03_activity_problem_record
  })
  public void onViewClicked(View view) {
    // The three photo views map to indexes 0 to 2; the back view finishes the activity without
    // opening anything.
    int photoPosition = 0;
    switch (view.getId()) {
      case R.id.tv_go_back_def_title_bar:
        finish();
        return;
      case R.id.iv_site_photo_01_activity_problem_record:
        photoPosition = 0;
        break;
      case R.id.iv_site_photo_02_activity_problem_record:
        photoPosition = 1;
        break;
      case R.id.iv_site_photo_03_activity_problem_record:
        photoPosition = 2;
        break;
      default:
        return;
    }
    showPhotoAt(photoPosition);
  }

  private void showPhotoAt(int cursor) {
    // Both checks skip a tap on a slot with no url. For example, with two urls the size minus 1 is
    // 1, which is below cursor 2, so tapping the third photo does nothing.
    if (pictureUrls.isEmpty()) { return; }
    if (pictureUrls.size() - 1 < cursor) { return; }
    openPhotoActivity(cursor, pictureUrls);
  }

  /**
   * PhotoActivity receives the full list under "photoList" and the starting index under
   * "showPosition".
   */
  private void openPhotoActivity(int showCursor, ArrayList<String> urls) {
    // 打开图片查看器
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("photoList", urls);
    bundle.putInt("showPosition", showCursor);
    ActivityUtils.startActivity(bundle, PhotoActivity.class);
  }

  /**
   * Maps the tapped child view to a photo index, then applies the same bounds checks as
   * showPhotoAt to that row's own pictures. An id that matches no case keeps index 0, though
   * convertRecord registers only these three ids.
   */
  private void onRecordChildClick(BaseQuickAdapter adapter, View view, int position) {
    int itemPosition = 0;
    switch (view.getId()) {
      case R.id.iv_site_photo_01_item_problem_record:
        itemPosition = 0;
        break;
      case R.id.iv_site_photo_02_item_problem_record:
        itemPosition = 1;
        break;
      case R.id.iv_site_photo_03_item_problem_record:
        itemPosition = 2;
        break;
    }
    ProblemRecordItem item = recordAdapter.getData().get(position);
    ArrayList<String> pictures = item.getPictures();
    if (pictures.isEmpty()) { return; }
    if (pictures.size() - 1 < itemPosition) { return; }
    openPhotoActivity(itemPosition, pictures);
  }

  private void convertRecord(BaseViewHolder helper, ProblemRecordItem item) {
    // Registering the three photo ids sends their taps to the adapter's child-click listener,
    // which is onRecordChildClick.
    helper.addOnClickListener(
        R.id.iv_site_photo_01_item_problem_record, R.id.iv_site_photo_02_item_problem_record,
        R.id.iv_site_photo_03_item_problem_record);
    helper
        .setText(R.id.tv_record_titile_item_problem_record, item.getTitle())
        .setText(R.id.tv_check_time_item_problem_record, item.getRecordTime())
        .setText(R.id.tv_content_item_problem_record, item.getContent());
    ImageView ivFlag = helper.getView(R.id.iv_flag_item_problem_record);
    // Record types 7 and 11 show a red dot and type 10 a green one, and any other type hides the
    // flag, so a recycled row never keeps an earlier row's dot.
    switch (item.getRecordType()) {
      case 7:
        ivFlag.setImageResource(R.drawable.shape_circle_red_6dp);
        ivFlag.setVisibility(View.VISIBLE);
        break;
      case 10:
        ivFlag.setImageResource(R.drawable.shape_circle_green);
        ivFlag.setVisibility(View.VISIBLE);
        break;
      case 11:
        ivFlag.setVisibility(View.VISIBLE);
        ivFlag.setImageResource(R.drawable.shape_circle_red_6dp);
        break;
      default:
        ivFlag.setVisibility(View.GONE);
        break;
    }
    ArrayList<String> pictures = item.getPictures();
    // All three slots are bound on each pass, so a recycled row loses any photo its new item
    // lacks.
    for (int i = 0; i < 3; i++) {
      // A null url makes Glide drop the slot's old request and empty the view.
      String url = i < pictures.size() ? pictures.get(i) : null;
      int photoId;
      switch (i) {
        case 0:
          photoId = R.id.iv_site_photo_01_item_problem_record;
          break;
        case 1:
          photoId = R.id.iv_site_photo_02_item_problem_record;
          break;
        case 2:
          photoId = R.id.iv_site_photo_03_item_problem_record;
          break;
        default:
          continue;
      }
      ImageView ivPhoto = helper.getView(photoId);
      loadPhoto(url, ivPhoto);
    }
    View viewTrack = helper.getView(R.id.view_track_item_problem_record);
    // The track line shows under every row except the last; with four items, rows 0 to 2 show it
    // and row 3 hides it. Both branches set visibility because rows are recycled.
    if (helper.getLayoutPosition() != recordAdapter.getData().size() - 1) {
      viewTrack.setVisibility(View.VISIBLE);
    }else {
      viewTrack.setVisibility(View.GONE);
    }
  }

  private void loadPhoto(String url, ImageView iv) {
    // Glide.with(this) ties the request to this activity's lifecycle.
    Glide.with(this).load(url).into(iv);
  }

  private void initRecordAdapter() {

    recordAdapter = new BaseQuickAdapter<ProblemRecordItem, BaseViewHolder>(
        R.layout.item_problem_record) {
      protected void bindRecord(BaseViewHolder helper, ProblemRecordItem item) {
        convertRecord(helper, item);
      }

      @Override protected void convert(BaseViewHolder helper, ProblemRecordItem item) {
        bindRecord(helper, item);
      }
    };
    recordAdapter.setOnItemChildClickListener(
        (adapter, view, position) -> onRecordChildClick(adapter, view, position));
    // closeLoadAnimation turns off the adapter's item load animation, and binding then attaches
    // the adapter to mRecyclerView.
    recordAdapter.closeLoadAnimation();
    recordAdapter.bindToRecyclerView(mRecyclerView);
  }
}
