/*
 * Shows check-item groups as an expandable list and returns the user's checked children over
 * EventBus. initViews reads the already-checked items and an optional preset group list from the
 * intent. A non-empty preset is marked fully checked and shown directly; otherwise the presenter
 * is asked to load groups. showCheckItems attaches each group's children as sub-items, hands the
 * checked list to the adapter and expands everything. In plan-detail mode the confirm button is
 * hidden, and the adapter receives the same flag.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.PlanComponentImpl;
import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.ui.adapter.CheckItemsAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CheckItemsActivity extends BasePresenterActivity<CheckPlanPresenter> 
        implements PlanContract.PlanView{

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.recycler_view_activity_chek_items)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm_activity_check_items)
    Button btConfirm;

    private CheckItemsAdapter adapter;
    /**
     * Backing list given to the adapter; addData appends groups to the adapter's data.
     */
    private List<MultiItemEntity> displayItems = new ArrayList<>();
    private ArrayList<CheckItemsGroup> currentGroups;
    /**
     * Items to show as checked. The intent extra replaces this list when present, and every child
     * of the preset groups is then added to it.
     */
    private ArrayList<CheckItemsChild> checkedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_items;
    }

    @Override
    protected void preInitialize() {
        PlanComponentImpl
                .builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .planModule(new PlanModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.check_items);

        Intent intent = getIntent();
        // The extra must be an ArrayList of CheckItemsChild or the cast throws; a missing extra
        // keeps the empty list.
        ArrayList<CheckItemsChild> checked = (ArrayList<CheckItemsChild>) intent.getSerializableExtra("checkedItems");
        if (checked != null) {
            checkedItems = checked;
        }

        boolean isFromPlanDetail = intent.getBooleanExtra("isFromPlanDetail", false);
        if (isFromPlanDetail) {
            // Nothing can be confirmed in plan-detail mode, so the confirm button is hidden.
            btConfirm.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CheckItemsAdapter(displayItems, isFromPlanDetail);
        mRecyclerView.setAdapter(adapter);

        currentGroups = (ArrayList<CheckItemsGroup>) intent.getSerializableExtra("currentGroup");
        // A preset group list skips loading: for example, two groups of three children add six
        // checked children and are shown as they are. A null or empty preset falls through to the
        // presenter.
        if (currentGroups != null && !currentGroups.isEmpty()) {
            for (CheckItemsGroup group: currentGroups) {
                for (CheckItemsChild child: group.getList()) {
                    child.setChecked(true);
                    checkedItems.add(child);
                }
            }

            showCheckItems(currentGroups);
        } else {
            presenter.loadCheckItemGroups();
        }
    }

    @Override
    public void showCheckItems(List<CheckItemsGroup> response) {
        for (CheckItemsGroup item: response) {
            // Copying each group's children into its sub-items is what lets the adapter expand the
            // group into child rows.
            item.setSubItems(item.getList());
        }

        // Set before addData so the rows bound for the new data already see the checked list.
        adapter.setCheckedItems(checkedItems);
        adapter.addData(response);
        adapter.expandAll();
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.btn_confirm_activity_check_items})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.btn_confirm_activity_check_items:
                confirmSelection();
                break;
        }
    }

    private void confirmSelection() {
        // The adapter's current selection is read at confirm time, and this local shadows the
        // field. If nothing is selected, ToastUtils.b is called with a "please select check items"
        // message and the screen stays open.
        ArrayList<CheckItemsChild> checkedItems = adapter.getSelectedItems();
        if (checkedItems.size() == 0) {
            ToastUtils.b("请选择检查项");
        } else {
            EventBus.getDefault().post(checkedItems);
            finish();
        }
    }
}
