/*
 * Bubble popup for a reply to a comment. It reuses the comment menu layout and shows Delete when
 * the reply was written by the logged-in user and Report otherwise. setUiBeforShow depends on the
 * rows found in onCreateBubbleView and sets their visibility and click handlers each time before
 * showing. Delete closes the popup, then passes the reply id as a string to the presenter's reply
 * delete call. Report only closes the popup.
 */
package com.velvivo.dtmednet.mvp.view.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.popup.base.BaseBubblePopup;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.net.LoginUtil;

public class CommentReplyMenuPopup extends BaseBubblePopup<CommentReplyMenuPopup> {

    private Context context;
    private LinearLayout deleteLl;
    private LinearLayout reportLl;

    private PostDetailContract.Presenter mPresenter;
    private CommentReplyBean replyBean;

    public CommentReplyMenuPopup(Context context, PostDetailContract.Presenter presenter, CommentReplyBean replyBean) {
        super(context);
        this.context = context;
        this.mPresenter = presenter;
        this.replyBean = replyBean;
    }

    @Override
    public View onCreateBubbleView() {
        View view = View.inflate(mContext, R.layout.popup_comment_menu, null);
        deleteLl = (LinearLayout) view.findViewById(R.id.comment_menu_delete_ll);
        reportLl = (LinearLayout) view.findViewById(R.id.comment_menu_report_ll);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        String userId = LoginUtil.getUserId();
        // Reply authorship is read from fromId, so this check differs from the comment popup,
        // which reads fromUserId; a null or different user id leads to Report.
        if(("" + replyBean.getFromId()).equals(userId)){
            deleteLl.setVisibility(View.VISIBLE);
            reportLl.setVisibility(View.GONE);
        }else{
            deleteLl.setVisibility(View.GONE);
            reportLl.setVisibility(View.VISIBLE);
        }

        deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The numeric reply id is passed to reqDeleteReply as text.
                mPresenter.reqDeleteReply(replyBean.getId()+"");
            }
        });

        reportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }
}
