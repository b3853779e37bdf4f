/*
 * Base activity that installs itself as the LayoutInflater factory and, on each content-setting
 * call, binds ButterKnife views and tints the status bar. Pages pick either a plain layout through
 * setContentView or a data-binding layout through setBindingView, both defaulting to black;
 * onDestroy releases the ButterKnife binding before the framework teardown.
 */
package com.velvivo.dtmednet.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.easeui.utils.StatusBarCompat;
import com.velvivo.dtmednet.R;

public abstract class LibActivity extends AppCompatActivity implements LayoutInflaterFactory {

    protected final String TAG = this.getClass().getName();
    protected StatusBarColor statusBarColor;
    protected Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The factory is registered before super.onCreate so it is in place before any view for
        // this activity is inflated.
        LayoutInflaterCompat.setFactory(LayoutInflater.from(this), this);
        super.onCreate(savedInstanceState);
    }

    public void setContentView(int layoutResID) {
        setContentView(layoutResID, StatusBarColor.BLACK);
    }

    protected void setContentView(int layoutResID, StatusBarColor style) {
        super.setContentView(layoutResID);
        // Binding follows super.setContentView because the views must exist before ButterKnife can
        // find them.
        this.mUnbinder = ButterKnife.bind(this);
        StatusBarCompat.compat(this, style.color);
    }

    protected void setBindingView(int layoutResID) {
        setBindingView(layoutResID, StatusBarColor.BLACK);
    }

    protected void setBindingView(int layoutResID, StatusBarColor style) {
        this.statusBarColor = style;
        DataBindingUtil.setContentView(this, layoutResID);
        StatusBarCompat.compat(this, style.color);
        this.mUnbinder = ButterKnife.bind(this);
    }

    protected void onDestroy() {
        try {
            if (this.mUnbinder != null) {
                this.mUnbinder.unbind();
            }
        } catch (Exception e) {
            // A failure while unbinding is printed and swallowed so super.onDestroy still runs.
            e.printStackTrace();
        }

        super.onDestroy();
    }

    public enum StatusBarColor {
        NO_COLOR(-1),
        BLACK(R.color.black),
        THEME1(R.color.buttonColor);

        public int color;

        StatusBarColor(int styleId) {
            // color holds a color resource id, not a color value; THEME1 uses the red resource
            // instead below API 23, and NO_COLOR carries -1.
            if (styleId == R.color.buttonColor && Build.VERSION.SDK_INT < 23) {
                this.color = R.color.red;
            } else {
                this.color = styleId;
            }

        }
    }
}
