/*
 * Opens the project contract as a PDF inside a WebView by passing a file path on the configured
 * server to a hosted PDF viewer page.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalverio.android.safetypass.R;

public class ProjectContractActivity extends BaseBindActivity {
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.webview_activity_contract)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_contract;
    }

    @Override
    protected void initViews() {
        // The viewer loads the document named in its file query parameter.
        // 合同文件放在接口服务器上，系统属性 safetypass.api 指定服务器时随之改变
        String server = System.getProperty("safetypass.api", "https://203.0.113.8:8080/");
        // The path is concatenated directly onto the server value, so that value needs its
        // trailing slash.
        String url = "https://mozilla.github.io/pdf.js/web/viewer.html?file=" + server + "upload/file/contract/1.pdf";
        // JavaScript is switched on because the viewer page renders the PDF with scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked() {
        finish();
    }
}
