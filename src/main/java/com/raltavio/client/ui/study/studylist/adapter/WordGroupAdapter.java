/*
 * Shows the word groups of a lesson with a 1-based index, a group label, and one of three
 * indicators: a star rating, a circular progress ring, or a lock or finished icon. The indicator
 * depends on the review-mode flag, the item's status code and, for unfinished study groups,
 * selectedPosition. Saved progress is read from SharedPreferences under keys made of a prefix, the
 * activity's user key and the group id, so each value is per user and per group. setReviewMode
 * rebinds every row, while setSelectedPosition only stores the value, which takes effect on the
 * next bind.
 */
package com.raltavio.client.ui.study.studylist.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.CircularProgressView;
import com.raltavio.client.widgets.StarView;

import java.util.List;


public class WordGroupAdapter extends BaseQuickAdapter<GroupListBean.DataBean, BaseViewHolder> {

    @BindView(R.id.tv_sent)
    TextView tvSent;
    @BindView(R.id.tv_sent_trans)
    TextView tvSentTrans;
    @BindView(R.id.iv_sent)
    ImageView ivSent;
    private boolean reviewMode = false;//是否复习模式
    private BaseActivity activity;

    /**
     * -1 means no selection; with it, only the row at adapter position 0 passes the unlock test
     * (-1 + 1 >= 0).
     */
    private int selectedPosition = -1;

    public WordGroupAdapter(BaseActivity activity, List<GroupListBean.DataBean> data) {
        super(R.layout.item_word_group, data);
        addChildClickViewIds(R.id.rl_group);
        this.activity = activity;

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setReviewMode(boolean emit) {
        reviewMode = emit;
        // Every visible row's indicator depends on this flag, so all rows are rebound.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(final BaseViewHolder helper, GroupListBean.DataBean item) {
        // Layout position is 0-based, so the first row shows "1".
        helper.setText(R.id.tv_group_pos, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_group, "第" + item.getGroupNum() + "组");
        if (reviewMode) {//复习背单词
            // In review mode status 2 hides the stars and the ring and shows the finished-review
            // icon in the lock slot.
            if (item.getStatus() == 2) {
                helper.setGone(R.id.star, true);
                helper.getView(R.id.sb_group).setVisibility(View.GONE);
                helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_lock, R.drawable.fuxi_wancheng_191126);
            } else {
                helper.setGone(R.id.star, true);
                // Status 1 fills the ring from the saved LastReviewPoint value, which defaults to
                // 0 when none is stored; any other status shows the lock icon.
                if (item.getStatus() == 1) {
                    helper.setGone(R.id.sb_group, false);
                    int lastReviewPoint = (int) SharedPreferenceUtil.get(activity, "LastReviewPoint" + activity.getUserKey() + item.getId(), 0);
                    ((CircularProgressView) helper.getView(R.id.sb_group)).setProgress(lastReviewPoint);
                    helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.sb_group).setVisibility(View.GONE);
                    helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_lock, R.drawable.ic_lock_1231);
                }
            }
        } else {//学习背单词
            // With empty accuracy text this study-mode branch changes no view.
            if (!TextUtils.isEmpty(item.getGroupAccuracy())) {
                if (item.getStatus() == 1) {
                    // Accuracy text is parsed and scaled by 3 for the star view, e.g. "0.5" gives
                    // 1.5 stars; text that is not a number makes parseDouble throw
                    // NumberFormatException.
                    double star = Double.parseDouble(item.getGroupAccuracy()) * 3;
                    ((StarView) helper.getView(R.id.star)).setStar(star);
                    helper.setGone(R.id.star, false);
                    helper.setGone(R.id.sb_group, true);
                    helper.getView(R.id.iv_lock).setVisibility(View.GONE);

                } else if (item.getStatus() == 2) {
                    // Status 2 is shown exactly like status 1: stars visible, ring and lock
                    // hidden.
                    double star = Double.parseDouble(item.getGroupAccuracy()) * 3;
                    ((StarView) helper.getView(R.id.star)).setStar(star);
                    helper.setGone(R.id.star, false);
                    helper.setGone(R.id.sb_group, true);
                    helper.getView(R.id.iv_lock).setVisibility(View.GONE);

                } else {
                    //判断解锁
                    if (selectedPosition + 1 >= helper.getAdapterPosition()) {//可以练习
                        helper.setGone(R.id.sb_group, false);
                        // The ring starts from the saved LastPracticePoint for this user and
                        // group, or 0 when nothing is stored.
                        int lastPracticePoint = (int) SharedPreferenceUtil.get(activity, "LastPracticePoint" + activity.getUserKey() + item.getId(), 0);
                        ((CircularProgressView) helper.getView(R.id.sb_group)).setProgress(lastPracticePoint);
                        helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                    } else {//不可练习
                        helper.getView(R.id.sb_group).setVisibility(View.GONE);
                        helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
                        // This sets the flag on the data object itself, so it stays set after the
                        // row is recycled.
                        item.setIsPractice(1);
                    }
                    // Stars stay hidden for any status other than 1 or 2, whether the group is
                    // locked or not.
                    helper.setGone(R.id.star, true);
                }
            }

        }
    }

}
