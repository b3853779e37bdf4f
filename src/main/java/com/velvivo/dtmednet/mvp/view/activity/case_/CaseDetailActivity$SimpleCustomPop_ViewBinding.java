/*
 * Binds the comment-sort popup's two rows, hotLl and latestLl, by id and clears them on unbind.
 * The one-argument constructor looks the rows up in the popup window's decor view.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class CaseDetailActivity$SimpleCustomPop_ViewBinding implements Unbinder {
    private CaseDetailActivity.SimpleCustomPop target;

    public CaseDetailActivity$SimpleCustomPop_ViewBinding(CaseDetailActivity.SimpleCustomPop target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaseDetailActivity$SimpleCustomPop_ViewBinding(CaseDetailActivity.SimpleCustomPop target, View source) {
        this.target = target;

        target.hotLl = Utils.findRequiredViewAsType(source, R.id.comment_sort_hot_ll, "field 'hotLl'", LinearLayout.class);
        target.latestLl = Utils.findRequiredViewAsType(source, R.id.comment_sort_latest_ll, "field 'latestLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CaseDetailActivity.SimpleCustomPop target = this.target;
        // A second unbind throws IllegalStateException, because the first call sets target to null
        // before it clears the two fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotLl = null;
        target.latestLl = null;
    }
}
