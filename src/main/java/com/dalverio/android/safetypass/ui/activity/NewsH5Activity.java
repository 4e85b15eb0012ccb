/*
 * Shows a list of news items and opens a detail screen for the tapped one. preInitialize injects
 * the presenter. initialize then sets the title and calls presenter.bindContext. Rows reach the
 * screen through showNewsList, the view callback of ProblemNewsContract, which replaces the
 * adapter's data. Each row binds a time, a title and a picture loaded with Glide. A tap starts
 * NewsDetailActivity with the item's id, and the back control finishes the activity.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.NewsComponentImpl;
import com.dalverio.android.safetypass.di.module.NewsModule;
import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;
import com.dalverio.android.safetypass.mvp.presenter.NewsPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.NewsListEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemListEntity;

import java.util.List;

public class NewsH5Activity extends BasePresenterActivity<NewsPresenter> implements ProblemNewsContract.ProblemNewsView {
    @BindView(R.id.recycler_news_list)
    RecyclerView recyclerNewsList;
    @BindView(R.id.tv_go_back_def_title_bar)
    TextView tvGoBackDefTitleBar;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitleDefTitleBar;
    /**
     * Created in initViews. showNewsList dereferences it, so initViews must have run before any
     * list is delivered.
     */
    private BaseQuickAdapter<NewsListEntity,BaseViewHolder> newsAdapter;
    /**
     * Keeps a reference to the last list passed to showNewsList.
     */
    private List<NewsListEntity> newsList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_news;
    }

    @Override
    protected void initViews() {
        // Every row is inflated from layout_news_list_item and filled by bindItem on each bind, so
        // recycled rows never keep stale text or images.
        newsAdapter=new BaseQuickAdapter<NewsListEntity, BaseViewHolder>(R.layout.layout_news_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, NewsListEntity item) {
                bindItem(helper,item);
            }

            private void bindItem(BaseViewHolder helper, NewsListEntity item) {
                helper.setText(R.id.newsTime,item.getCreateTime());
                helper.setText(R.id.newsTitle,item.getTitle());
                ImageView newsImg=helper.getView(R.id.newsPic);
                // Glide is given the activity, so image loads follow this activity's lifecycle
                // rather than the row's.
                Glide.with(NewsH5Activity.this).load(item.getPicture()).into(newsImg);
            }
        };
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last given to
                // setNewData.
                NewsListEntity entity= (NewsListEntity) adapter.getData().get(position);
                Intent intent=new Intent(NewsH5Activity.this,NewsDetailActivity.class);
                // The id travels under the key "newsId". The receiving activity must look up that
                // same key string.
                intent.putExtra("newsId",entity.getId());
                startActivity(intent);
            }
        });
        // bindToRecyclerView attaches the adapter to the list view, so no separate setAdapter call
        // is made.
        newsAdapter.bindToRecyclerView(recyclerNewsList);
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNewsList(List<NewsListEntity> newsList) {
        this.newsList=newsList;
        newsAdapter.setNewData(newsList);
    }

    /**
     * The contract also carries problem lists, but this screen shows only news, so the callback
     * does nothing.
     */
    @Override
    public void showProblemList(List<ProblemListEntity> problemList) {

    }

    @Override
    protected void preInitialize() {
        // initialize() calls presenter.bindContext(), so this injection has to have run before
        // then.
        NewsComponentImpl.builder().appComponent(MyApp.AppComponentHolder.getAppComponent()).newsModule(new NewsModule(this)).build().inject(this);
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        tvTitleDefTitleBar.setText("新闻列表");
        // Runs after super.initialize. It uses the presenter injected in preInitialize, which
        // would be null if that injection had not run.
        presenter.bindContext();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The title bar's back control simply closes the screen.
     */
    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked() {
        finish();
    }
}
