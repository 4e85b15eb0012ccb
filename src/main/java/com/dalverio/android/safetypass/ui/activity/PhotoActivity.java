/*
 * Shows full-screen images in a ViewPager. Each page is a zoomable PhotoView filled by Glide from
 * one string in the "photoList" intent extra, and paging starts at "showPosition". Pages are
 * created and removed on demand by ImagePagerAdapter. The title back control closes the screen.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dalverio.android.safetypass.R;

import java.util.List;

public class PhotoActivity extends BaseBindActivity {

    @BindView(R.id.view_pager_activity_photo)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_new;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        List<String> photoList = intent.getStringArrayListExtra("photoList");
        // With a missing or empty list, no adapter is set and the pager stays blank.
        if (photoList != null && !photoList.isEmpty()) {
            // Defaults to the first image.
            int showPosition = intent.getIntExtra("showPosition", 0);
            mViewPager.setAdapter(new ImagePagerAdapter(photoList));
            // Called after setAdapter, so the pager has pages to move to.
            mViewPager.setCurrentItem(showPosition);
        }
    }

    /**
     * Only the back id is bound, so the switch has a single case.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * One PhotoView per page. getCount is the number of image strings.
     */
    static class ImagePagerAdapter extends PagerAdapter {
        private List<String> imagePaths;

        ImagePagerAdapter(List<String> imagePaths) {
            this.imagePaths = imagePaths;
        }

        /**
         * Each page is a new view loaded through Glide and added with MATCH_PARENT for both width
         * and height.
         */
        @NonNull
        public View createImageView(@NonNull ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(container.getContext());
            // Each entry is passed straight to Glide as the source to load.
            Glide.with(container.getContext()).load(imagePaths.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page view itself is returned as the page key, which is what isViewFromObject
            // compares against.
            return createImageView(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view added in createImageView, so pages the pager drops do not pile up
            // in the container.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because the key returned for each page is the view itself.
            return view == object;
        }
    }
}
