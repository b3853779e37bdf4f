/*
 * Contract for screens that show and close a waiting dialog and supply their Activity context.
 */
package com.velvivo.dtmednet.base;

import android.content.Context;

public interface IBaseView {
    /**
     * 展示等待框
     */
    void showWaitDialog(String message);

    /**
     * 关闭等待框
     */
    void dismissWaitDialog();

    /**
     * 获取ActivityContext
     */
    Context getContext();
}
