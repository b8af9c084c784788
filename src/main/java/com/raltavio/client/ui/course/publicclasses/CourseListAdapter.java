/*
 * Backs the public class video list. Each row is inflated from item_course_list and filled from
 * one ListBean with a cover image, title, player count and teacher. The AdapterListener passed to
 * the constructor is given to every holder, and each holder registers itself as its row's click
 * handler.
 */
package com.raltavio.client.ui.course.publicclasses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raltavio.client.R;
import com.raltavio.client.module.course.CourseListData;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.AdapterListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListData.DataBean.ListBean>{

    public CourseListAdapter(AdapterListener listener) {
        super(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the adapter's listener so that a tapped row can reach it.
        return new ViewHolder(inflate(R.layout.item_course_list,parent),getListener());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        CourseListData.DataBean.ListBean listBean = getItem(position);
        Glide.with(getContext()).load(listBean.getCoverUrl()).into(holder.ivVideoPic);
        holder.tvVideoTitle.setText(listBean.getCoverTitle());
        // Appending an empty string turns the count into a String before setText.
        holder.tvPlayerCount.setText(listBean.getPeopleCount()+"");
        holder.tvVideoTeacher.setText(listBean.getAuthor());
    }

    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_video_pic)
        RoundedImageView ivVideoPic;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_player_count)
        TextView tvPlayerCount;
        @BindView(R.id.tv_video_teacher)
        TextView tvVideoTeacher;

        public ViewHolder(View itemView, AdapterListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Uses the holder itself as the row's click listener, so BaseViewHolder2 must
            // implement View.OnClickListener.
            itemView.setOnClickListener(this);
        }
    }
}
