// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (not served by any registry;
// the real player is native). It keeps its source and settings and goes through the player's
// states; prepare() reports prepared (and, with auto-play, started) through the main looper, or
// an error when there is no source. Nothing is decoded or rendered, so there are no frames, no
// video size, no tracks and no completion.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

public class AliPlayer implements IPlayer {

    private static final String TAG = "AliPlayer";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerConfig mConfig = new PlayerConfig();
    private boolean mLog;
    private boolean mAutoPlay;
    private boolean mLoop;
    private String mUrl;
    private int mState = idle;
    private MediaInfo mMediaInfo;
    private boolean mReleased;

    private OnPreparedListener mOnPreparedListener;
    private OnRenderingStartListener mOnRenderingStartListener;
    private OnErrorListener mOnErrorListener;
    private OnCompletionListener mOnCompletionListener;
    private OnStateChangedListener mOnStateChangedListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    public void enableLog(boolean enable) {
        mLog = enable;
    }

    /** A copy: changes take effect when it is passed back to setConfig. */
    public PlayerConfig getConfig() {
        return copy(mConfig);
    }

    public void setConfig(PlayerConfig config) {
        mConfig = copy(config);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setDataSource(UrlSource source) {
        setSourceUrl(source.getUri());
    }

    /**
     * A VOD video: its id and play credential stand for the stream the VOD service would give;
     * without both there is nothing to play.
     */
    public void setDataSource(VidAuth source) {
        boolean playable = source.getVid() != null && !source.getVid().isEmpty()
                && source.getPlayAuth() != null && !source.getPlayAuth().isEmpty();
        setSourceUrl(playable ? "vid:" + source.getVid() : null);
    }

    protected void setSourceUrl(String url) {
        mUrl = url;
        mMediaInfo = null;
        setState(initalized);
    }

    public void setSurface(Surface surface) {
        log("surface " + surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        log("display " + holder);
    }

    public void redraw() {
        log("redraw");
    }

    /**
     * Reports prepared, then started when auto-play is on at that moment, on the main looper. A
     * source without a URL reports an error instead.
     */
    public void prepare() {
        final String url = mUrl;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReleased) {
                    return;
                }
                if (url == null || url.isEmpty()) {
                    setState(error);
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(new ErrorInfo("No data source to play"));
                    }
                    return;
                }
                mMediaInfo = new MediaInfo();
                setState(prepared);
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
                if (mAutoPlay) {
                    setState(started);
                }
            }
        });
    }

    public void start() {
        if (mState == prepared || mState == paused) {
            setState(started);
        }
    }

    public void pause() {
        if (mState == started) {
            setState(paused);
        }
    }

    public void stop() {
        setState(stopped);
    }

    public void release() {
        setState(idle);
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** Known once prepared; null before. */
    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        mOnRenderingStartListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    private void setState(int state) {
        if (mReleased || mState == state) {
            return;
        }
        mState = state;
        log("state " + state + " url " + mUrl + " loop " + mLoop);
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener.onStateChanged(state);
        }
    }

    private void log(String message) {
        if (mLog) {
            Log.d(TAG, message);
        }
    }

    private static PlayerConfig copy(PlayerConfig config) {
        PlayerConfig copy = new PlayerConfig();
        copy.mMaxDelayTime = config.mMaxDelayTime;
        copy.mClearFrameWhenStop = config.mClearFrameWhenStop;
        return copy;
    }
}
