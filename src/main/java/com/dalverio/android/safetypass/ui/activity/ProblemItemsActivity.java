/*
 * Shows problem items grouped under headers, lets the user check exactly one, and sends the
 * checked item through the default EventBus on confirm. initViews reads an optional preselected
 * item from the intent, creates the adapter and asks the presenter for items. showProblemItems
 * then flattens the groups into header and child rows. The search box rebuilds rows from groups
 * after typing pauses, and an empty query restores the full list. The load, tap, search and
 * confirm paths all share selectedChild, and rows are compared to it by object identity.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsSection;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.ProblemItemsSectionAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProblemItemsActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {
    @BindView(R.id.tv_select_problem_item_activity_problem_items)
    TextView tvSelectItemsTxt;
    @BindView(R.id.recycler_view_activity_problem_items)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search_activity_problem_items)
    TextInputEditText etSearch;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;

    private ProblemItemsSectionAdapter adapter;
    /**
     * The one checked child, or null. After loading it points at the loaded list's own instance,
     * so the == checks in onItemSelected and positionOf can match it.
     */
    private ProblemItemsChild selectedChild;
    private Disposable searchDisposable;

    /**
     * Raw groups from the presenter; the search filter rebuilds rows from these.
     */
    private List<ProblemItemsGroup> groups = new ArrayList<>();
    /**
     * Full flattened rows, one header per group followed by its children; shown whenever the
     * search text is empty.
     */
    private List<ProblemItemsSection> sections = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_items;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择问题项");
        SpanUtils.a(tvSelectItemsTxt)
                .a("请选择一项问题项(违反以下检查内容)")
                .a("*").a(ContextCompat.getColor(this, R.color.text_color_ff5d63))
                .a();

        // An earlier choice may arrive as the "entity" extra; showProblemItems matches it to the
        // loaded list by id, not by identity.
        ProblemItemsChild child = (ProblemItemsChild) getIntent().getSerializableExtra("entity");
        if (child != null) {
            selectedChild = child;
        }
        adapter = new ProblemItemsSectionAdapter(null);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(this::onItemSelected);

        presenter.getProblemItems();
        initSearch();
    }

    @Override
    protected void preInitialize() {
        // Builds the injection component from the app component and a module holding this view,
        // then injects this activity.
        ProblemComponent.builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showProblemItems(List<ProblemItemsGroup> groups) {
        this.groups = groups;
        // Cleared and refilled in place, so the same list object stays the unfiltered source that
        // filterByName returns for empty text.
        sections.clear();
        for (ProblemItemsGroup group : groups) {
            ProblemItemsSection section = new ProblemItemsSection(true, group.getName());
            sections.add(section);
            for (ProblemItemsChild child : group.getList()) {
                // Matching is by id, and selectedChild is then switched to this row's instance.
                // For example, a preselected id 7 checks the id-7 row and makes that object the
                // selection.
                if (selectedChild != null && child.getId() == selectedChild.getId()) {
                    child.setChecked(true);
                    selectedChild = child;
                }
                ProblemItemsSection childSection = new ProblemItemsSection(child);
                sections.add(childSection);
            }
        }
        adapter.replaceData(sections);
    }

    /**
     * Position indexes the adapter's current data, which may be a filtered list, so rows are read
     * from the adapter rather than from sections.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        ProblemItemsSection section = (ProblemItemsSection) this.adapter.getData().get(position);
        // Taps on a header or on the already checked row change nothing.
        if (section.isHeader || section.t == selectedChild) return;
        ProblemItemsChild child = section.t;
        child.setChecked(true);
        ProblemItemsChild previous = selectedChild;
        selectedChild = child;

        // Only one child stays checked: the previous row is unchecked and redrawn. For example,
        // tapping row 3 and then row 5 unchecks 3 and checks 5.
        if (previous != null) {
            previous.setChecked(false);
            // After a search the old row may sit at another index or be absent. On -1 its redraw
            // is skipped, but its checked flag is still cleared.
            int oldPosition = positionOf(previous);
            if (oldPosition != -1) {
                this.adapter.refreshNotifyItemChanged(oldPosition);
            }
        }
        this.adapter.refreshNotifyItemChanged(position);
    }

    /**
     * Scans the shown rows by identity and returns -1 when the child is not among them, such as
     * when a search hides it.
     */
    private int positionOf(ProblemItemsChild child) {
        List data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ProblemItemsSection s = (ProblemItemsSection) data.get(i);
            if (!s.isHeader && s.t == child) return i;
        }
        return -1;
    }

    // Filters the list 600 ms after the search text stops changing.
    private void initSearch() {
        // skipInitialValue ignores the text present at subscription, and switchMap keeps only the
        // latest query. observeOn moves results to the main thread because debounce emits on a
        // background scheduler by default.
        searchDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etSearch)
                .skipInitialValue()
                .debounce(600, TimeUnit.MILLISECONDS)
                .switchMap(this::filterByName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updateAdapterData)
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    private void updateAdapterData(List data) throws Exception {
        adapter.replaceData(data);
    }

    /**
     * Adds a group's header only before its first matching child, so groups with no match drop
     * out. Matching is a case-sensitive substring test on the name. For example, query "b" over
     * group A with children "ab" and "cd" gives header A, then "ab".
     */
    private ObservableSource<List<ProblemItemsSection>> filterByName(CharSequence charSequence) throws Exception {
        if (TextUtils.isEmpty(charSequence)) {
            return Observable.just(sections);
        }
        List<ProblemItemsSection> sections = new ArrayList<>();
        for (ProblemItemsGroup group : groups) {
            List<ProblemItemsChild> list = group.getList();
            boolean headerAdded = false;
            for (int i = 0; i < list.size(); i++) {
                ProblemItemsChild child = list.get(i);
                if (child.getName().contains(charSequence)) {
                    if (!headerAdded) {
                        sections.add(new ProblemItemsSection(true, group.getName()));
                        headerAdded = true;
                    }
                    sections.add(new ProblemItemsSection(child));
                }
            }
        }
        return Observable.just(sections);
    }

    @OnClick({R.id.tv_go_back_def_title_bar
            , R.id.btn_confirm_activity_problem_items
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.btn_confirm_activity_problem_items:
                confirmSelection();
                break;
        }
    }

    private void confirmSelection() {
        // With nothing checked, a toast asks for a choice and the screen stays open.
        if (selectedChild == null) {
            ToastUtils.b("请选择问题项");
            return;
        }
        // Posts the selected child object to EventBus subscribers, then closes.
        EventBus.getDefault().post(selectedChild);
        finish();
    }
}
