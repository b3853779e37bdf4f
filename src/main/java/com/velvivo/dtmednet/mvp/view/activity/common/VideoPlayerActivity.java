/*
 * Plays one video whose address arrives in the "video_url" intent extra, using the Aliyun player
 * view bound from the layout. initView first configures the player view: screen kept on, a cache
 * setting, blue theme, looping and autoplay. Then, only if the extra is present, initView gives
 * the view a URL source with a delay limit chosen from the URL's prefix. onResume, onStop and
 * onDestroy forward to the player view's matching methods.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import butterknife.BindView;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.video_aliyunVodPlayerView)
    public AliyunVodPlayerView aliyunVodPlayerView;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String videoUrl = getIntent().getStringExtra("video_url");
        // Configuration runs before any source is set, so looping and autoplay are in place for
        // the first source. With no extra, the view stays configured but has nothing to play.
        initAliyunPlayerView();
        if (videoUrl != null) {
            playVideo(videoUrl);
        }
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These checks keep the lifecycle callbacks from failing when the field is null, as it is
        // after the binding's unbind.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onResume();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onDestroy();
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String url) {
        // 播放外部视频源
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        // 设置播放源
        PlayerConfig cf = aliyunVodPlayerView.getPlayerConfig();
        // The delay is 100 when url starts with "artp" and 5000
        // otherwise.
        cf.mMaxDelayTime = url.startsWith("artp") ? 100 : 5000;
        // The edited config is passed back through setPlayerConfig before setLocalSource, so the
        // new delay is set before the source.
        aliyunVodPlayerView.setPlayerConfig(cf);
        aliyunVodPlayerView.setLocalSource(urlSource);
        aliyunVodPlayerView.setAutoPlay(true);
    }

    /**
     * 初始化view
     */
    private void initAliyunPlayerView() {
        aliyunVodPlayerView.setKeepScreenOn(true);
        //设置缓存大小
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60, 300L);
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        //循环播放
        aliyunVodPlayerView.setCirclePlay(true);
        // 自动播放
        aliyunVodPlayerView.setAutoPlay(true);
    }
}
