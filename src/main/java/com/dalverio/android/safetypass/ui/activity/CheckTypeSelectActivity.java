/*
 * Lets the user pick one check type from a list and sends it back over EventBus. initViews sets up
 * a single-choice list and calls the presenter's bindContext. showCommonList takes the type list,
 * pre-checks the entry whose id matches the checkTypeId extra, and appends the entities to both
 * the adapter and types, so one set of objects backs both. Taps move the single check mark through
 * selectedIndex and refresh the two rows involved; confirm tags the chosen CommonEntity, posts it
 * and closes the screen.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.PlanComponentImpl;
import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 检查类型选择界面
 */

public class CheckTypeSelectActivity extends BasePresenterActivity<CheckPlanPresenter> 
    implements PlanContract.PlanView {

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.et_search_project_select_activity)
    TextInputEditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Each row shows an entity's name and a check box that reflects its checked flag, reset on
     * every bind.
     */
    private BaseQuickAdapter<CommonEntity, BaseViewHolder> adapter;
    /**
     * Same objects and order as the adapter data, so adapter positions index this list.
     */
    private List<CommonEntity> types = new ArrayList<>();
    /**
     * Position of the checked row, or -1 while none is checked.
     */
    private int selectedIndex = -1;
    /**
     * Id to pre-select, taken from the intent; -1 if the caller passed none.
     */
    private int checkTypeId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_select;
    }

    @Override
    protected void preInitialize() {
        // Injection comes first because initViews uses the injected presenter.
        PlanComponentImpl
                .builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .planModule(new PlanModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择检查类型");
        // The reused select layout's search field is not used here.
        etSearch.setVisibility(View.GONE);
        checkTypeId = getIntent().getIntExtra("checkTypeId", -1);

        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(this, 
                R.drawable.shape_divider_gray), DividerItemDecoration.VERTICAL_LIST);
        recyclerView.addItemDecoration(decoration);
        adapter = new BaseQuickAdapter<CommonEntity, BaseViewHolder>(R.layout.item_check_type) {
            @Override
            protected void convert(BaseViewHolder helper, CommonEntity item) {
                bindItem(helper, item);
            }

            private void bindItem(BaseViewHolder helper, CommonEntity item) {
                helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                CheckBox checkBox = helper.getView(R.id.checkbox_item_check_type);
                checkBox.setChecked(item.isChecked());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemSelected(quickAdapter, view, position));
        adapter.bindToRecyclerView(recyclerView);

        presenter.bindContext();
    }

    @Override
    public void showCommonList(List<CommonEntity> response) {
        // Only the first entity with a matching id is checked and recorded; without a match,
        // nothing starts selected.
        if (checkTypeId != -1) {
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getId() == checkTypeId) {
                    response.get(i).setChecked(true);
                    selectedIndex = i;
                    break;
                }
            }
        }

        adapter.addData(response);
        types.addAll(response);
    }

    /**
     * Tapping the selected row again is ignored. Otherwise, with row 0 selected and row 3 tapped,
     * entity 3's flag is flipped, entity 0's is cleared, both rows are refreshed, and
     * selectedIndex becomes 3.
     */
    private void onItemSelected(BaseQuickAdapter quickAdapter, View view, int position) {
        if (position != selectedIndex) {
            CommonEntity item = types.get(position);
            item.setChecked(!item.isChecked());
            if (selectedIndex != -1) {
                types.get(selectedIndex).setChecked(false);
                adapter.refreshNotifyItemChanged(selectedIndex);
            }
            adapter.refreshNotifyItemChanged(position);
            selectedIndex = position;
        }
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.btn_confirm_activity_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.btn_confirm_activity_select:
                confirmSelection();
                break;
        }
    }

    private void confirmSelection() {
        // With nothing selected, ToastUtils.b is called with a "no check item selected" message
        // and nothing is posted.
        if (selectedIndex == -1) {
            ToastUtils.b("未选择检查项");
            return;
        }

        CommonEntity type = types.get(selectedIndex);
        // The tag is written on the shared entity before posting, so subscribers receive it
        // already tagged.
        type.setTag("TAG_CHEK_TYPE");
        EventBus.getDefault().post(type);
        finish();
    }
}
