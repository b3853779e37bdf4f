// Stand-in for OnCheckedListener of Matisse (com.zhihu.matisse.listener), written from this app's callers.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
