/*
 * Binds recommended cases to rows with a cover image and the case name. imgStrList is a
 * comma-separated string, and only its first entry is loaded by URL. A null or empty string shows
 * the load-failure placeholder instead.
 */
package com.velvivo.dtmednet.mvp.view.adapter.course;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.HomeCaseBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.Arrays;
import java.util.List;

public class CourseDetailRecomCaseAdapter extends BaseQuickAdapter<HomeCaseBean, BaseViewHolder> {
    private Context context;

    public CourseDetailRecomCaseAdapter(List<HomeCaseBean> datas, Context context) {
        super(R.layout.item_course_detail_recom_case, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCaseBean item) {


        if (item.getImgStrList() != null && !item.getImgStrList().equals("")) {
            // split always yields at least one element, so a string without commas loads as a
            // single URL. A string starting with a comma, such as ",x", gives an empty first
            // entry, and that empty entry is what gets loaded.
            List<String> listImg = Arrays.asList(item.getImgStrList().split(","));
            ImageLoader.loadImageByUrl(context, (ImageView) helper.getView(R.id.course_detail_recom_course_iv),
                    listImg.get(0));
        } else {
            ImageLoader.loadImageByRes(context, (ImageView) helper.getView(R.id.course_detail_recom_course_iv),
                    R.mipmap.img_image_load_fail);
        }

        helper.setText(R.id.course_recom_case_tv, item.getName());
    }

}
