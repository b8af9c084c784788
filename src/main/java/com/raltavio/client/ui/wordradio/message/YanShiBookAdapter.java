/*
 * Turns YanShiBookBean items into book rows. onCreateViewHolder inflates item_yan_shi_korean into
 * a ViewHolder, and onBindViewHolder hands off to bindViewHolder. bindViewHolder fills the title,
 * description, course count, a shortened exercise count, a cover image and a level label from the
 * item at that position. Each row root registers its holder as its click listener, and the holder
 * is built with the AdapterListener given to this adapter's constructor. Items are stored by
 * BaseRecyclerAdapter and cast to YanShiBookBean on every read.
 */
package com.raltavio.client.ui.wordradio.message;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.module.yanshi.book.YanShiBookBean;

import unnamed.AdapterListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.NumberUtil;

public class YanShiBookAdapter extends BaseRecyclerAdapter {
    String tag = YanShiBookAdapter.class.getSimpleName();

    public YanShiBookAdapter(AdapterListener mAdapterListener) {
        super(mAdapterListener);
    }

    /**
     * getItem(position) is fetched and cast again for each field. Every value therefore comes from
     * the same item only as long as the data does not change during the call.
     */
    protected void bindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(((YanShiBookBean) getItem(position)).getName());
        holder.tv_synopsis.setText(((YanShiBookBean) getItem(position)).getDesc());
        holder.tv_course_count.setText(getContext().getString(R.string.yanshi_korean_item_count,((YanShiBookBean) getItem(position)).getCourseNum()));
        // getExerciseNum returns a String. A null or empty value leaves the count at 0, but
        // non-numeric text makes Long.parseLong throw NumberFormatException, which stops binding
        // the row.
        long exerciseNum = 0;
        if (!TextUtils.isEmpty(((YanShiBookBean) getItem(position)).getExerciseNum())) {
            exerciseNum = Long.parseLong(((YanShiBookBean) getItem(position)).getExerciseNum());
        }
        // Large counts are shortened with a "w" (ten thousand) or "k" suffix
        String learnChinese = exerciseNum >= 10000 ?
                NumberUtil.formatWan(exerciseNum, "w")
                : (exerciseNum >= 1000 ? NumberUtil.formatKilo(exerciseNum, "k")
                : String.valueOf(exerciseNum));
        // Example: 12345 reaches the first branch and goes to formatWan with "w", 1500 goes to
        // formatKilo with "k", and 999 is shown unchanged as "999". The result then fills the
        // home_learn_count format string.
        holder.tv_learn_count.setText(getContext().getString(R.string.home_learn_count, learnChinese));
        // The third argument is 10 dp converted to pixels for this device's screen density.
        ImageLoader.with(getContext())
                .load(holder.iv_cover, ((YanShiBookBean) getItem(position)).getImg(), DensityUtil.dip2px(getContext(), 10.0f));
        int level = ((YanShiBookBean) getItem(position)).getLevel();
        // Levels 1, 2 and 3 select the beginner, intermediate and advanced labels. Any other
        // value, including 0 or a negative number, falls back to the beginner label.
        switch (level) {
            case 1:
                holder.tv_level.setText("初级");
                break;
            case 2:
                holder.tv_level.setText("中级");
                break;
            case 3:
                holder.tv_level.setText("高级");
                break;
            default:
                holder.tv_level.setText("初级");
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        // The cast assumes every holder came from newViewHolder. A different BaseViewHolder2 would
        // throw ClassCastException here.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Each row is created with the adapter's stored listener, so rows built before and after a
        // listener change would hold different listeners.
        return new ViewHolder(inflate(R.layout.item_yan_shi_korean, parent), getAdapterListener());
    }

    public class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_synopsis)
        TextView tv_synopsis;
        @BindView(R.id.tv_learn_count)
        TextView tv_learn_count;
        @BindView(R.id.tv_course_count)
        TextView tv_course_count;
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;


        public ViewHolder(View root, AdapterListener adapterListener) {
            super(root, adapterListener);
            // ButterKnife.bind fills the six annotated fields from root, and it must run before
            // bindViewHolder reads them.
            ButterKnife.bind(this, root);
            // The holder itself becomes the row's click listener, which requires BaseViewHolder2
            // to implement View.OnClickListener.
            root.setOnClickListener(this);
        }
    }
}
