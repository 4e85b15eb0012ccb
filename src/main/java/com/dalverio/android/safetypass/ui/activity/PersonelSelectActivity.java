/*
 * Lets the user pick people from a list in single-select or multi-select mode, then posts the
 * choice on EventBus. Intent extras decide the behaviour. "personelType" picks the title and the
 * loading call, "isSingle" picks the mode, "selectedList" preselects people, and "projectId" is
 * used for type 2. showPersonnelList fills candidates and checks rows whose ids match preselected
 * people. Row taps keep each entity's checked flag and selectedList in step. Confirm posts a
 * PersonelEvent and closes the screen, unless nothing is selected.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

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
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEvent;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员选择界面
 */

public class PersonelSelectActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView{
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;

    @BindView(R.id.et_search_project_select_activity)
    TextInputEditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseQuickAdapter<PersonelEntity, BaseViewHolder> personnelAdapter;
    /**
     * Current rows. This is the list handed to setNewData, so onItemClicked indexes it with
     * adapter positions.
     */
    private ArrayList<PersonelEntity> candidates = new ArrayList<>();
    /**
     * Starts with the preselected entries from the intent and is then changed by taps. The confirm
     * event carries this list.
     */
    private ArrayList<PersonelEntity> selectedList = new ArrayList<>();
    private int personnelType;
    private boolean singleSelect;
    /**
     * Only used in single-select mode. A value of -1 means no row is checked.
     */
    private int checkedPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_select;
    }

    @Override
    protected void initViews() {
        // The shared layout has a search field, but this screen does not use it.
        etSearch.setVisibility(View.GONE);
        // A missing extra gives -1. That shows the default title and, since -1 is not 2, loads by
        // type "1" through Math.abs.
        personnelType = getIntent().getIntExtra("personelType", -1);
        singleSelect = getIntent().getBooleanExtra("isSingle", false);
        switch (personnelType) {
            // For -5, Math.abs yields "5", so it loads the same type as 5 but shows a different
            // title.
            case -5:
                tvTitle.setText("选择整改人");
                break;
            case 1:
                tvTitle.setText("选择审批人");
                break;
            case 0:
                tvTitle.setText("选择计划人");
                break;
            case 2:
                tvTitle.setText("选择检查人");
                break;
            case 3:
                tvTitle.setText("选择会签人");
                break;
            case 5:
                tvTitle.setText("选择承租人");
                break;
            case 7:
                tvTitle.setText("选择抄送人");
                break;
            case 4:
                tvTitle.setText("选择复检人");
                break;
            default:
                tvTitle.setText("选择人员");
        }
        // An unchecked cast. A null or empty extra leaves selectedList empty.
        ArrayList<PersonelEntity> list = (ArrayList<PersonelEntity>) getIntent().getSerializableExtra("selectedList");
        if (list != null && list.size() > 0) {
            selectedList.addAll(list);
        }

        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.shape_divider_gray)
                , DividerItemDecoration.VERTICAL_LIST);
        recyclerView.addItemDecoration(decoration);
        personnelAdapter = new BaseQuickAdapter<PersonelEntity, BaseViewHolder>(R.layout.item_check_type) {
            @Override
            protected void convert(BaseViewHolder helper, PersonelEntity item) {
                bindItem(helper, item);
            }

            private void bindItem(BaseViewHolder helper, PersonelEntity item) {
                helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                CheckBox checkBox = helper.getView(R.id.checkbox_item_check_type);
                // Set on every bind, because recycled rows would otherwise show another entity's
                // state.
                checkBox.setChecked(item.isChecked());
            }

        };
        personnelAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });
        personnelAdapter.bindToRecyclerView(recyclerView);
        // Type 2 loads by project id instead of by type. A missing "projectId" passes -1.
        if (personnelType != 2) {
            presenter.getPersonnelByType(String.valueOf(Math.abs(personnelType)));
        } else {
            int projectId = getIntent().getIntExtra("projectId", -1);
            presenter.getPersonnelById(projectId);
        }

    }

    @Override
    protected void preInitialize() {
        ProblemComponent.builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    /**
     * In single-select mode, tapping the checked row does nothing, so it cannot be cleared.
     * Tapping another row checks and adds it, then unchecks and removes the previous one. For
     * example, with checkedPosition 2, tapping row 5 checks row 5, unchecks row 2 and sets
     * checkedPosition to 5. In multi-select mode each tap toggles the row and adds or removes it.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position){
        PersonelEntity item = (PersonelEntity) personnelAdapter.getData().get(position);
        if (singleSelect) {
            if (position != checkedPosition) {
                //当前点击项选中
                item.setChecked(!item.isChecked());
                selectedList.add(item);
                if (checkedPosition != -1) {
                    // 之前选中项取消
                    PersonelEntity canEntity = candidates.get(checkedPosition);
                    canEntity.setChecked(false);
                    selectedList.remove(candidates.get(checkedPosition));
                    // Only the changed rows are refreshed, not the whole list.
                    personnelAdapter.refreshNotifyItemChanged(checkedPosition);
                }
                personnelAdapter.refreshNotifyItemChanged(position);
                checkedPosition = position;
            }
        } else {
            item.setChecked(!item.isChecked());
            personnelAdapter.refreshNotifyItemChanged(position);
            if (item.isChecked()) {
                selectedList.add(item);
            } else {
                selectedList.remove(item);
            }
        }
    }

    /**
     * Every new load resets checkedPosition. For each selected entry, the first candidate with an
     * equal id (compared with ==) is checked. In single-select mode, checkedPosition becomes that
     * candidate's index. The selected entry is also replaced by the candidate object, so a later
     * remove in onItemClicked targets the object that selectedList actually holds. If several
     * entries match, checkedPosition ends at the last one.
     */
    @Override
    public void showPersonnelList(List<PersonelEntity> list) {
        candidates.clear();
        candidates.addAll(list);
        checkedPosition = -1;
        for (PersonelEntity entity : selectedList) {
            for (PersonelEntity entity2 : candidates) {
                if (entity.getId() == entity2.getId()) {
                    entity2.setChecked(true);
                    if (singleSelect) {
                        checkedPosition = candidates.indexOf(entity2);
                        selectedList.set(selectedList.indexOf(entity), entity2);
                    }
                    break;
                }
            }
        }
        personnelAdapter.setNewData(candidates);
    }

    /**
     * Both the back control and the confirm button land here, and the view id decides the action.
     */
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

    private void confirmSelection(){
        // With an empty selection, it calls ToastUtils.b with a message and keeps the screen open.
        if (selectedList.size() == 0) {
            ToastUtils.b("您未选择任何人");
        } else {
            PersonelEvent event = new PersonelEvent();
            event.personelType = personnelType;
            // The event holds selectedList itself, not a copy.
            event.list = selectedList;
            // The result goes out through the default EventBus, and then the screen closes.
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
