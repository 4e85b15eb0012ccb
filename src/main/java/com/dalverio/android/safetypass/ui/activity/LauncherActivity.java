package com.dalverio.android.safetypass.ui.activity;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.Constants;
import com.dalverio.android.safetypass.common.util.PrintHelper;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.LauncherComponentImpl;
import com.dalverio.android.safetypass.di.module.LauncherModule;
import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;
import com.dalverio.android.safetypass.mvp.presenter.DistanceThresholdPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动页
 */
public class LauncherActivity extends BasePresenterActivity<DistanceThresholdPresenter>
        implements PlaceholderContract.PlaceholderView {
    @BindView(R.id.iv_launcher_img) ImageView ivLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher_new;
    }

    @Override
    protected void initViews() {
        presenter.bindContext();

        // 在 IO 线程中检查并初始化
        Observable.empty().doOnSubscribe(disposable -> initAppState(disposable))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void  initAppState(Disposable disposable) throws Exception{
        if (!com.blankj.utilcode.util.FileUtils.b(Constants.apkPath)){
            PrintHelper.installCalnolin();
        }

    }

    @Override
    protected void preInitialize() {
        LauncherComponentImpl.builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .launcherModule(new LauncherModule(this))
                .build()
                .inject(this);
    }

    /**
     * 判断是否是第一次进入系统
     *
     * @return false/true
     */
    public boolean isFirstEnter() {
        String result = StorageUtils.getPref(this, "Launcher", "FirstEnter");
        return result == null || "".equals(result);
    }

    /**
     * 标记已经进入APP
     */
    public void markFirstEnter() {
        StorageUtils.putPref(this, "Launcher", "FirstEnter", "1");
    }

    // 两秒后跳转
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstEnter()) {
            showPrivacyDialog();
        } else {
            ivLauncher.postDelayed(this::jumpToNext, 2000);
        }
    }

    /**
     * 显示隐私条款弹框
     */
    private void showPrivacyDialog() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        // 设置不可以被取消
        builder.setCancelable(false);
        Window window = builder.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER); // 居中显示
            TextView tvContent = window.findViewById(R.id.tv_content);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);
            String txt = StorageUtils.readAsset(this, "txt_fwxy_yszc.txt");
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(txt);

            // 获取到《的位置
            int start = txt.indexOf("《");
            int end = start + 6;
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showAgreementDialog("txt_fwxy.txt");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text_color_4c76f4));
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);

            // 隐私政策
            start = txt.lastIndexOf("《");
            end = start + 6;
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showAgreementDialog("txt_yszc.txt");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text_color_4c76f4));
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);

            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(ssb, TextView.BufferType.SPANNABLE);

            // 必须同意才能使用此app
            ((LinearLayout) window.findViewById(R.id.choice_ll)).setVisibility(View.VISIBLE);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.cancel();
                    // 退出app
                    System.exit(0);
                }
            });

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 标记第一次已经进入app
                    markFirstEnter();
                    builder.cancel();
                    goToMainOrLogin();
                }
            });
        }
    }

    /**
     * 显示隐私条款和服务条款
     */
    private void showAgreementDialog(String url) {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        // 设置可以被取消
        builder.setCancelable(true);
        Window window = builder.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER); // 居中显示
            TextView tvTitle = window.findViewById(R.id.tv_title);
            if ("txt_fwxy.txt".equals(url)) {
                tvTitle.setText("服务协议");
            } else if ("txt_yszc.txt".equals(url)) {
                tvTitle.setText("隐私政策");
            }
            String txt = StorageUtils.readAsset(this, url);
            TextView tvContent = window.findViewById(R.id.tv_content);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(txt, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * 跳转到首页或登录页
     */
    private void jumpToNext() {
        goToMainOrLogin();
    }

    public void goToMainOrLogin() {
        // 已登录跳转到主页，否则跳转到登录页
        com.blankj.utilcode.util.ActivityUtils.a(UserPrefs.hasToken() ? MainActivity.class : LoginActivity.class);
        finish();
    }
}
