/*
 * A search-and-pick panel for projects that inflates a layout holding a search field and a
 * RecyclerView. setData supplies the full project list, the text view that shows the current
 * project, the popup hosting the panel, a presenter and a selection callback. Each edit of the
 * search field filters the full list by name substring and swaps the result into the adapter.
 * Tapping a row marks that project checked, unchecks the previous one, and announces the choice
 * through a sticky event, the callback, the presenter and stored preferences, then closes the
 * popup. setData must run before the search field is edited, because filtering pushes results into
 * the adapter it creates.
 */
package com.dalverio.android.safetypass.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.callback.ProjectInfoCallback;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectSelectedEvent;
import com.dalverio.android.safetypass.mvp.presenter.BasePresenter;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.mvp.presenter.ProjectChangePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MyRecyclerView extends LinearLayout {
    private RecyclerView myRecycler;
    private ProjectInfoCallback projectChangeListener;
    private PopupWindow mWindow;
    private BasePresenter mCurrentPresenter;
    /**
     * The list currently shown, either the full list or a filtered subset; row positions from
     * clicks index into this list.
     */
    private List<ProjectInfo> mDatas;
    /**
     * The full, unfiltered list; filtering always starts from it and the selected index refers to
     * it.
     */
    private List<ProjectInfo> mLocalDatas;
    private View currentView;
    private Context mContext;
    /**
     * Index into the full list; -1 means no project has been selected yet.
     */
    private int selectProjectIndex=-1;
    private EditText mSearchEditText;

    private BaseQuickAdapter<ProjectInfo,BaseViewHolder> projectAdapter;

    public MyRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    //获取过滤数据
    private List<ProjectInfo> getFilterData (String value){
        try {
            if (value.isEmpty()||value==null){
                return mLocalDatas;
            }
            int length =value.length();
            List<ProjectInfo> filterList=new ArrayList<ProjectInfo>();
            for (int i = 0; i < mLocalDatas.size(); i++) {
                ProjectInfo data=mLocalDatas.get(i);
                // Example: for the query "ab", a name "cab" is kept, a name "ba" is dropped by the
                // substring test, and a name "a" is skipped by this length check before the
                // search.
                if (data.getName().length()<length){
                    continue;
                }
                if (data.getName().indexOf(value)!=-1){
                    filterList.add(data);
                }
            }
            return filterList;
        }catch (Exception e){
            e.printStackTrace();
            return mLocalDatas;
        }

    }

    private String filterString(String s) {
        String regEx="[^\u4e00-\u9fa5]";
        Pattern p   =   Pattern.compile(regEx);
        Matcher m   =   p.matcher(s);
        return m.replaceAll("").trim();
    }

    private void init(Context context) {
        mContext=context;
        LayoutInflater inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView =inflater.inflate(R.layout.layout_project_search, this);
        myRecycler =rootView.findViewById(R.id.recycler);
        mSearchEditText=rootView.findViewById(R.id.project_search_place);
        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a query of only spaces counts as empty and restores the
                // full list.
                String content=mSearchEditText.getText().toString().trim();
                List<ProjectInfo> filterDataList=getFilterData(content);
                updateRecycler(filterDataList);
            }
        });
    }
    private void showProjectWindow() {
        projectAdapter =new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectInfo item) {
                helper.setText(R.id.tv_type_name_item_check_type,item.getName());
                CheckBox checkbox=helper.getView(R.id.checkbox_item_check_type);
                checkbox.setChecked(item.isChecked());
            }
        };

        // Position i is in the shown list, so it is mapped back to the full list before comparing
        // with the stored selection; tapping the already selected project does nothing.
        projectAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ProjectInfo projectInfo=mDatas.get(i);
            int fullIndex=mLocalDatas.indexOf(projectInfo);
            if (fullIndex==selectProjectIndex){
                return;
            }
            ProjectSelectedEvent projectSelectedEvent=new ProjectSelectedEvent();
            projectSelectedEvent.projectId=projectInfo.getId();
            EventBus.getDefault().postSticky(projectSelectedEvent);
            projectChangeListener.onProjectInfo(projectInfo);
            //选中和取消选中
            projectInfo.setChecked(true);
            projectAdapter.refreshNotifyItemChanged(i);
            // The previous project is unchecked in the full list, and its row is refreshed only if
            // the current filter still shows it.
            if (selectProjectIndex!=-1){
                ProjectInfo previous=mLocalDatas.get(selectProjectIndex);
                previous.setChecked(false);
                int shownIndex=mDatas.indexOf(previous);
                if (shownIndex!=-1){
                    projectAdapter.refreshNotifyItemChanged(shownIndex);
                }
            }
            selectProjectIndex=fullIndex;
            // The view passed to setData as the current project view must be a TextView.
            TextView projectName=(TextView)currentView;
            projectName.setText(projectInfo.getName());

            // Only these two presenter types get a follow-up call with the new project id; other
            // presenters are left untouched.
            if (mCurrentPresenter instanceof ProjectChangePresenter){
                ((ProjectChangePresenter)mCurrentPresenter).updateClockStatus(projectInfo.getId());
            }else if (mCurrentPresenter instanceof  ProblemPresenter){
                ((ProblemPresenter)mCurrentPresenter).getCheckRecordById(projectInfo.getId());
            }

            UserPrefs.setSelectedProject(projectInfo.getId());

            mWindow.dismiss();
        });
        projectAdapter.bindToRecyclerView(myRecycler);

        // data
        projectAdapter.setNewData(mDatas);
    }
    private void updateRecycler(List<ProjectInfo> localDatas){
        mDatas=localDatas;
        projectAdapter.setNewData(mDatas);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * mDatas and mLocalDatas start as the same list. The callback is stored after the adapter is
     * built, which is enough because it is only read when a row is tapped.
     */
    public void setData(List<ProjectInfo> projectInfos, View currentProjectView, PopupWindow popupWindow, BasePresenter currentPresenter, ProjectInfoCallback selectedProject) {
        mDatas=projectInfos;
        currentView=currentProjectView;
        mLocalDatas=projectInfos;
        mWindow=popupWindow;
        mCurrentPresenter=currentPresenter;
        showProjectWindow();
        projectChangeListener=selectedProject;
    }

}
