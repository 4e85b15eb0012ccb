/*
 * Shows a news item in a WebView by loading a bundled HTML page, with the news id from the intent
 * as its query string. JavaScript is on and this activity is exposed to the page as "jsmethod", so
 * page scripts can call tokenFromJs and getToken. getToken returns the stored token, or shows a
 * toast and returns null. A WebChromeClient drives the progress bar and hides it when loading
 * reaches 100.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;

/**
 * 新闻详情界面
 */
public class NewsDetailActivity extends BaseBindActivity {
    @BindView(R.id.tv_go_back_def_title_bar)
    TextView tvGoBackDefTitleBar;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitleDefTitleBar;
    @BindView(R.id.news_webview)
    WebView newsWebview;
    @BindView(R.id.progress_Bar)
    ProgressBar progressBar;
    int newsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    protected void initViews() {
        tvTitleDefTitleBar.setText("新闻详情");
        // Is -1 when the intent carries no newsId; the page is then loaded with "?-1".
        newsId = getIntent().getIntExtra("newsId", -1);
        newsWebview.getSettings().setJavaScriptEnabled(true);
        newsWebview.getSettings().setSupportZoom(true); //把所加载的html的内容扩大或缩小
        newsWebview.getSettings().setBuiltInZoomControls(true);//放大缩小
        newsWebview.getSettings().setUseWideViewPort(true);
        newsWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        newsWebview.getSettings().setLoadWithOverviewMode(true);
        newsWebview.getSettings().setJavaScriptEnabled(true);
        // js传递给android
        newsWebview.addJavascriptInterface(this, "jsmethod");
        newsWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: 40 shows the bar at 40, and 100 hides it; a lower value reported later
                // shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // The id is the whole query string, for example 12 gives newsDetail.html?12.
        String url = "file:///android_asset/newsDetail.html?" + newsId;
        newsWebview.loadUrl(url);
    }

    @JavascriptInterface
    public void tokenFromJs(String s) {
        ToastUtils.a("from js:" + s);
    }

    @JavascriptInterface
    public String getToken() {
        // When no token is stored, the page receives null.
        if (UserPrefs.hasToken()) {
            return UserPrefs.getToken();
        }else{
            ToastUtils.a("账户token过期，请重新登录");
            return null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked() {
        finish();
    }
}
