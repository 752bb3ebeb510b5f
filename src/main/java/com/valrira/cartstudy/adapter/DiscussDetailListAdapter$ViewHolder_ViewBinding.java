/*
 * Connects the ten views of a discussion reply row to DiscussDetailListAdapter.ViewHolder through
 * Butter Knife. The constructor looks up each id under the row view and stores it in the matching
 * field, and unbind clears them. ButterKnife.bind in the holder's constructor creates one of these
 * per inflated row.
 */
package com.valrira.cartstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.view.IconTextView;

public class DiscussDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DiscussDetailListAdapter.ViewHolder target;

    public DiscussDetailListAdapter$ViewHolder_ViewBinding(DiscussDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
        // The lookup checks the class, so the like button in the layout must be the app's
        // IconTextView.
        target.itvLike = Utils.findRequiredViewAsType(source, R.id.itv_like, "field 'itvLike'", IconTextView.class);
        target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // The divider is fetched as a plain View with findRequiredView, so any view type works;
        // the adapter only shows or hides it.
        target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    }

    @Override
    public void unbind() {
        DiscussDetailListAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // target is set to null before the fields are cleared, so repeated unbind calls return at
        // once.
        this.target = null;

        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvLevel = null;
        target.tvDiscussTime = null;
        target.tvContent = null;
        target.llInfoContainer = null;
        target.itvLike = null;
        target.tvCommentLikeNum = null;
        target.llContainer = null;
        target.viewDividerLine = null;
    }
}
