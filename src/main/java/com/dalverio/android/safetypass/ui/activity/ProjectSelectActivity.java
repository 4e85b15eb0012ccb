/*
 * Lists the projects the user can link to and lets at most one be checked. initViews() builds the
 * list adapter, asks the injected presenter to load projects and starts the search subscription;
 * it relies on preInitialize() having injected the presenter. The presenter answers through
 * showProjects(), which pre-checks the project whose id came in the intent. Typing filters the
 * stored full list by name, clicks keep a single checked row tracked by selectedPosition, and
 * confirm posts the chosen item on EventBus and closes the screen. onDestroy() disposes the search
 * subscription.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面功能说明:
 * -- 显示可以关联的项目
 */
public class ProjectSelectActivity extends BasePresenterActivity<CheckPlanPresenter> implements
    PlanContract.PlanView {

  @BindView(R.id.tv_title_def_title_bar)
  TextView tvTitle;
  @BindView(R.id.et_search_project_select_activity)
  TextInputEditText etSearch;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /**
   * Full, unfiltered list from the last showProjects() call; every search filters this list, not
   * the adapter's current data.
   */
  private List<ProjectInfo> projects = new ArrayList<>();
  private BaseQuickAdapter<ProjectInfo, BaseViewHolder> adapter;
  /**
   * Adapter index of the checked row, or -1 when nothing is checked; confirmSelection() reads the
   * item at this index.
   */
  private int selectedPosition = -1;
  /**
   * Read only by showProjects() to pre-check a row; a search resets it to -1, so later loads
   * pre-check nothing.
   */
  private int iProjectId = -1;// 之前选择的项目id
  private Disposable searchDisposable;

  @Override
  protected void preInitialize() {
    PlanComponentImpl.builder()
        .appComponent(MyApp.instance.getAppComponent())
        .planModule(new PlanModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_project_select;
  }

  @Override
  protected void initViews() {
    tvTitle.setText("选择关联项目");

    iProjectId = getIntent().getIntExtra("projectId", -1);

    // 设置 recyclerView
    DividerItemDecoration decoration = new DividerItemDecoration(
        ContextCompat.getDrawable(this, R.drawable.shape_divider_gray),
        DividerItemDecoration.VERTICAL_LIST);
    recyclerView.addItemDecoration(decoration);
    adapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {
      @Override
      protected void convert(BaseViewHolder helper, ProjectInfo item) {
        bindItem(helper, item);
      }

      private void bindItem(BaseViewHolder helper, ProjectInfo item) {
        helper.setText(R.id.tv_type_name_item_check_type, item.getName());
        CheckBox cbx = helper.getView(R.id.checkbox_item_check_type);
        cbx.setChecked(item.isChecked());
      }
    };
    adapter.setOnItemClickListener(
        (adapter1, view, position) -> selectItem(adapter1, view, position));
    adapter.bindToRecyclerView(recyclerView);

    presenter.loadProjects();

    // 绑定搜索功能
    bindSearch();
  }

  /**
   * 绑定搜索功能
   */
  private void bindSearch() {
    // The initial text is skipped, and later edits are debounced 600 ms on the main thread, so
    // searchProjects() also runs there and can touch the adapter; switchMap drops the previous
    // result stream when new text arrives.
    searchDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etSearch)
        .skipInitialValue()
        .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .switchMap(sequence -> searchProjects(sequence))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(list -> showSearchResults(list))
        .subscribe();
  }

  private ObservableSource<List<ProjectInfo>> searchProjects(CharSequence sequence)
      throws Exception {
    // Any selection is dropped before filtering because row indexes change once the adapter shows
    // a different list.
    if (selectedPosition != -1) {
      // 清除之前选择的项目
      adapter.getData().get(selectedPosition).setChecked(false);
      // 选择变为 '不选任何项目'
      selectedPosition = -1;
      iProjectId = -1;
    }
    if (TextUtils.isEmpty(sequence)) {
      // 没有筛选条件,直接展示所有结果
      return Observable.just(projects);
    }
    List<ProjectInfo> filteredProjects = new ArrayList<>();
    for (ProjectInfo projectInfo : projects) {
      // Case-sensitive substring match: typing 'Park' keeps 'North Park' but not 'north park'.
      if (projectInfo.getName().contains(sequence)) {
        filteredProjects.add(projectInfo);
      }
    }
    return Observable.just(filteredProjects);
  }


  /**
   * 选择Item,保持 '只能选择一个项目' 的选择模式
   */
  private void selectItem(BaseQuickAdapter adapter1, View view, int position) {
    // Clicking the checked row again leaves it checked; a click never unchecks a row.
    if (position == selectedPosition) {
      // 选择的是已经被选择的
      return;
    }
    // Checks the new row, unchecks the old one and refreshes both, so only one checkbox stays on.
    adapter.getData().get(position).setChecked(true);
    if (selectedPosition != -1) {
      adapter.getData().get(selectedPosition).setChecked(false);
      adapter.refreshNotifyItemChanged(selectedPosition);
    }
    adapter.refreshNotifyItemChanged(position);
    selectedPosition = position;
  }

  @Override
  public void showProjects(List<ProjectInfo> projects) {
    // For example, with projectId 7 in the intent and project 7 at index 3, that item is checked
    // and selectedPosition becomes 3.
    if (iProjectId != -1) {
      for (int i = 0; i < projects.size(); i++) {
        if (projects.get(i).getId() == iProjectId) {
          projects.get(i).setChecked(true);
          selectedPosition = i;
          break;
        }
      }
    }
    adapter.replaceData(projects);
    this.projects = projects;
  }

  @OnClick({R.id.btn_confirm_activity_select, R.id.tv_go_back_def_title_bar})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_confirm_activity_select:
        // 确定
        confirmSelection();
        break;
      case R.id.tv_go_back_def_title_bar:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * 确定选择
   */
  private void confirmSelection() {
    // When no row is checked, nothing is posted and the screen stays open.
    if (selectedPosition == -1) {
      // 未选择项目
      ToastUtils.b("未选择项目");
      return;
    }
    // The whole ProjectInfo is posted, so a subscriber for that type receives the chosen project.
    EventBus.getDefault().post(adapter.getItem(selectedPosition));
    finish();
  }

  private void showSearchResults(List<ProjectInfo> results) throws Exception {
    adapter.replaceData(results);
  }

  @Override
  protected void onDestroy() {
    // Disposing stops the text-change subscription from reaching the adapter after the activity is
    // gone.
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }
    super.onDestroy();
  }

}
