/*
 * Shows a swipeable list of media URLs, one page per URL, with an "n/total" counter that the page
 * change listener keeps in step with the pager. The inner adapter builds each page on demand.
 * isVideo decides from the URL's ending whether the page gets a centred play button or a full-size
 * picture loaded through ImageLoader. The list is filled once in initView and not changed
 * afterwards, so the adapter's count stays fixed.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.mvp.view.custom.CustomViewpager;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 图片视频浏览
 * Pages through the "urls" extra, starting at "position" (0 when absent). A picture closes the
 * viewer when tapped; a video shows a play button that opens VideoPlayerActivity.
 */
public class ImgVideoActivity extends BaseActivity {

    @BindView(R.id.img_video_vp)
    public CustomViewpager imgVideoVp;
    @BindView(R.id.img_video_index_tv)
    public TextView imgVideoIndexTv;

    /**
     * Filled once from the extra; the adapter reads it for its count and for each page's URL.
     */
    private ArrayList<String> urls = new ArrayList<>();

    /**
     * Ends of the video play URLs the posts carry; every other URL is shown as a picture.
     */
    private static final String[] VIDEO_ENDS = {".mp4", ".m3u8", ".mov", ".flv", ".avi", ".mkv", ".wmv", ".3gp", ".rmvb", ".mpg", ".mpeg"};

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_img_video;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        ArrayList<String> list = getIntent().getStringArrayListExtra("urls");
        if (list != null) {
            urls.addAll(list);
        }
        // An out-of-range position falls back to the first page: for example 5 for a list of 3, or
        // any value for an empty list.
        int position = getIntent().getIntExtra("position", 0);
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        imgVideoVp.setAdapter(new ImgVideoPagerAdapter());
        imgVideoVp.setCurrentItem(position);
        // The listener added in initViewListener covers later page changes; the counter for the
        // first page shown is set here.
        showIndex(position);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        imgVideoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    protected void process() {

    }

    private void showIndex(int position) {
        // With one URL or none the counter is blank; otherwise position 2 of 5 URLs shows "3/5".
        if (urls.size() > 1) {
            imgVideoIndexTv.setText((position + 1) + "/" + urls.size());
        } else {
            imgVideoIndexTv.setText("");
        }
    }

    private boolean isVideo(String url) {
        // The query part is cut off before the check, so "clip.MP4?t=1" becomes "clip.mp4" and
        // counts as a video. Lower-casing with the root locale keeps the match independent of the
        // device language.
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query != -1) {
            path = path.substring(0, query);
        }
        for (String end : VIDEO_ENDS) {
            if (path.endsWith(end)) {
                return true;
            }
        }
        return false;
    }

    private class ImgVideoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is its own key, because instantiateItem returns the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final String url = urls.get(position);
            // A new page is built each time the pager asks for a position, and destroyItem removes
            // it again, so no view is reused between positions.
            FrameLayout page = new FrameLayout(ImgVideoActivity.this);
            if (isVideo(url)) {
                ImageView playIv = new ImageView(ImgVideoActivity.this);
                playIv.setImageResource(android.R.drawable.ic_media_play);
                page.addView(playIv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                playIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player gets the URL as "video_url", and this viewer stays open
                        // underneath it.
                        startActivity(new Intent(ImgVideoActivity.this, VideoPlayerActivity.class).putExtra("video_url", url));
                    }
                });
            } else {
                ImageView imageView = new ImageView(ImgVideoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoader.loadImageByUrl(ImgVideoActivity.this, imageView, url);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
