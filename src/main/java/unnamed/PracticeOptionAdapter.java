package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.practice.PracticeListBean;

import java.util.List;

/**
 * The options of a choice question. A row shows the option text, or, for audio options
 * (play enabled), a letter and a play icon whose content is the audio address. Taps on the row and
 * on the play icon are item-child clicks. A row may be selected before it is submitted; once the
 * answer is locked, each row shows its isRight state (1 right, 2 wrong, 3 not sure).
 */
public class PracticeOptionAdapter extends BaseQuickAdapter<PracticeListBean.DataBean.SelectsBean, BaseViewHolder> {

    private boolean playEnabled;
    private boolean answerLocked;
    private int selectedPosition = -1;

    public PracticeOptionAdapter(List<PracticeListBean.DataBean.SelectsBean> data) {
        super(R.layout.item_practice_option, data);
        addChildClickViewIds(R.id.rl_option, R.id.iv_option_play);
    }

    public void setPlayEnabled(boolean playEnabled) {
        this.playEnabled = playEnabled;
        notifyDataSetChanged();
    }

    /**
     * Shows a new question's options, none selected and not answered.
     */
    public void setData(List<PracticeListBean.DataBean.SelectsBean> options) {
        selectedPosition = -1;
        answerLocked = false;
        setNewInstance(options);
    }

    public void setAnswerLocked(boolean answerLocked) {
        this.answerLocked = answerLocked;
    }

    public boolean isAnswered() {
        return answerLocked;
    }

    /**
     * Marks the row as chosen (not yet submitted); ignored once answered.
     */
    public void selectOption(int position) {
        if (answerLocked) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The chosen row, or -1 when none is.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row after the right/wrong marks changed.
     */
    public void refreshOptions() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PracticeListBean.DataBean.SelectsBean item) {
        int position = getItemPosition(item);
        boolean audio = playEnabled && item.getId() != -1;
        holder.setText(R.id.tv_option, audio ? String.valueOf((char) ('A' + position)) : item.getContent());
        holder.getView(R.id.iv_option_play).setVisibility(audio ? View.VISIBLE : View.GONE);
        int background;
        switch (item.getIsRight()) {
            case 1:
                background = R.drawable.bg_option_right;
                break;
            case 2:
                background = R.drawable.bg_option_wrong;
                break;
            case 3:
                background = R.drawable.bg_option_unsure;
                break;
            default:
                background = !answerLocked && position == selectedPosition ? R.drawable.bg_option_selected : R.drawable.bg_option_normal;
                break;
        }
        holder.setBackgroundResource(R.id.rl_option, background);
    }
}
