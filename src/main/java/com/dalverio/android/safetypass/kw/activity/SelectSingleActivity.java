/*
 * Shows a single-choice list and reports the chosen record on EventBus. initViews calls
 * initSelectList, which reads the intent extras (type, project id, previous choice, JSON list),
 * sets the title and builds the adapter. For type 101 it fills two fixed rows itself. Otherwise it
 * calls loadData, which for 102 sends the intent's list through the handler to setListData.
 * setListData rebuilds itemList and re-checks the previous choice. Taps move the single check by
 * updating selectedItem and selectedPosition, and confirm posts both in a ListState before
 * finishing.
 */
package com.dalverio.android.safetypass.kw.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.kw.model.ListState;
import com.dalverio.android.safetypass.kw.model.RecordInfo;
import com.dalverio.android.safetypass.kw.sign.SignUtils;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.activity.BasePresenterActivity;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectSingleActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.et_search_project_select_activity)
    TextInputEditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BaseQuickAdapter<RecordInfo, BaseViewHolder> adapter;
    /**
     * onItemSelected reads the tapped row from adapter.getData() but unchecks the old row through
     * itemList. Both setNewData calls pass this list, so the two are expected to line up by index.
     */
    private ArrayList<RecordInfo> itemList = new ArrayList<>();

    /**
     * 101 means the fixed two-row choice, 102 means the project list passed in the intent, and -1
     * means the extra was absent.
     */
    private int selectedType;
    private String projectId;
    private String intentId;
    private String intentName;
    private JSONArray intentList;
    //选择完记录选中项
    private RecordInfo selectedItem;
    /**
     * Index into itemList of the checked row; -1 means no row is checked yet.
     */
    private int selectedPosition = -1;

    @Override
    protected void preInitialize() {

    }

    /**
     * For 102 the intent's list goes through the handler, so setListData runs on a later main-loop
     * pass, after initSelectList has returned.
     */
    private void loadData(int reportType) {
        JSONArray reconfigurationRectification = new JSONArray();
        // Only 102 fills the list here. Any type other than 101 and 102 falls to default, so the
        // list stays empty.
        switch (reportType) {
            case 101:
                Map<String, String> param = new HashMap<>();
                param.put("projectId",projectId);
                SignUtils.buildSignedJson(param);
                break;
            case 102:
                // What value 1 matches the handler case that casts obj back to a JSONArray and
                // calls setListData.
                Message message2 = handler.obtainMessage(1, intentList);
                handler.sendMessage(message2);
                break;
            default:
                break;
        }
    }

    /**
     *  创建 handler 用来接收列表数据
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 carries data; it arrives on the main thread, so setListData can touch
            // the adapter.
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    setListData((JSONArray) msg.obj);
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void initViews() {
        initSelectList();
    }

    private void initSelectList() {
        selectedType = getIntent().getIntExtra("selectedType", -1);
        projectId = getIntent().getStringExtra("intent_projectId");
        intentId = getIntent().getStringExtra("intent_id");

        intentName = getIntent().getStringExtra("intent_name");
        String objStr = getIntent().getStringExtra("intent_list");
        // The list is parsed only when the extra is present and non-empty; otherwise intentList
        // stays null.
        if(objStr!=null && !"".equals(objStr)){
            //JSON 格式的数组数据
            intentList = JSONObject.parseArray(objStr);
        }
        // The previous choice is seeded so confirming without a tap returns it. selectedPosition
        // stays -1 here unless the 101 branch or the title match in setListData sets it.
        if(intentId!=null){
            selectedItem = new RecordInfo(intentId,intentName);
        }
        // Type 102 gets its own title string; every other type shares the other one.
        tvTitle.setText(selectedType!=102?"\u9009\u62e9":"\u9009\u62e9\u9879\u76ee");

        //分割线
        DividerItemDecoration divider = new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.shape_divider_gray), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(divider);

        adapter = new BaseQuickAdapter<RecordInfo, BaseViewHolder>(R.layout.item_select) {

            // The checkbox is set from isChecked on every bind, so a recycled row never keeps
            // another row's check state.
            protected void bindItem(BaseViewHolder holder, RecordInfo item) {
                holder.setText(R.id.tv_type_name_item_check_type, item.getUrl());
                CheckBox checkBox = holder.getView(R.id.checkbox_item_check_type);
                //设置checkbox
                checkBox.setChecked(item.isChecked());
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, RecordInfo recordInfo) {
                bindItem(baseViewHolder, recordInfo);
            }
        };
        adapter.setOnItemClickListener(this::onItemSelected);
        adapter.bindToRecyclerView(recyclerView);
        // Rows carry ids "0" and "1", and a row starts checked when intentId equals its id.
        // Example: intentId "1" checks the second row and sets selectedPosition to 1. A null
        // intentId checks neither row and leaves -1.
        if(selectedType==101){
            itemList.clear();
            itemList.add(new RecordInfo("0","\u5426",101,"0".equals(intentId)));
            itemList.add(new RecordInfo("1","\u662f",101,"1".equals(intentId)));
            adapter.setNewData(itemList);
            if("0".equals(intentId)){
                selectedPosition = 0;
            }else if("1".equals(intentId)){
                selectedPosition = 1;
            }
        }else{
            loadData(selectedType);
        }
    }

    private void onItemSelected(BaseQuickAdapter adapter2, View view, int position) {
        RecordInfo recordInfo = (RecordInfo) adapter.getData().get(position);
        // Tapping the row that is already checked does nothing, so a choice can be moved but not
        // cleared.
        if (position != selectedPosition) {
            if(selectedPosition!=-1){
                // Only the old and new rows are refreshed, not the whole list.
                itemList.get(selectedPosition).setChecked(false);
                adapter.refreshNotifyItemChanged(selectedPosition);
            }
            recordInfo.setChecked(true);
            selectedItem = recordInfo;
            selectedPosition = position;
            adapter.refreshNotifyItemChanged(position);
        }
    }


    /**
     * Each object must supply "id" plus "projectName" for type 102, or "name" for other types.
     * Every row is built with type 101 and unchecked before the previous choice is restored.
     */
    public void setListData(JSONArray result) {
        itemList.clear();
        String keyName;
        if (selectedType == 102) {
            keyName = "projectName";
        } else {
            keyName = "name";
        }


        for (int i = 0; i < result.size(); i++) {
            JSONObject data = result.getJSONObject(i);
            itemList.add(new RecordInfo(data.getString("id"), data.getString(keyName),101,false));
        }
        //记录选中项
        if(selectedItem!=null&&selectedItem.getTitle()!=null){
            for (int i = 0 ; i<itemList.size() ; i++){
                RecordInfo item = itemList.get(i);
                if(selectedItem.getTitle().equals(item.getTitle())){
                    item.setChecked(true);
                    selectedPosition = i;
                    break;
                }
            }
        }
        adapter.setNewData(itemList);
    }

    @OnClick({R.id.title_back, R.id.btn_confirm_activity_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_activity_select:
                confirmSelection();
                break;
            // Back closes the screen without posting anything.
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }

    }

    private void confirmSelection(){
        // With no choice the method returns before posting or finishing, so the screen stays open.
        if(selectedItem==null){
            ToastUtils.b("\u60a8\u672a\u9009\u62e9\u4efb\u4f55\u9009\u9879");
            return;
        }
        // ListState fields are reused: page carries selectedType and size carries
        // selectedPosition. Size can be -1 when the choice came from the intent and no row matched
        // or was tapped.
        ListState listState =new ListState();
        listState.setPage(selectedType);
        listState.setRecord(selectedItem);
        listState.setSize(selectedPosition);
        // The event is posted before finish so a listener receives it while this screen is still
        // closing.
        EventBus.getDefault().post(listState);
        finish();
    }

}
