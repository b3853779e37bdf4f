/*
 * Serves four list screens from one activity, picked by the int extra "type" (4000, 5000, 6000 or
 * 7000). Each of these values sets its own title and puts one HomePostFragmentNew, which is given
 * the same type, into a ViewPager that is linked to a ModifyTabLayout. The tab layout is given
 * zero height, zero underline size and zero margins.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragmentNew;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class FavouriteActivity extends BaseActivity {
    @BindView(R.id.favourite_tl)
    public ModifyTabLayout favouriteTl;
    @BindView(R.id.favourite_vp)
    public ViewPager favouriteVp;


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_favourite;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setRight("");
        // The value is 0 when the extra is missing. With 0 or any other value outside the four
        // handled ones, no title is set here and no page is added.
        int type= getIntent().getIntExtra("type",0);
        // Each branch adds a single page with an empty title, so the tab strip is sized to zero
        // and its underline is zero wide and zero high.
        favouriteTl.setViewHeight(SmartUtil.dp2px(0));
        favouriteTl.setBottomLineWidth(SmartUtil.dp2px(0));
        favouriteTl.setBottomLineHeight(SmartUtil.dp2px(0));
        favouriteTl.setBottomLineHeightBgResId(R.color.high_light);
        favouriteTl.setInnerLeftMargin(SmartUtil.dp2px(0));
        favouriteTl.setInnerRightMargin(SmartUtil.dp2px(0));
        favouriteTl.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        favouriteTl.setItemInnerPaddingRight(SmartUtil.dp2px(0));
        favouriteTl.setmTextColorSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.high_light));
        favouriteTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // The four branches differ only in the title string. The fragment gets type as an
        // argument, so the type alone decides which list it shows.
        if (type==4000){
            setTitle(ResUtil.getString(FavouriteActivity.this,R.string.favourite));
            adapter.addFrag(new HomePostFragmentNew(this,null,type), "");
        }else if (type==5000){
            setTitle(ResUtil.getString(FavouriteActivity.this,R.string.my_course_new));
            adapter.addFrag(new HomePostFragmentNew(this,null,type), "");
        }else if (type==6000){
            setTitle(ResUtil.getString(FavouriteActivity.this,R.string.my_case));
            adapter.addFrag(new HomePostFragmentNew(this,null,type), "");
        }else if (type==7000){
            setTitle(ResUtil.getString(FavouriteActivity.this,R.string.my_post_new));
            adapter.addFrag(new HomePostFragmentNew(this,null,type), "");
        }

        favouriteVp.setAdapter(adapter);
        // The count is 1 when a known type was given, and 0 otherwise. ViewPager raises any limit
        // below 1 to 1.
        favouriteVp.setOffscreenPageLimit(adapter.getCount());
        favouriteTl.setupWithViewPager(favouriteVp);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null){
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
}
