/*
 * Multi-type list adapter: the constructor maps the title and question item types to their layouts
 * and registers the index cell for child clicks, and convert fills each row by checking the item's
 * class. The footerEnabled flag switches question colouring from answered/unanswered to
 * right/wrong; it is only read while binding, so the caller must refresh the list after changing
 * it.
 */
package unnamed;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.exam.AnswerCardQuestionBean;
import com.raltavio.client.module.exam.AnswerCardTitleBean;
import com.raltavio.client.module.exam.AnswerCardType;

import java.util.List;

/**
 * The answer card: category titles and one numbered cell per sub-question. While answering a
 * cell shows whether it is answered; with the footer (results) enabled it shows right or wrong.
 */
public class AnswerCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private boolean footerEnabled;

    public AnswerCardAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(AnswerCardType.TYPE_TITLE, R.layout.item_answer_card_title);
        addItemType(AnswerCardType.TYPE_QUESTION, R.layout.item_answer_card_question);
        // Taps on the index cell go to the child click listener the host sets on this adapter.
        addChildClickViewIds(R.id.tv_card_index);
    }

    public void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item that is neither bean class is left as its layout inflated it.
        if (item instanceof AnswerCardTitleBean) {
            helper.setText(R.id.tv_card_title, ((AnswerCardTitleBean) item).getTitle());
        } else if (item instanceof AnswerCardQuestionBean) {
            AnswerCardQuestionBean question = (AnswerCardQuestionBean) item;
            helper.setText(R.id.tv_card_index, String.valueOf(question.getOrderId()));
            int color;
            if (footerEnabled) {
                // Results mode: green when isRight is true, red otherwise.
                color = question.isRight() ? Color.parseColor("#34C759") : Color.parseColor("#FF3B30");
            } else {
                color = question.isAnswered() ? Color.parseColor("#4A90E2") : Color.parseColor("#CCCCCC");
            }
            helper.setBackgroundColor(R.id.tv_card_index, color);
            // Selected state follows isAnswered in both modes, whatever the background colour.
            helper.getView(R.id.tv_card_index).setSelected(question.isAnswered());
        }
    }
}
