package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.adapter.account.LanguageAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 多语言
 * The choice is saved with LoginUtil.saveLanguage and applied to the app's resources; the screens
 * are then opened again from MainActivity so they show the new language.
 */
public class LanguageActivity extends BaseActivity {

    @BindView(R.id.language_rv)
    public RecyclerView languageRv;

    private LanguageAdapter languageAdapter;
    private List<String> languageList = new ArrayList<>(Arrays.asList("简体中文", "English"));
    /**
     * Saved codes, in the order of languageList.
     */
    private String[] languageCodes = {"zh", "en"};

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_language;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.language));
        setRight(ResUtil.getString(this, R.string.done));

        // A saved choice wins; without one the system language decides which row is checked.
        String language = LoginUtil.getLanguage();
        if (language.equals("")) {
            language = PhoneStateUtil.getSysConfigLanguage(this);
        }
        int position = language.equals("zh") ? 0 : 1;

        languageAdapter = new LanguageAdapter(languageList, this, position);
        languageRv.setLayoutManager(new LinearLayoutManager(this));
        languageRv.setAdapter(languageAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        languageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                languageAdapter.setPosition(position);
                languageAdapter.notifyDataSetChanged();
            }
        });
        setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = languageCodes[languageAdapter.getPosition()];
                LoginUtil.saveLanguage(code);
                applyLanguage(getResources(), code);
                applyLanguage(DTApplication.getContext().getResources(), code);
                ActivityHelper.finishAllActivities();
                startActivity(new Intent(LanguageActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    protected void process() {

    }

    /**
     * Applies a saved language code ("zh" or "en") to these resources and to the default locale;
     * DTApplication calls it at start with the saved choice.
     */
    public static void applyLanguage(Resources resources, String code) {
        Locale locale = code.equals("zh") ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
