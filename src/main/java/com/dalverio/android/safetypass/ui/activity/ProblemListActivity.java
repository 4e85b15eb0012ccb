/*
 * Lists problem records for the id passed in the intent, titled with the passed project name, and
 * opens the check record screen for a tapped row. initViews requests the data from the presenter
 * and builds an inline adapter. showProblemList then hands the rows to both the adapter and the
 * entities field. Each row shows type, item, description, period, a status label, up to three
 * photos and a level tag. The back view finishes the activity.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.NewsComponentImpl;
import com.dalverio.android.safetypass.di.module.NewsModule;
import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;
import com.dalverio.android.safetypass.mvp.model.entity.NewsListEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemListEntity;
import com.dalverio.android.safetypass.mvp.presenter.NewsPresenter;

import java.util.List;

public class ProblemListActivity extends BasePresenterActivity<NewsPresenter> implements ProblemNewsContract.ProblemNewsView {


    @BindView(R.id.recycler_view_activity_problem_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_go_back_def_title_bar)
    TextView tvGoBackDefTitleBar;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    private BaseQuickAdapter<ProblemListEntity, BaseViewHolder> adapter;
    /**
     * -1 when the intent carries no "problemId".
     */
    private int problemId;
    private Context context;
    /**
     * The same list the adapter shows, so a click position indexes it directly; null until the
     * first result.
     */
    private List<ProblemListEntity> entities;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_problemlist;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.a(msg);
    }

    @Override
    public void showNewsList(List<NewsListEntity> newsListEntities) {
    }

    /**
     * The adapter and entities get the same list, which keeps click lookups in step with the rows.
     */
    @Override
    public void showProblemList(List<ProblemListEntity> problemListEntities) {
        adapter.setNewData(problemListEntities);
        entities =problemListEntities;
    }

    @Override
    protected void initViews() {
        context = this;
        problemId = getIntent().getIntExtra("problemId", -1);
        String SpecialName = getIntent().getStringExtra("projectName");
        tvTitle.setText(SpecialName);
        // Rows for problemId come back through showProblemList.
        presenter.loadProblems(problemId);

        adapter = new BaseQuickAdapter<ProblemListEntity, BaseViewHolder>(R.layout.layout_problem_special_project) {

            @Override
            protected void convert(BaseViewHolder helper, ProblemListEntity item) {
                bindEntity(helper, item);
            }

            protected void bindEntity(final BaseViewHolder holder, final ProblemListEntity entity) {
                holder.setText(R.id.tv_problem_name_activity_problem_record, entity.getProblemItemTypeName());
                holder.setText(R.id.tv_problem_item_activity_problem_record, entity.getProblemItemName());
                holder.setText(R.id.tv_problem_des_activity_problem_record, entity.getProblemDescription());
                holder.setText(R.id.tv_problem_time , entity.getRectificationPeriod());

                TextView textView = holder.getView(R.id.check_status);
                // Status codes 0 through 6 each pick a fixed label. Any other code sets no text,
                // so the view keeps whatever it showed before.
                if (entity.getStatus() == 0){
                    textView.setText("待会签");
                }else if (entity.getStatus() == 1){
                    textView.setText("待确认");
                }else if (entity.getStatus() == 2){
                    textView.setText("已拒绝");
                }else if (entity.getStatus() == 3){
                    textView.setText("待整改");
                }else if (entity.getStatus() == 4){
                    textView.setText("待复检");
                }else if (entity.getStatus() == 5){
                    textView.setText("已通过");
                }else if (entity.getStatus() == 6){
                    textView.setText("退回重报");
                }
                // The same color is applied whatever the status.
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_ff3b42));
                ImageView imgProblemLevel = holder.getView(R.id.img_problem_level_activity_problem_record);
                List<String> picturePath = entity.getPicture();
                // Each pass fills one of three fixed image views, and a slot past the end of the
                // picture list is loaded with null. For example, two paths fill slots one and two,
                // and slot three gets null.
                for (int i = 0; i < 3; i++) {
                    if (i == 0) {
                        ImageView imgPhoto01 = holder.getView(R.id.iv_site_photo_01_activity_problem_record);
                        String path = i < picturePath.size() ? picturePath.get(i) : null;
                        Glide.with(mContext)
                                .load(path)
                                .into(imgPhoto01);
                    }
                    if (i == 1) {
                        ImageView imgPhoto02 = holder.getView(R.id.iv_site_photo_02_activity_problem_record);
                        String path = i < picturePath.size() ? picturePath.get(i) : null;
                        Glide.with(mContext)
                                .load(path)
                                .into(imgPhoto02);
                    }
                    if (i == 2) {
                        ImageView imgPhoto03 = holder.getView(R.id.iv_site_photo_03_activity_problem_record);
                        String path = i < picturePath.size() ? picturePath.get(i) : null;
                        Glide.with(mContext)
                                .load(path)
                                .into(imgPhoto03);
                    }
                }
                // The problem type is a numeric string: 1, 2 and 3 choose a tag image, other
                // numbers leave the image unchanged, and non-numeric text makes parseInt throw
                // NumberFormatException.
                switch (Integer.parseInt(entity.getProblemType())) {
                    case 1:
                        imgProblemLevel.setImageResource(R.drawable.img_ordinary_problem_tag);
                        break;
                    case 2:
                        imgProblemLevel.setImageResource(R.drawable.img_important_problem_tag);
                        break;
                    case 3:
                        imgProblemLevel.setImageResource(R.drawable.img_urgent_problem_tag);
                        break;
                }
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // Opens ProblemCheckRecordActivity with the tapped row's id under "problemId". The
        // position is valid for entities because it holds the adapter's list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProblemListEntity problemListEntity = entities.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("problemId", problemListEntity.getId());
                Intent intent = new Intent(ProblemListActivity.this , ProblemCheckRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void preInitialize() {
        // Builds the news component on the app component and a module holding this view, then
        // injects this activity.
        NewsComponentImpl.builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .newsModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds annotated fields and the back click to this activity after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked() {
        finish();
    }
}
