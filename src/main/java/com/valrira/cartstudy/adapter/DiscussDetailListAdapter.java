/*
 * Lists the replies in a discussion thread, one row per DiscussReplyBean.DataBean, where a row can
 * be tapped to reply or its like button pressed to send a like to the API. Each getView call
 * rebinds a reused row: avatar, name, time, level and divider, then one of two looks chosen by the
 * reply's deleted flag. Live replies get normal styling, content with an optional coloured reply
 * prefix, a like count, and click handlers; deleted ones get boxed, struck-through text. The
 * clickable flag, set from outside, governs both taps and likes. The like button's tag ties each
 * asynchronous like result to the row that still shows that reply.
 */
package com.valrira.cartstudy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.baseclass.BaseResponse;
import com.valrira.cartstudy.bean.DiscussReplyBean;
import com.valrira.cartstudy.callback.HttpCallback;
import com.valrira.cartstudy.net.RetrofitClient;
import com.valrira.cartstudy.utils.ContentParser;
import com.valrira.cartstudy.utils.DateUtils;
import com.valrira.cartstudy.utils.DensityUtils;
import com.valrira.cartstudy.utils.ImageLoader;
import com.valrira.cartstudy.utils.SpannableTextUtils;
import com.valrira.cartstudy.view.IconTextView;

import java.util.List;

import retrofit2.Call;

public class DiscussDetailListAdapter extends BaseAdapter {
    private Context context;
    private List<DiscussReplyBean.DataBean> replies;
    private OnReplyClickListener replyClickListener;
    /**
     * Starts false, so reply taps do nothing and likes only show a toast until setClickable(true)
     * is called.
     */
    private boolean clickable;

    public DiscussDetailListAdapter(Context context, List<DiscussReplyBean.DataBean> replies) {
        this.context = context;
        this.replies = replies;
    }

    /**
     * Called with the row's adapter position when a live reply's row or text is tapped while
     * clickable is true.
     */
    public interface OnReplyClickListener {
        void onReplyClick(int position);
    }

