/*
 * Fills a calendar grid in a RecyclerView with one cell per StudyCalBean from the base adapter's
 * data list. Each cell shows its day number unless the bean's date is the placeholder "0". A
 * one-character status sets the cell's text colour, background and red image visibility, and the
 * line image shows only when the bean is flagged as today. Cells are inflated from item_study_cal,
 * and the ViewHolder constructor finds their views through ButterKnife.
 */
package com.raltavio.client.ui.my.studycal;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.module.user.StudyCalBean;

import java.util.Calendar;

import unnamed.AppDataHolder;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;

public class StudyCalAdapter extends BaseRecyclerAdapter<StudyCalBean> {
    private String TAG = "StudyCalAdapter";
    /**
     * 获取日历实例
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // The cast holds because createHolder, the only place holders are built here, always
        // returns this ViewHolder.
        bindStudyCal((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent,i);
    }

    public class ViewHolder  extends BaseViewHolder2 {
        @BindView(R.id.tv_study_cal_day) TextView tvStudyCalDay;
        @BindView(R.id.iv_study_cal_red) ImageView ivStudyCalRed;
        @BindView(R.id.iv_study_cal_line) ImageView ivStudyCalLine;
        @BindView(R.id.rl_study_cal) RelativeLayout rlStudyCal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 按打卡状态绑定日历中的一天
     */
    protected void bindStudyCal(ViewHolder holder, int i) {
        // Padding cells use the date "0" and are left blank, so only real days show a number.
        if (!"0".equals(getData().get(i).getDate()))
            holder.tvStudyCalDay.setText(getData().get(i).getDate());
        else
            holder.tvStudyCalDay.setText("");
        // Every listed status sets all three of colour, background and red image, so a recycled
        // cell keeps nothing of the day it showed before. An unlisted character matches default
        // and leaves them as they were.
        switch (getData().get(i).getSelect()) {
            case '1':
                holder.tvStudyCalDay.setTextColor(Color.parseColor("#ffffff"));
                holder.tvStudyCalDay.setBackgroundResource(R.drawable.bg_study_cal_day_green);
                holder.ivStudyCalRed.setVisibility(View.INVISIBLE);
                break;
            case '0':
                holder.tvStudyCalDay.setTextColor(Color.parseColor("#333333"));
                holder.tvStudyCalDay.setBackground(null);
                holder.ivStudyCalRed.setVisibility(View.INVISIBLE);
                break;
            case '2':
                holder.tvStudyCalDay.setTextColor(Color.parseColor("#ffffff"));
                holder.tvStudyCalDay.setBackgroundResource(R.drawable.bg_study_cal_day_blue);
                holder.ivStudyCalRed.setVisibility(View.INVISIBLE);
                break;
            // State '3' is shown blue only when studyStatus is 1. Otherwise it is shown as plain
            // dark text.
            case '3':
                if (AppDataHolder.UserInfo.studyStatus==1){
                    holder.tvStudyCalDay.setTextColor(Color.parseColor("#ffffff"));
                    holder.tvStudyCalDay.setBackgroundResource(R.drawable.bg_study_cal_day_blue);
                    holder.ivStudyCalRed.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvStudyCalDay.setTextColor(Color.parseColor("#333333"));
                    holder.tvStudyCalDay.setBackground(null);
                    holder.ivStudyCalRed.setVisibility(View.INVISIBLE);
                }
                break;
            // Status '4' is the one the calendar screen gives to padding cells: pale text and no
            // background.
            case '4':
                holder.tvStudyCalDay.setTextColor(Color.parseColor("#e6e6e6"));
                holder.tvStudyCalDay.setBackground(null);
                holder.ivStudyCalRed.setVisibility(View.INVISIBLE);
                break;
            // Status '5' is the only one that shows the red image, on a grey background.
            case '5':
                holder.tvStudyCalDay.setTextColor(Color.parseColor("#333333"));
                holder.tvStudyCalDay.setBackgroundResource(R.drawable.bg_study_cal_day_gray);
                holder.ivStudyCalRed.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The line image is hidden again for other days because the cell may be recycled from
        // today's.
        if (getData().get(i).isToday()) {
            holder.ivStudyCalLine.setVisibility(View.VISIBLE);
        } else {
            holder.ivStudyCalLine.setVisibility(View.INVISIBLE);
        }
    }

    public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_study_cal,parent));
    }
}
