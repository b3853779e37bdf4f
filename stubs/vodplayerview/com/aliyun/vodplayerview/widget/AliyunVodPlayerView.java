// Stand-in for the Aliyun player demo module's com.aliyun.vodplayerview.widget.AliyunVodPlayerView
// (never published): a frame over an AliPlayer (itself a stand-in that renders nothing) with a
// play button that shows pause while playing. The button reports the player's state to its
// listener, then starts or pauses.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

public class AliyunVodPlayerView extends FrameLayout {

    public enum Theme {
        Blue
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    private final AliPlayer mPlayer;
    private int mPlayerState = IPlayer.idle;
    private boolean mPausedByStop;
    private Theme mTheme;
    private String mCoverUri;
    private boolean mTitleBarCanShow = true;
    private boolean mHideScreenMode;
    private IPlayer.ScaleMode mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private VidAuth mVidAuth;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private OnClickListener mOnVIPClickListener;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No surface is given to the player, so no video frames are drawn, unlike the library
        // view, which renders the video.
        mPlayer = AliPlayerFactory.createAliListPlayer(context);
        final Button playButton = new Button(context);
        mPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                mPlayerState = newState;
                playButton.setText(newState == IPlayer.started ? "\u275A\u275A" : "\u25B6");
            }
        });
        playButton.setText("\u25B6");
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateBtnClickListener != null) {
                    mOnPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
                }
                if (mPlayerState == IPlayer.started) {
                    mPlayer.pause();
                } else if (mPlayerState == IPlayer.initalized) {
                    mPlayer.setAutoPlay(true);
                    mPlayer.prepare();
                } else {
                    mPlayer.start();
                }
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        mPlayer.setAutoPlay(autoPlay);
    }

    public void setCirclePlay(boolean circlePlay) {
        mPlayer.setLoop(circlePlay);
    }

    /** Nothing is downloaded here, so there is nothing to cache. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTheme(Theme theme) {
        mTheme = theme;
    }

    public void setCoverUri(String coverUri) {
        mCoverUri = coverUri;
    }

    public void setTitleBarCanShow(boolean canShow) {
        mTitleBarCanShow = canShow;
    }

    public PlayerConfig getPlayerConfig() {
        return mPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        mPlayer.setConfig(config);
    }

    public void setLocalSource(UrlSource source) {
        mPlayer.setDataSource(source);
        mPlayer.prepare();
    }

    /** Plays the VOD video of the id and play credential (prepared, then started with auto-play). */
    public void setAuthInfo(VidAuth vidAuth) {
        mVidAuth = vidAuth;
        mPlayer.setDataSource(vidAuth);
        mPlayer.prepare();
    }

    public void setVideoScalingMode(IPlayer.ScaleMode scaleMode) {
        // Scale mode, theme, cover, title bar and screen mode are only kept in fields and never
        // applied to the player or to any control.
        mScaleMode = scaleMode;
    }

    public void hideScreenMode(boolean hide) {
        mHideScreenMode = hide;
    }

    /** The preview limit ends playback; playback never runs here, so it is never reached. */
    public void startTrailersView(boolean isTrailer, int trailerTime) {
    }

    public void setOnVIPClickListener(OnClickListener listener) {
        mOnVIPClickListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void onResume() {
        if (mPausedByStop) {
            mPausedByStop = false;
            mPlayer.start();
        }
    }

    public void onStop() {
        if (mPlayerState == IPlayer.started) {
            mPausedByStop = true;
            mPlayer.pause();
        }
    }

    public void onDestroy() {
        mPlayer.stop();
        mPlayer.release();
    }

    public void pause() {
        mPlayer.pause();
    }
}
