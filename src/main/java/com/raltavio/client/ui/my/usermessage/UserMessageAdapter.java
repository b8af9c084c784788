/*
 * Binds a list of UserMessageData.DataBean items to rows of the me_message layout. Each row shows
 * the sender's icon and nickname, a relative time, the item the message refers to (a video title
 * or a comment), the message text and an unread marker. bindMessage reads the item at the given
 * position and chooses the texts from its parentType and type. Row clicks go through the holder,
 * which sets itself as the click listener and passes on the AdapterListener given to the
 * constructor.
 */
package com.raltavio.client.ui.my.usermessage;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.module.user.UserMessageData;
import com.raltavio.client.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.AdapterListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;

public class UserMessageAdapter extends BaseRecyclerAdapter<UserMessageData.DataBean> {
    private String tag = "HistoryMessageAdapt";

    public UserMessageAdapter(AdapterListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createMessageViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 baseViewHolder2, int position) {
        // The cast relies on onCreateViewHolder always producing this adapter's ViewHolder.
        bindMessage((ViewHolder) baseViewHolder2, position);
    }

    /**
     * Every row uses the same me_message layout, so viewType is ignored.
     */
    public ViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.me_message, parent), getListener());
    }

    protected void bindMessage(ViewHolder holder, int position) {
        // parentType picks the context line: 1 and 3 show the title from getVideoUserWork, 2
        // quotes the parent comment, and 4 quotes this message's own content.
        if (getData().get(position).getParentType() == 1) {
            holder.meMsgContent.setText("我的视频：" + getItem(position).getVideoUserWork().getTitle());
        } else if (getData().get(position).getParentType() == 2) {
            holder.meMsgContent.setText("我的评论：" + getData().get(position).getParentComment().getContent());
        } else if (getData().get(position).getParentType() == 3) {
            holder.meMsgContent.setText("我的视频：" + getItem(position).getVideoUserWork().getTitle());
        } else if (getData().get(position).getParentType() == 4) {
            String commentText = getData().get(position).getContent();
            // For parentType 4, only the text after the first "评论:" marker is kept. The marker is
            // three characters, so for content "x评论:nice" indexOf returns 1 and substring(4) gives
            // "nice".
            if (commentText.indexOf("评论:") != -1) {
                commentText = commentText.substring(commentText.indexOf("评论:") + 3);
            }
            holder.meMsgContent.setText("我的评论：" + commentText);
        }
        Glide.with(getContext())
                .load(getData().get(position).getSenderUser().getIcon())
                .into(holder.meMsgIcon);
        holder.meMsgName.setText(getData().get(position).getSenderUser().getNickName() + "");
        holder.meMsgTime.setText(TimeUtil.friendlyTime(getData().get(position).getCreateTime()));
        SpannableStringBuilder spannable2 = new SpannableStringBuilder();
        Spannable span = null;
        // For type 1 the message line depends on parentType: 1 shows the content, 2 prefixes it as
        // a reply, and 3 and 4 use fixed like texts for a video and a comment; any other type is
        // shown as a reply.
        if (getData().get(position).getType() == 1) {
            switch (getData().get(position).getParentType()) {
                case 1:
                    span = Spannable.Factory.getInstance().newSpannable(getData().get(position).getContent());
                    break;
                case 2:
                    span = Spannable.Factory.getInstance().newSpannable("回复我：" + getData().get(position).getContent());
                    break;
                case 3:
                    span = Spannable.Factory.getInstance().newSpannable(" 点赞了我的视频");
                    break;
                case 4:
                    span = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");
                    break;
            }
            // The colour span covers the whole text from 0 to its length; exclusive bounds mean
            // text later inserted at either end would not take the colour.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable2.append(span);
        } else {
            span = Spannable.Factory.getInstance().newSpannable("回复我：" + getData().get(position).getContent());
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable2.append(span);
        }
        holder.meMsgTv.setText(spannable2);
        // Status 0 marks an unread message; INVISIBLE rather than GONE keeps the marker's space,
        // so the row layout does not shift between read and unread.
        if (getData().get(position).getStatus() == 0) {
            holder.meMsgRed.setVisibility(View.VISIBLE);
        } else {
            holder.meMsgRed.setVisibility(View.INVISIBLE);
        }
    }


    public class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.me_msg_tv)
        TextView meMsgTv;
        @BindView(R.id.me_msg_content)
        TextView meMsgContent;
        @BindView(R.id.me_msg_icon)
        RoundedImageView meMsgIcon;
        @BindView(R.id.iv_unread)
        RoundedImageView meMsgRed;
        @BindView(R.id.me_msg_name)
        TextView meMsgName;
        @BindView(R.id.me_msg_time)
        TextView meMsgTime;

        public ViewHolder(View itemView, AdapterListener adapterListener) {
            super(itemView, adapterListener);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinding class
            // before the holder registers itself as the row's click listener.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }
}
