/*
 * Renders the user's works as cards in a RecyclerView and reads item data from the base adapter's
 * list as UserRecordBean.DataBean. onCreateViewHolder inflates a row and wraps it in ViewHolder,
 * and onBindViewHolder casts back to that holder and fills it. Each holder registers itself as
 * click listener for the card, the share icon and the whole row, together with the listener passed
 * in at construction.
 */
package com.raltavio.client.ui.my.userrecord;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.module.user.UserRecordBean;
import com.raltavio.client.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AppDataHolder;
import unnamed.BaseRecyclerAdapter;
import unnamed.AdapterListener;
import unnamed.ClickableViewHolder;

public class UserRecordAdapter extends BaseRecyclerAdapter {

    private String logTag = "HistoryMessageAdapt";

    @Override
    public void onBindViewHolder(unnamed.BaseViewHolder2 holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolder.
        fillItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public UserRecordAdapter(AdapterListener listener) {
        super(listener);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_myrecord, parent), getListener());
    }

    protected void fillItemView(ViewHolder holder, int position) {
        // Name and avatar come from the logged-in user's global info, so every row shows the same
        // author; everything else is read from the item at position.
        holder.tvUserName.setText(AppDataHolder.UserInfo.nickName);
        // The cover image is loaded from the item's video URL with a fixed query suffix appended.
        Glide.with(getContext()).load(((UserRecordBean.DataBean) getData().get(position)).getUserVideoUrl() + "?vframe/jpg/offset/1").into(holder.ivRecordCover);

        // Example: 5 comments shows "5条", and zero shows "0条".
        if (((UserRecordBean.DataBean) getData().get(position)).getCommentCount() != 0) {
            holder.tvCommentNum.setText(((UserRecordBean.DataBean) getData().get(position)).getCommentCount() + "条");
        } else {
            holder.tvCommentNum.setText("0条");
        }

        // A nonzero play count gets the same suffix as comments, while zero is shown as a bare
        // "0".
        if (((UserRecordBean.DataBean) getData().get(position)).getPlayNum() != 0) {
            holder.tvPlayCount.setText(((UserRecordBean.DataBean) getData().get(position)).getPlayNum() + "条");
        } else {
            holder.tvPlayCount.setText("0");

        }

        Glide.with(getContext()).load(AppDataHolder.UserInfo.icon).into(holder.ivUserIcon);
        // createTime is formatted as month and day only.
        holder.tvTime.setText(TimeUtil.longToString(((UserRecordBean.DataBean) getData().get(position))
                .getCreateTime(), "MM月dd日"));
        holder.tvContent.setText(((UserRecordBean.DataBean) getData().get(position)).getTitle());
        // Tints the share icon with a fixed grey.
        holder.ivShare.setColorFilter(Color.parseColor("#999a9a"));
    }

    /**
     * Row holder whose clickable views all report to the holder itself, which its base class ties
     * to the adapter's listener.
     */
    public class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.srl_my_user_work)
        ShadowRelativeLayout srl_my_user_work;
        @BindView(R.id.iv_user_icon)
        RoundedImageView ivUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_right)
        TextView tvUserRight;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_record_cover)
        ImageView ivRecordCover;
        @BindView(R.id.tv_play_count)
        TextView tvPlayCount;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;

        public ViewHolder(View itemView, AdapterListener listener) {
            super(itemView, listener);
            // Binding must happen before the listener calls below, or ivShare and srl_my_user_work
            // would still be null.
            ButterKnife.bind(this, itemView);
            ivShare.setOnClickListener(this);
            srl_my_user_work.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }
    }
}
