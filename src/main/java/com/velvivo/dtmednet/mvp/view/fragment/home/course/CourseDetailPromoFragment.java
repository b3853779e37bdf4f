/*
 * Shows a course's promotional media, either a list of images or a single video, and chooses
 * between them each time the fragment resumes. The host passes a CoursePromotionalBean to
 * getDataSource, which only stores it. onResume then reads the bean: it splits a comma-separated
 * image string into a list, or sets up the player for the video, or falls back to the page-load
 * error state when neither is present. The player view is configured in initView, stopped in
 * onStop and released in onDestroyView. Tapping an image in the banner or in the list opens an
 * image browser over the full image list at the tapped position.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.view.adapter.common.ImgAdapter;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.socks.library.KLog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseDetailPromoFragment extends BaseFragment implements PageLoadLayout.OnAfreshLoadListener {
    @BindView(R.id.course_promo_aliyunVodPlayerView)
    public AliyunVodPlayerView course_promo_aliyunVodPlayerView;
    @BindView(R.id.course_promo_banner)
    public MZBannerView course_promo_banner;
    @BindView(R.id.forward_post_home_rv)
    RecyclerView forward_post_home_rv;
    @BindView(R.id.pl_rootView)
    PageLoadLayout plRootView;

    /**
     * Image URLs split from the media string on the last resume that found images; null before
     * that.
     */
    private List<String> bannerList = null;

    /**
     * Set by getDataSource and read only in onResume, so data passed while the fragment is already
     * resumed is not shown until the next resume.
     */
    CoursePromotionalBean bean;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initAliyunPlayerView();

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_promo;
    }

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void initViewListener() {
        plRootView.setOnAfreshLoadListener(this);

        course_promo_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Passes a copy of bannerList, so the browser's list is separate from this field.
                ImageLoader.imageBrowserOptions(getActivity(), course_promo_banner, new ArrayList<>(bannerList), i);
            }
        });
    }


    @Override
    protected void process(Bundle savedInstanceState) {

    }

    public void getDataSource(CoursePromotionalBean datas) {
        bean=datas;

    }

    /**
     * Banner page holder: createView inflates one page and keeps its image view, and onBind loads
     * that page's URL into it.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            ImageLoader.loadImageByUrl(context,mImageView, data);

        }
    }

    /**
     * Sets the URL as the player's source without starting playback; autoplay stays off, so
     * playback waits for the user.
     */
    private void playVideo(String videoUrl){
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);


        PlayerConfig mPlayerConfig = course_promo_aliyunVodPlayerView.getPlayerConfig();
        // 设置超时时间
        mPlayerConfig.mMaxDelayTime = videoUrl.startsWith("artp") ? 100 : 5000;
        course_promo_aliyunVodPlayerView.setPlayerConfig(mPlayerConfig);

        course_promo_aliyunVodPlayerView.setLocalSource(urlSource);
        course_promo_aliyunVodPlayerView.setAutoPlay(false);
    }


    /**
     * Runs once from initView: the screen stays on while the view is shown, the title bar is
     * hidden, the Blue theme is set, the video loops and autoplay is off.
     */
    private void initAliyunPlayerView(){
        course_promo_aliyunVodPlayerView.setKeepScreenOn(true);
        course_promo_aliyunVodPlayerView.setTitleBarCanShow(false);
        course_promo_aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60, 300);
        course_promo_aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        course_promo_aliyunVodPlayerView.setCirclePlay(true);
        course_promo_aliyunVodPlayerView.setAutoPlay(false);
    }



    @Override
    public void onResume() {
        super.onResume();

        KLog.d("promo   onResume");
        if(course_promo_aliyunVodPlayerView != null) {
            // Autoplay is switched off again on every resume, so resuming never turns it back on.
            course_promo_aliyunVodPlayerView.setAutoPlay(false);
        }

        // Images take priority: a non-empty media string hides the player even when a video URL is
        // also set.
        if (bean != null && bean.getPromotinalMedias() != null&&!bean.getPromotinalMedias().equals("")) {

            //有图片  没有 视频
            course_promo_aliyunVodPlayerView.setVisibility(View.GONE);
            course_promo_banner.setVisibility(View.VISIBLE);

            String imgBeans=bean.getPromotinalMedias();
            if(imgBeans!=null&&!imgBeans.equals("")) {
                    // Example: "a.jpg,b.jpg" gives two entries. String.split drops trailing empty
                    // strings, so "a.jpg," also gives one entry, but ",a.jpg" gives an empty first
                    // entry.
                    List<String> myStringArray1 = Arrays.asList( imgBeans.split(","));
                    bannerList = new ArrayList<>(myStringArray1);

                    // The split can give zero entries, for example for ",", and in that case the
                    // list's visibility is left as it was.
                    if (bannerList.size() > 0) {
                        forward_post_home_rv.setVisibility(View.VISIBLE);
                    }

                    // A new one-column adapter is built on every resume and replaces the previous
                    // one.
                    forward_post_home_rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    ImgAdapter adapter = new ImgAdapter(new ArrayList<>(), getActivity(), 1);
                    adapter.setHeaderAndEmpty(true);
                    adapter.setEnableLoadMore(false);

                    forward_post_home_rv.setAdapter(adapter);

                    adapter.replaceData(bannerList);
                    adapter.notifyDataSetChanged();

                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // Copies bannerList on each tap so the browser gets its own list,
                            // opened at the tapped position.
                            ArrayList<String> screenImg = new ArrayList<>();
                            if (bannerList != null && bannerList.size() > 0) {
                                for (int i = 0; i < bannerList.size(); i++) {
                                    screenImg.add(bannerList.get(i));
                                }
                                ImageLoader.imageBrowserOptions(getActivity(), forward_post_home_rv, screenImg, position);

                            }


                        }
                    });


            }
        } else {
            // Reached only when the image string is null or empty.
            if (bean != null && bean.getPromotinalVideo() != null&&!bean.getPromotinalVideo().equals("")) {
                //有视频  没有图片
                course_promo_aliyunVodPlayerView.setVisibility(View.VISIBLE);
                course_promo_banner.setVisibility(View.GONE);
                forward_post_home_rv.setVisibility(View.GONE);

                // Without a cover URL the player keeps whatever cover it already had.
                if (bean.getVideoCover() != null) {
                    course_promo_aliyunVodPlayerView.setCoverUri(bean.getVideoCover());
                }
                course_promo_aliyunVodPlayerView.hideScreenMode(true);
                playVideo(bean.getPromotinalVideo());

            } else {
                //没有内容
                KLog.d("promo   loadError");
                // With neither images nor a video, the page switches to its error state and all
                // three media views are hidden.
                plRootView.loadError();
                course_promo_aliyunVodPlayerView.setVisibility(View.GONE);
                course_promo_banner.setVisibility(View.GONE);
                forward_post_home_rv.setVisibility(View.GONE);

            }
        }

    }



    /**
     * Stops the player when the fragment stops. onResume does not restart playback; only the video
     * branch sets the source again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(course_promo_aliyunVodPlayerView != null) {
            course_promo_aliyunVodPlayerView.setAutoPlay(false);
            course_promo_aliyunVodPlayerView.onStop();
        }
    }


    /**
     * Pause hook for the host. It does nothing once the player field has been cleared by
     * unbinding.
     */
    public void videoPause(){
        if(course_promo_aliyunVodPlayerView != null) {
            course_promo_aliyunVodPlayerView.pause();
        }
    }

    @Override
    public void OnAfreshLoad() {

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && (getContext() != null)) {
            Context context = getActivity();

        }
    }

    /**
     * Releases the player before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        if(course_promo_aliyunVodPlayerView != null) {
            course_promo_aliyunVodPlayerView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogHelper.i("--------onHiddenChanged-------");
    }

}
