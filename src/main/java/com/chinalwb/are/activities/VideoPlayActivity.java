/*
 * Plays one video, whose address comes from the "url" intent extra, on a TextureView; it loops,
 * starts by itself, and closes on a tap. onCreate builds and configures the player, registers its
 * listeners, then sets the source and prepares it. The texture listener attaches a Surface when
 * the texture appears and detaches and releases it when the texture goes away, so preparing and
 * attaching the surface do not depend on each other. mPlayer and mSurface are shared by onCreate,
 * the texture callbacks and onDestroy. onDestroy stops, releases and nulls the player, and the
 * texture callbacks skip a null player.
 */
package com.chinalwb.are.activities;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.chinalwb.are.R;

/**
 * 视频播放
 */
public class VideoPlayActivity extends AppCompatActivity {

    private String url;
    private TextureView textureView;
    private AliPlayer mPlayer;
    private Surface mSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        textureView = findViewById(R.id.video_textureview);

        mPlayer = AliPlayerFactory.createAliListPlayer(this);
        url = getIntent().getStringExtra("url");

        // The config is read, changed and written back, so the change takes effect only through
        // setConfig.
        PlayerConfig config = mPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mPlayer.setConfig(config);
        mPlayer.enableLog(true);

        //设置单个视频循环播放
        mPlayer.setLoop(true);
        //开启自动播放
        mPlayer.setAutoPlay(true);
        mPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                int count = mPlayer.getMediaInfo().getTrackInfos().size();

            }
        });
        // The rendering-start and error listeners are registered with empty bodies, so neither
        // event has any effect on this screen.
        mPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        mPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {

            @Override
            public void onError(ErrorInfo errorInfo) {

            }

        });
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each time the texture becomes available, a new Surface wraps it and is handed to
                // the player. It is released when the texture is destroyed.
                Surface s = new Surface(surface);
                mSurface = s;
                // The player may already have been released and nulled by onDestroy when a late
                // texture callback arrives, so every callback checks it first.
                if (mPlayer != null) {

                    //setAutoPlay为false的视频，需要调start才开始播放
                    mPlayer.setAutoPlay(true);
                    //设置surface
                    mPlayer.setSurface(s);
                    //重绘
                    mPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (mPlayer != null) {
                    //重绘
                    mPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player is detached before the Surface is released, so it never keeps drawing
                // into a released Surface.
                if (mPlayer != null) {
                    mPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true tells the TextureView that it may release the SurfaceTexture
                // itself once this callback returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // A tap anywhere on the video closes the screen, which in turn runs onDestroy and frees
        // the player.
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        // prepare runs right after the source is set. The surface callback only attaches the
        // surface once the texture exists.
        mPlayer.setDataSource(urlSource);
        //准备播放
        mPlayer.prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPlayer) {
            // The player is stopped before it is released. It is then nulled so the texture
            // callbacks that run afterwards skip it.
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        textureView = null;
    }
}
