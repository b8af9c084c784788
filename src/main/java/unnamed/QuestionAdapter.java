/*
 * Renders the welfare question chat as a list of bubbles. Each item gets one of two layouts,
 * chosen by whether it is a question, and only its text is set.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.client.ytkorean.user_welfare.R;

import java.util.List;

/**
 * The welfare question chat: the app's lines on the left, the user's answers on the right.
 */
public class QuestionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<QuestionItem, BaseViewHolder> {

    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_ANSWER = 1;

    public QuestionAdapter(List<QuestionItem> data) {
        // The layout id is 0 because onCreateDefViewHolder picks the layout per view type instead.
        super(0, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).isQuestion() ? TYPE_QUESTION : TYPE_ANSWER;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(android.view.ViewGroup parent, int viewType) {
        // Both layouts must contain R.id.tv_welfare_text, since convert sets that view for either
        // type.
        return createBaseViewHolder(parent, viewType == TYPE_QUESTION ? R.layout.item_welfare_question : R.layout.item_welfare_answer);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionItem item) {
        holder.setText(R.id.tv_welfare_text, item.getText());
    }
}
