// Stand-in for the Hyphenate EaseIM UI kit's com.hyphenate.easeui.manager.EaseThreadManager (the real kit starts the native IM SDK, which can't run here).
package com.hyphenate.easeui.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EaseThreadManager {

    private static final EaseThreadManager sInstance = new EaseThreadManager();

    private final ExecutorService mIoExecutor = Executors.newSingleThreadExecutor();

    public static EaseThreadManager getInstance() {
        return sInstance;
    }

    public void runOnIOThread(Runnable runnable) {
        mIoExecutor.execute(runnable);
    }
}