    @Override
    public int getCount() {
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Object getItem(int i) {
        return replies.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The listeners read this at click time, not at bind time, so a change also applies to rows
     * already on screen without a refresh.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.discuss_detail_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final DiscussReplyBean.DataBean reply = replies.get(position);
        //头像
        ImageLoader.getInstance().loadAvatar(reply.getAvatar(), holder.ivAvatar);
        //用户名
        holder.tvUserName.setText(reply.getNick());
        //发帖时间
        holder.tvDiscussTime.setText(DateUtils.formatTime(Long.parseLong(reply.getCreate_time())));
        //用户等级
        holder.tvLevel.setText(String.format("等级%s： %s", reply.getLevel().getId(), reply.getLevel().getName()));

        // Only the last row hides its divider. The other rows must set VISIBLE explicitly, because
        // a reused view may have been the last row before.
        if (position == replies.size() - 1) {
            holder.viewDividerLine.setVisibility(View.GONE);
        } else {
            holder.viewDividerLine.setVisibility(View.VISIBLE);
        }
        //是否为已删除评论
        if (reply.getIsdel().equals("0")) {
            // This branch resets everything the deleted branch changes (visibility, enabled state,
            // width, background, padding and strike-through), so a row reused from a deleted reply
            // looks normal again.
            holder.llInfoContainer.setVisibility(View.VISIBLE);
            holder.llContainer.setEnabled(true);
            holder.tvContent.setEnabled(true);

            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvContent.setBackgroundResource(0);
            holder.tvContent.setPadding(0, 0, 0, 0);
            // Clears only the strike-through bit and keeps the other paint flags.
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            //回复评论内容
            if (reply.getTo_info() == null) {
                // With no target user, the whole parsed content is set with no span (null, -1,
                // -1).
                SpannableTextUtils.setSpanText(holder.tvContent, ContentParser.parse(reply.getContent()), null, -1, -1);
            } else {
                // The span runs from index 2 to the end of the unparsed prefix. For a
                // three-character nick the prefix is 7 characters long, and the span, 2 to 7,
                // colours the space, the nick and the closing colon.
                String prefix = "回复 " + reply.getTo_info().getNick() + "：";
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.theme_blue));
                SpannableTextUtils.setSpanText(holder.tvContent, ContentParser.parse(prefix + reply.getContent()), colorSpan, 2, prefix.length());
            }
            //点赞数
            if (reply.getLike() == null) {
                holder.tvCommentLikeNum.setText("0");
            } else {
                holder.tvCommentLikeNum.setText(reply.getLike());
            }
            //点赞状态
            // A like's answer updates this view only while the tag is still its reply, and a like
            // still pending for the reply this view showed before must not keep the button disabled.
            holder.itvLike.setTag(reply);
            holder.itvLike.setEnabled(true);
            // A value of "1" means the user already liked this reply. The selected state set here
            // is what the like click handler checks to refuse a second like.
            if (reply.getIs_like().equals("1")) {
                holder.itvLike.setSelected(true);
            } else {
                holder.itvLike.setSelected(false);
            }

            // position is captured at each bind, and the listeners are replaced every time, so a
            // reused row always reports the position it now shows.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (replyClickListener != null && clickable) {
                        replyClickListener.onReplyClick(position);
                    }
                }
            });
            //回复点击事件
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (replyClickListener != null && clickable) {
                        replyClickListener.onReplyClick(position);
                    }
                }
            });
            //评论的点赞
            holder.itvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickable) {
                        //是否已点赞该评论
                        if (!holder.itvLike.isSelected()) {
                            // Disabled while the request is in flight so repeated taps send no
                            // duplicate likes; onSuccess and onError enable it again if the row
                            // still shows this reply.
                            holder.itvLike.setEnabled(false);

                            // reply.getId() must be a decimal integer string, or parseInt throws
                            // before any request is sent.
                            RetrofitClient.getAPIService().commitCommentLike(Integer.parseInt(reply.getId()), 1).enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                    // The bean is updated before the tag check, so the change is
                                    // kept either way. For example, a like count of "4" becomes
                                    // "5", and a null count becomes "1".
                                    reply.setIs_like("1");
                                    //点赞数为空时按0计
                                    String likeCount = reply.getLike();
                                    reply.setLike(String.valueOf((likeCount == null ? 0 : Integer.parseInt(likeCount)) + 1));
                                    // A view recycled for another reply meanwhile is left as it
                                    // is; this reply shows its like when it is bound again.
                                    if (holder.itvLike.getTag() == reply) {
                                        holder.itvLike.setEnabled(true);
                                        holder.itvLike.setSelected(true);
                                        holder.tvCommentLikeNum.setText(reply.getLike());
                                    }
                                }

                                @Override
                                public void onError(int httpCode, String message) {
                                    // On failure only the button is enabled again; the bean and
                                    // selection stay unliked, so the like can be retried.
                                    if (holder.itvLike.getTag() == reply) {
                                        holder.itvLike.setEnabled(true);
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when clickable is false; reply taps are refused in that state
                        // too, but without a message.
                        Toast.makeText(context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            //已删除评论
            holder.llInfoContainer.setVisibility(View.GONE);
            // Disabled views do not fire their click listeners, so the handlers left over from an
            // earlier live bind stay inert on a deleted reply.
            holder.llContainer.setEnabled(false);
            holder.tvContent.setEnabled(false);
            //评论内容
            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.tvContent.setBackgroundResource(R.drawable.bg_delete_discuss);
            // Padding values are in dp and converted to pixels: 15 on the left, 10 at top and
            // bottom, none on the right.
            holder.tvContent.setPadding(DensityUtils.dpToPx(context, 15.0F), DensityUtils.dpToPx(context, 10.0F), 0, DensityUtils.dpToPx(context, 10.0F));
            // Deleted content is shown as plain text, without ContentParser or a reply prefix.
            holder.tvContent.setText(reply.getContent());
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return view;
    }

    public void setReplyClickListener(OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_discuss_time)
        TextView tvDiscussTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_info_container)
        LinearLayout llInfoContainer;
        @BindView(R.id.itv_like)
        IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.view_divider_line)
        View viewDividerLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
