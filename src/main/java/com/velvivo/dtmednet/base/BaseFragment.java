package com.velvivo.dtmednet.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.AppThemeUtils;
import com.velvivo.dtmednet.utils.ResUtil;

/**
 * Base page of the tab and detail fragments. onCreateView inflates the subclass layout, binds it
 * and then calls the hooks in a fixed order, the same order BaseActivity uses.
 */
public abstract class BaseFragment extends Fragment {
    public final String TAG = this.getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getPageLayoutID(), container, false);
        // Bound before initView, so the @BindView fields are set when the hooks run.
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initData(savedInstanceState);
        initViewListener();
        process(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, like BaseActivity, so a theme changed elsewhere shows up.
        initTheme(AppThemeUtils.getCurreAppTheme());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getPageLayoutID();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViewListener();

    /**
     * Runs last in onCreateView. Not every page needs it, so it does nothing here.
     */
    protected void process(Bundle savedInstanceState) {
    }

    protected abstract void initTheme(int theme);

    public void showMessage(String msg) {
        // Same rule as BaseActivity: a connection failure shows the no-network text instead.
        if (msg.contains("ConnectException")) {
            msg = ResUtil.getString(getActivity(), R.string.no_network_tips);
        }
        ResUtil.showToast(getActivity(), msg);
    }

    /**
     * Same order as BaseActivity.tokenOverdue: clear the login state, close every registered
     * screen, then open login.
     */
    public void tokenOverdue() {
        LoginUtil.loginOut();
        ActivityHelper.finishAllActivities();
        Intent intent = new Intent(DTApplication.getContext(), LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DTApplication.getContext().startActivity(intent);
        ResUtil.showToast(DTApplication.getContext(),
                ResUtil.getString(DTApplication.getContext(), R.string.token_invalid));
    }
}
