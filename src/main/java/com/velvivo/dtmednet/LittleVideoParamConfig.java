package com.velvivo.dtmednet;

/**
 * Fixed settings of the short-video editor and the live player.
 */
public class LittleVideoParamConfig {

    /**
     * Editor output, passed to AlivcEditInputParam.Builder.
     */
    public static class Editor {
        /**
         * Display mode for parts of the picture outside the output ratio: 0 crops them off,
         * 1 fills the rest with black.
         */
        public static final int VIDEO_SCALE = 0;
        /**
         * Output quality, from 0 (super) to 5 (extra poor): 1 is high.
         */
        public static final int VIDEO_QUALITY = 1;
    }

    public static class Player {
        /**
         * Whether the player writes its log.
         */
        public static final boolean LOG_ENABLE = false;
    }
}
