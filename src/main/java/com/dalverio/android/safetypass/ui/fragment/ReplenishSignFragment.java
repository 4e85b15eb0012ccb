/*
 * Loads records for one state through the presenter and shows them in a ListView, the first child
 * of the root LinearLayout. Row selection arrives as ItemInfo events on EventBus and collects ids
 * in selectedIds. Users for whom UserPrefs.isRole7() is true see pass and reject buttons when the
 * state is "2". A button opens a confirm dialog, which posts the state and the selected ids. A
 * reply with code 0 reloads the list. New lists are handed to messageHandler so that the adapter
 * is rebuilt through the handler's queue.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.kw.adapter.ReplenishSignAdapter;
import com.dalverio.android.safetypass.kw.model.ItemInfo;
import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.kw.model.Session;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.activity.ReplenishSignActivity;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplenishSignFragment extends MvpFragment<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.replenishSign_pass)
    Button replenishSign_pass;

    @BindView(R.id.replenishSign_no)
    Button replenishSign_no;

    private ReplenishSignActivity activity;
    private LinearLayout container;

    /**
     * Defaults to "2". initData replaces it with the value stored in the arguments when there is
     * one.
     */
    private String state = "2";
    private static final String ARG_STATE = "state";
    /**
     * Ids of rows selected for the batch action. It is replaced with an empty list on every new
     * record list.
     */
    private List<String> selectedIds = new ArrayList<>();
    List<ReplenishSignItem> items = new ArrayList<>();

    /**
     * Despite its name, this only requests the record list for the current state. It runs on first
     * load, after a successful batch post and on a matching Session event.
     */
    private void submitApproval() {
        presenter.getReplenishList(state);
    }


    public static ReplenishSignFragment newInstance(String state) {
        Bundle args = new Bundle();
        ReplenishSignFragment fragment = new ReplenishSignFragment();
        // Arguments must be attached before setState runs. Otherwise getArguments returns null
        // inside it and the state would not be kept when the fragment is recreated.
        fragment.setArguments(args);
        // state is set on the instance and is also put into args.
        fragment.setState(state);
        return fragment;
    }

    private static void dismissDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmBatch(MyDialog dialog, String state, View view) {
        dialog.dismiss();
        // state is "1" or "0", as chosen in onViewClicked.
        presenter.postRectifyProof(state, selectedIds);
    }

    // message 1 rebuilds the list adapter
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    refreshAdapter();
                    break;
            }

        }
    };

    private void refreshAdapter() {
        // A new adapter is built on every list load, using the current items and state.
        ReplenishSignAdapter adapter = new ReplenishSignAdapter(getActivity(), R.layout.item_replenish_sign, items, state);
        ListView listView= (ListView) container.getChildAt(0);
        listView.setAdapter(adapter);
        // The buttons are only ever made visible here. A later load with another state does not
        // hide them.
        if (UserPrefs.isRole7()) {
            if (state != null && "2".equals(state)) {
                replenishSign_pass.setVisibility(View.VISIBLE);
                replenishSign_no.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setState(String state) {
        this.state = state;
        Bundle args = getArguments();
        // With no arguments the value lives only in the field.
        if (args != null) {
            args.putString(ARG_STATE, state);
        }
    }

    @Override
    public void showDeleteResult(BaseResponse baseResponse) {
        // Code 0 passes a success text to ToastUtils.b and reloads the list. Other codes pass the
        // server's message instead.
        if (baseResponse.getCode() == 0) {
            ToastUtils.b("审批成功");
            submitApproval();
        } else {
            ToastUtils.b("审批失败: " + baseResponse.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replenish_sign;
    }

    public void showConfirmDialog(String state) {
        // Nothing selected stops here, before any dialog is built.
        if (selectedIds == null || selectedIds.size() <= 0) {
            ToastUtils.a("请先选择");
            return;
        }
        String title = "确认";
        String content = "确定";

        // Any state other than "0" or "1" keeps the plain default content.
        if ("0".equals(state)) {
            content = "确定批量不通过吗?";
        } else if ("1".equals(state)) {
            content = "确定批量通过吗?";

        }

        MyDialog dialog = MyDialog.newInstance();
        String finalContent = content;
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, title)
                .content(R.id.tv_content_dialog_two_btn, finalContent)
                .button(R.id.btn_left_dialog_two_bt, view -> dismissDialog(dialog, view))
                .button(R.id.btn_right_dialog_two_bt, view -> confirmBatch(dialog, state, view))
                .showDialog(activity.getSupportFragmentManager(), "do_replenishSign");
    }

    @Override
    protected void injectDependencies() {
        ProblemComponent.builder()
                .appComponent(MyApp.appComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_STATE)) {
            state = args.getString(ARG_STATE);
        }
        submitApproval();
    }

    @Override
    protected void registerListeners() {
        if (getActivity() instanceof ReplenishSignActivity) {
            activity = (ReplenishSignActivity) getActivity();
        }
        EventBus.getDefault().register(this);
        // The root view is expected to be a LinearLayout whose first child is the ListView used by
        // refreshAdapter.
        container = (LinearLayout) rootView;
    }

    @Override
    public void showRecordList(List<ReplenishSignItem> list) {
        // Selections are cleared because the old ids belong to the previous rows.
        selectedIds = new ArrayList<>();
        items = new ArrayList<>();
        items.addAll(list);
        messageHandler.sendEmptyMessage(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(Session session) {
        if (session == null) return;
        // Reloads only for a session whose token matches this fragment's name and that is logged
        // in.
        if ("ReplenishSignFragment".equals(session.getToken()) && session.isLoggedIn()) {
            submitApproval();
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.replenishSign_pass, R.id.replenishSign_no})
    public void onViewClicked(View view) {
        // This local variable hides the field. The chosen action is passed on and never stored.
        String state;
        switch (view.getId()) {
            case R.id.replenishSign_pass:
                state = "1";
                break;
            case R.id.replenishSign_no:
                state = "0";
                break;
            default:
                return;
        }
        showConfirmDialog(state);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrNotEvent(ItemInfo itemInfo) {
        if ("BatchReplenishSign".equals(itemInfo.getDescription())) {
            // Deselection removes only the first matching id. Selection appends without checking
            // for an existing copy, so one id selected twice appears twice.
            if (!itemInfo.isSelected()) {
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (selectedIds.get(i).equals(itemInfo.getTitle())) {
                        selectedIds.remove(i);
                        break;
                    }
                }
            } else {
                selectedIds.add(itemInfo.getTitle());
            }
        }
    }
}
