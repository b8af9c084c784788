/*
 * Lists the units of a course, each row showing its position, unit number, title and learned/total
 * word count above a collapsible nested list of that unit's lessons. Expanding and collapsing go
 * through an ExpandHelper listener that each ViewHolder fetches when it is created. The holder
 * reacts in onExpandChanged by rotating the arrow and recolouring the texts. Each bind gives the
 * nested RecyclerView a new WordClassAdapter over the unit's lessons. A child click in that list
 * opens StudyWordGroupActivity with the lesson id, or shows a toast when the lesson has no words.
 */
package com.raltavio.client.ui.study.studylist.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.MvpBaseActivity;
import com.raltavio.client.module.unit.UnitListBean;
import com.raltavio.client.ui.study.studylist.StudyWordGroupActivity;
import com.raltavio.client.utils.ToastUtil;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;
import unnamed.ExpandHelper;

public class WordUnitAdapter extends BaseRecyclerAdapter {
    private MvpBaseActivity activity;
    /**
     * This is assigned inside the ViewHolder constructor, not here, so it stays null until the
     * first holder is created; bindViewHolder depends on that order.
     */
    private ExpandHelper.ExpandListener<ViewHolder> expandListener;
    private String TAG = "WordUnitAdapter";

    public WordUnitAdapter(MvpBaseActivity activity) {
        // The activity is kept so lesson clicks can start StudyWordGroupActivity through
        // openActivity.
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 baseViewHolder, int position) {
        bindViewHolder(((ViewHolder) baseViewHolder), position);
    }

    protected void bindViewHolder(final ViewHolder holder, final int position) {
        // The holder and its position go to the expand listener before any content is set.
        expandListener.bind(holder, position);
        holder.tvUnitPos.setText(position + 1 + "");
        holder.tvUnitTitle.setText(((UnitListBean.DataBean) getItem(position)).getTitle());
        holder.tvUnit.setText(((UnitListBean.DataBean) getItem(position)).getUnitNum());
        // Shows learned over total words for the whole unit, e.g. "12/40".
        holder.tvUnitNum.setText(((UnitListBean.DataBean) getItem(position)).getLearningCount() + "/"
                + ((UnitListBean.DataBean) getItem(position)).getWordCount());
        holder.rlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点击展开效果
                expandListener.toggle(holder);
            }
        });

        WordClassAdapter wordClassAdapter;
        // A new layout manager and lesson adapter are set on every bind, so a recycled holder
        // always lists the lessons of the unit at this position.
        holder.rvZhankai.setLayoutManager(new LinearLayoutManager(getContext()));
        wordClassAdapter = new WordClassAdapter(((UnitListBean.DataBean) getItem(position)).getLessonList());
        wordClassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position2) {
                // position is the unit's index captured at bind time and position2 the lesson's
                // index within it. A lesson with zero words only shows a toast saying it has no
                // words and to pick another lesson.
                if (((UnitListBean.DataBean) getItem(position)).getLessonList().get(position2).getWordCount() == 0) {
                    ToastUtil.showToastShort(getContext(), "该课暂无单词，请切换其他课重试");
                } else {
                    Bundle bundle = new Bundle();
                    // Only the lesson id is passed to the next screen, under the key "lessonId".
                    bundle.putInt("lessonId", ((UnitListBean.DataBean) getItem(position)).getLessonList().get(position2).getId());
                    activity.openActivity(StudyWordGroupActivity.class, bundle);
                }
            }
        });
        holder.rvZhankai.setAdapter(wordClassAdapter);
    }

    public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
        // Every row uses item_word_group_list, and viewType is ignored.
        return new ViewHolder(inflate(R.layout.item_word_group_list, parent));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ViewHolder extends BaseViewHolder2 implements ExpandHelper.ExpandViewHolder {
        @BindView(R.id.tv_unit_pos)
        TextView tvUnitPos;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_unit_title)
        TextView tvUnitTitle;
        @BindView(R.id.tv_unit_num)
        TextView tvUnitNum;
        @BindView(R.id.iv_zhankai)
        ImageView ivZhankai;
        @BindView(R.id.rv_zhankai)
        RecyclerView rvZhankai;
        @BindView(R.id.rl_change)
        LinearLayout rlChange;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The lesson list starts hidden and fully transparent, so each new row begins
            // collapsed.
            rvZhankai.setVisibility(View.GONE);
            rvZhankai.setAlpha(0f);
            // Each new holder overwrites the adapter-wide expandListener field with the listener
            // from ExpandHelper.getInstance().
            expandListener = ExpandHelper.getInstance().getExpandListener();
        }

        @Override
        public void onExpandChanged(boolean expand) {
            // When expanded, the arrow rotates from 180 to 0 degrees and both texts turn dark
            // grey; when collapsed, it rotates from 0 to 180 and the texts turn blue.
            if (expand) {
                ExpandHelper.getInstance().rotate(ivZhankai, 180f, 0f);
                tvUnit.setTextColor(Color.parseColor("#333333"));
                tvUnitTitle.setTextColor(Color.parseColor("#333333"));
            } else {
                ExpandHelper.getInstance().rotate(ivZhankai, 0f, 180f);
                tvUnit.setTextColor(Color.parseColor("#468cfd"));
                tvUnitTitle.setTextColor(Color.parseColor("#468cfd"));
            }
        }

        @Override
        public View getExpandableView() {
            // Tells the expand logic that the nested lesson list is the view to show or hide.
            return rvZhankai;
        }
    }
}
