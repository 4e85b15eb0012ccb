/*
 * Builds, but does not show, a two-button dialog asking the user to install the print service
 * plugin. The right button calls PrintHelper.installPrintPlugin. Both buttons dismiss the dialog.
 */
package com.dalverio.android.safetypass.common.util;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

/**
 * PrintPluginDialogs
 */
public final class PrintPluginDialogs {

    public static MyDialog create() {
        // Each call makes a new dialog. The click lambdas capture this instance, so each button
        // dismisses its own dialog.
        final MyDialog alertDialog = MyDialog.newInstance();//初始化dialog
        //初始化自定义dialog的布局文件（dialog选用TwoBtn用于显示标签、文本提示、确认取消按钮）,传递dialog布局视图至dialog，在里面填充文本，并传入按钮资源ID与监听点击事件
        alertDialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "安装打印插件")
                .content(R.id.tv_content_dialog_two_btn, "打印功能需要先安装打印服务插件，是否安装？")
                .button(R.id.btn_left_dialog_two_bt,
                        R.string.cancel,
                        ContextCompat.getColor(MyApp.instance, R.color.text_color_999999),
                        (View v) -> onCancelClick(alertDialog, v))
                .button(R.id.btn_right_dialog_two_bt,
                        R.string.install,
                        ContextCompat.getColor(MyApp.instance, R.color.text_color_ff3b42),
                        (View v) -> onInstallClick(alertDialog, v));

        return alertDialog;
    }

    /** 安装打印插件 */
    private static void onInstallClick(MyDialog dialog, View v) {
        // Starts the plugin install, then dismisses. The dialog closes whatever the install call
        // does.
        PrintHelper.installPrintPlugin();
        dialog.dismiss();
    }

    /** 点击取消按钮关闭dialog */
    private static void onCancelClick(final MyDialog dialog, View v) {
        dialog.dismiss();
    }

}
