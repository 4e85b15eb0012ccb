/*
 * Shows the list of notification messages fetched through an injected ProblemPresenter, which
 * hands the results back through showMessages. preInitialize injects the presenter, initViews
 * builds the list and asks for the first load, and a later return to this screen reloads the list
 * in onResume. Tapping a row does one of two things. A message already handled gets a notice and
 * nothing more. Otherwise the tap first calls deleteReview for an unread message, then opens a
 * detail screen chosen by the message type.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.MessageBean;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;

import java.util.List;

public class MessageActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.recycler_view_activity_list)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter<MessageBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_list;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("通知列表");
        initRecyclerView();
        presenter.getMessages();
    }

    @Override
    protected void preInitialize() {
        // initViews calls presenter.getMessages(), so this injection has to have run before it.
        // The module is built with this activity.
        ProblemComponent.builder().appComponent(MyApp.AppComponentHolder.getAppComponent()).problemModule(new ProblemModule(this)).build().inject(this); // 采用构造器构造Presenter
    }

    private void initRecyclerView() {
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_divider_transparent_10dp);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dividerDrawable, DividerItemDecoration.VERTICAL_LIST);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean item) {
                helper.setText(R.id.tv_title_activity_message, item.getTitle())
                        .setText(R.id.tv_time_activity_message, item.getCreateTime());

                // Only unread items get the red dot at the start of the title; a recycled row loses it.
                TextView textView = (TextView) helper.getView(R.id.tv_title_activity_message);
                textView.setCompoundDrawablesRelative(null, null, null, null);
                if (!item.isRead()) {
                    // 未读消息标题前显示红点
                    Drawable drawable = MessageActivity.this.getResources().getDrawable(R.drawable.point_red);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    textView.setCompoundDrawablesRelative(drawable, null, null, null);
                }
            }
        };

        adapter.setOnItemClickListener(this::onItemClick);

        // Attaches the adapter to the RecyclerView. The rows stay empty until showMessages
        // supplies data.
        adapter.bindToRecyclerView(mRecyclerView);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes the adapter's current data, which is the list last passed to
        // setNewData.
        MessageBean bean = adapter.getData().get(position);
        boolean isOper = bean.getIsOper() == 1; // 是否已经处理了，1表示已处理
        // A getIsOper() value of 1 stops here, with no deleteReview call and no navigation.
        if (isOper) {
            ToastUtils.a("该条记录已处理完成");
        } else {
            // deleteReview runs for every unread message before the type switch, even for an
            // unknown type that then opens nothing.
            if (!bean.isRead()) {
                presenter.deleteReview(bean.getId());
            }
            Bundle bundle = new Bundle();
            Class cls = null;
            // Types 1, 3, 5 and 7 fill the bundle with messageId (the source id), projectName (the
            // content) and messageState, then start cls at the end. Types 2, 4 and 8 start their
            // screen directly and return. Any other type, 6 included, opens nothing. Example: a
            // type 5 message with sourceId 42 starts ProblemRectifyDetailByTenantActivity with
            // messageId 42 and messageState 3.
            switch (bean.getType()) {
                case 1:
                    bundle.putInt("messageId", bean.getSourceId());
                    bundle.putString("projectName", bean.getContent());
                    bundle.putInt("messageState", 0); // 0待执行
                    cls = PlanDetailActivity.class;
                    break;
                case 2: // 现场检查
                    Intent intent = new Intent();
                    intent.setClass(this, SiteCheckActivity.class);
                    startActivity(intent);
                    return;
                case 3: // 问题报告
                    bundle.putInt("messageId", bean.getSourceId());
                    bundle.putString("projectName", bean.getContent());
                    bundle.putInt("messageState", 0); // 0待签收
                    cls = ProblemSignDetailActivity.class;
                    break;
                case 4: // 整改反馈
                    Intent intent1 = new Intent();
                    intent1.setClass(this, ProblemConfirmActivity.class);
                    ActivityUtils.startActivity(intent1);
                    return;
                case 5:
                    bundle.putInt("messageId", bean.getSourceId());
                    bundle.putString("projectName", bean.getContent());
                    bundle.putInt("messageState", 3); // 3已反馈
                    cls = ProblemRectifyDetailByTenantActivity.class;
                    break;
                case 7: // 整改复核
                    bundle.putInt("messageId", bean.getSourceId());
                    bundle.putString("projectName", bean.getContent());
                    bundle.putInt("messageState", 4); // 4已复核
                    cls = ProblemReviewDetailActivity.class;
                    break;
                case 8: // 其他通知
                    // 数据都是已存在的，无需进行网络交互
                    Intent intent2 = new Intent(this, MessageDetailActivity.class);
                    intent2.putExtra("fromJPushNotification", false);
                    intent2.putExtra("msgTitle", bean.getTitle());
                    intent2.putExtra("msgContent", bean.getContent());
                    intent2.putExtra("sendTime", bean.getCreateTime());
                    ActivityUtils.startActivity(intent2);
                    return;
                default: // 未知类型啥也不做
                    return;
            }
            ActivityUtils.startActivity(bundle, cls);
        }
    }

    @Override
    public void showMessages(List<MessageBean> list) {
        // Replaces the whole list, so a reload from onResume does not append duplicates.
        adapter.setNewData(list);
    }

    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked() {
        finish();
    }

    /** Set by onRestart; the reload waits for onResume, where the loading dialog may go on this screen. */
    private boolean restarted;

    @Override
    protected void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after creation finds restarted false, so only the load from initViews
        // happens. Coming back from another screen reloads the list once.
        if (restarted) {
            restarted = false;
            presenter.getMessages();
        }
    }
}
