package com.velvivo.dtmednet.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page whose subclass sets its own layout inside onInitialize by calling setContentView.
 */
public abstract class BaseNewFragment extends Fragment {
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private View mContentView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        mContentView = null;
        onInitialize(savedInstanceState);
        return mContentView;
    }

    /**
     * Called from onCreateView. The subclass must call setContentView here, because the view it
     * sets is what onCreateView returns.
     */
    protected abstract void onInitialize(Bundle savedInstanceState);

    /**
     * Inflates the layout as this page's content and binds it, so the @BindView fields can be
     * used right after this call.
     */
    protected void setContentView(int layoutResId) {
        mContentView = mInflater.inflate(layoutResId, mContainer, false);
        unbinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Like BaseActivity.initTheme, the theme is reapplied on every resume.
        onChangeTheme();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 改变主题时会被调用
     */
    public void onChangeTheme() {
    }
}
