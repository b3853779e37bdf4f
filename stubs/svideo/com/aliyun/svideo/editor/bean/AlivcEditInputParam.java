// Stand-in for the Aliyun short-video demo module's com.aliyun.svideo.editor.bean.AlivcEditInputParam
// (never published): the output settings handed to the video editor. Scale mode and video quality
// are plain ints here.
package com.aliyun.svideo.editor.bean;

public class AlivcEditInputParam {

    private int mRatio;
    private int mScaleMode;
    private int mVideoQuality;
    private int mFrameRate;
    private int mGop;

    @Override
    public String toString() {
        return "ratio=" + mRatio + " scaleMode=" + mScaleMode + " videoQuality=" + mVideoQuality
                + " frameRate=" + mFrameRate + " gop=" + mGop;
    }

    public static class Builder {

        private final AlivcEditInputParam mParam = new AlivcEditInputParam();

        public Builder setRatio(int ratio) {
            mParam.mRatio = ratio;
            return this;
        }

        public Builder setScaleMode(int scaleMode) {
            mParam.mScaleMode = scaleMode;
            return this;
        }

        public Builder setVideoQuality(int videoQuality) {
            mParam.mVideoQuality = videoQuality;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            mParam.mFrameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            mParam.mGop = gop;
            return this;
        }

        public AlivcEditInputParam build() {
            return mParam;
        }
    }
}
