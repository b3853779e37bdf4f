/*
 * Shows the fragment_home_course layout. Every lifecycle, result and theme override here simply
 * calls the base class. The reload callback from PageLoadLayout is implemented but has an empty
 * body.
 */
package com.velvivo.dtmednet.mvp.view.fragment.homeNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseNewFragment;
import com.velvivo.dtmednet.utils.PageLoadLayout;

public class AttenFragment extends BaseNewFragment implements PageLoadLayout.OnAfreshLoadListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // The layout is set through the base fragment's onInitialize hook, so onCreateView only
        // has to call super.
        setContentView(R.layout.fragment_home_course);
    }

    @Override
    public void OnAfreshLoad() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 改变主题时会被调用
     */
    @Override
    public void onChangeTheme() {
        super.onChangeTheme();
    }
}
