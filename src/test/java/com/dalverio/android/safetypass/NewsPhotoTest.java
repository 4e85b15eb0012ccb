package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.dalverio.android.safetypass.ui.activity.NewsDetailActivity;
import com.dalverio.android.safetypass.ui.activity.NewsH5Activity;
import com.dalverio.android.safetypass.ui.activity.PhotoActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class NewsPhotoTest extends AppTest {

    @Test
    public void newsListOpensDetailPageWithTokenBridge() {
        signIn("13800000001", "123456");
        NewsH5Activity news = start(NewsH5Activity.class);
        RecyclerView list = news.findViewById(R.id.recycler_news_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1));
        Intent open = nextStarted(news);
        assertEquals(2, open.getIntExtra("newsId", -1));

        NewsDetailActivity detail = start(NewsDetailActivity.class, open);
        WebView web = detail.findViewById(R.id.news_webview);
        assertEquals("file:///android_asset/newsDetail.html?2", shadowOf(web).getLastLoadedUrl());
        assertEquals(detail, shadowOf(web).getJavascriptInterface("jsmethod"));
        assertEquals(com.dalverio.android.safetypass.common.util.UserPrefs.getToken(), detail.getToken());
    }

    @Test
    public void photoViewerStartsAtTheGivenPhoto() {
        Intent intent = new Intent().putStringArrayListExtra("photoList", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")))
                .putExtra("showPosition", 2);
        PhotoActivity photos = start(PhotoActivity.class, intent);
        ViewPager pager = photos.findViewById(R.id.view_pager_activity_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
