/*
 * Lets the user pick one approver from a list and hands the choice back over EventBus. initViews
 * sets up a single-choice list and asks the presenter for personnel of type "1". showPersonnelList
 * receives the result, pre-checks the entry whose id matches the approverId intent extra, and
 * appends the entities to both the adapter and the approvers list, so the same objects back both.
 * Taps move the single check mark by updating selectedIndex and refreshing the two affected rows,
 * and confirm posts the selected PersonelEntity and closes the screen.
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
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 审批人选择
 */
public class ApproverSelectActivity extends BasePresenterActivity<ProblemPresenter> 
    implements ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.et_search_project_select_activity)
    TextInputEditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Each row shows an entity's name and a check box that mirrors its checked flag.
     */
    private BaseQuickAdapter<PersonelEntity, BaseViewHolder> adapter;
    /**
     * Holds the same entity objects as the adapter, in the same order, so an adapter position
     * indexes this list directly.
     */
    private List<PersonelEntity> approvers = new ArrayList<>();
    /**
     * Position of the checked row, or -1 while nothing is selected.
     */
    private int selectedIndex = -1;
    /**
     * Id passed in by the caller to pre-select; -1 when the extra is absent.
     */
    private int approverId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_select;
    }

    @Override
    protected void preInitialize() {
        // Injection must happen before initViews, which uses the injected presenter.
        ProblemComponent
                .builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择审批人");
        // The shared select layout includes a search field that this screen does not use.
        etSearch.setVisibility(View.GONE);
        approverId = getIntent().getIntExtra("approverId", -1);

        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(this, 
                R.drawable.shape_divider_gray), DividerItemDecoration.VERTICAL_LIST);
        recyclerView.addItemDecoration(decoration);
        adapter = new BaseQuickAdapter<PersonelEntity, BaseViewHolder>(R.layout.item_check_type) {
            @Override
            protected void convert(BaseViewHolder helper, PersonelEntity item) {
                bindItem(helper, item);
            }

            private void bindItem(BaseViewHolder helper, PersonelEntity item) {
                helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                CheckBox checkBox = helper.getView(R.id.checkbox_item_check_type);
                // The check box is set from the entity on every bind, so refreshing a row is what
                // makes a selection change visible.
                checkBox.setChecked(item.isChecked());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemSelected(quickAdapter, view, position));
        adapter.bindToRecyclerView(recyclerView);

        // The results arrive through showPersonnelList.
        presenter.getPersonnelByType("1");
    }

    @Override
    public void showPersonnelList(List<PersonelEntity> response) {
        // Marks the first entity with a matching id and records its index; if nothing matches, or
        // no id was passed in, nothing starts selected.
        if (approverId != -1) {
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getId() == approverId) {
                    response.get(i).setChecked(true);
                    selectedIndex = i;
                    break;
                }
            }
        }

        adapter.addData(response);
        approvers.addAll(response);
    }

    /**
     * Tapping the already selected row does nothing. Otherwise, with row 2 selected and row 5
     * tapped, entity 5's flag is flipped, entity 2's flag is cleared, rows 2 and 5 are refreshed,
     * and selectedIndex becomes 5.
     */
    private void onItemSelected(BaseQuickAdapter quickAdapter, View view, int position) {
        if (position != selectedIndex) {
            PersonelEntity item = approvers.get(position);
            item.setChecked(!item.isChecked());
            if (selectedIndex != -1) {
                approvers.get(selectedIndex).setChecked(false);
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
        // ToastUtils.b is called with a "no approver selected" message, and the screen stays open.
        if (selectedIndex == -1) {
            ToastUtils.b("未选择审批人");
            return;
        }

        PersonelEntity approver = approvers.get(selectedIndex);
        // Subscribers receive the chosen PersonelEntity object itself, with its checked flag still
        // set; finish runs only after the post.
        EventBus.getDefault().post(approver);
        finish();
    }

}
