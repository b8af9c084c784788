/*
 * Binds one question as a multi-type list: the constructor maps the title, text options, picture
 * options and blanks to their own layouts, and convert picks the binding by item type. The footer
 * flag switches every row between answering, where chosen options are highlighted and blanks are
 * editable, and answered, where option colors show right and wrong and blanks are locked. join
 * merges each blank's typed text into one answer string. That string is written to every row of
 * the question and to the activity's static subjectiveAnswers, and then a SaveUserDataEvent(false)
 * is posted.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.exam.ExamQuestionType;
import com.raltavio.client.module.netBody.UploadExamBody;
import com.raltavio.client.ui.exam.practice.ExamPracticeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A question's rows: its title, text options (tap the row), picture options (tap the picture,
 * two to a row) and fill-in blanks. With the footer enabled the question is answered: options
 * are locked and show the right option and a wrong choice.
 */
public class ExamQuestionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Setting this only changes how rows bind, so rows already on screen keep their look until
     * they are bound again.
     */
    private boolean footerEnabled;

    public ExamQuestionAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ExamQuestionType.TYPE_TITLE, R.layout.item_exam_question_title);
        addItemType(ExamQuestionType.TYPE_OPTION_TEXT, R.layout.item_exam_option_text);
        addItemType(ExamQuestionType.TYPE_OPTION_PICTURE, R.layout.item_exam_option_picture);
        addItemType(ExamQuestionType.TYPE_INPUT, R.layout.item_exam_option_input);
        // Taps on a text option's whole row and on a picture option's image go to the adapter's
        // child click listener.
        addChildClickViewIds(R.id.item_all, R.id.mIndex);
    }

    public void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    /**
     * Once answered, the answer check comes first: a correct choice gets the answer color, a wrong
     * choice the error color and the rest none. Before that, only chosen options get the highlight
     * color.
     */
    private int optionColor(ExamQuestionType.ExamOption option) {
        if (footerEnabled) {
            if (option.getIsAnswer() == 1) {
                return Color.parseColor("#34C759");
            }
            if (option.isChosen()) {
                return Color.parseColor("#FF3B30");
            }
            return Color.TRANSPARENT;
        }
        return option.isChosen() ? Color.parseColor("#4A90E2") : Color.TRANSPARENT;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case ExamQuestionType.TYPE_TITLE:
                helper.setText(R.id.tv_question_title, ((ExamQuestionType.ExamNormalTitle) item).getTitle());
                break;
            case ExamQuestionType.TYPE_OPTION_TEXT: {
                ExamQuestionType.ExamOption option = (ExamQuestionType.ExamOption) item;
                helper.setText(R.id.tv_option_index, option.getIndex());
                helper.setText(R.id.tv_option_text, option.getText());
                // A text option colors its whole row, while a picture option below colors only its
                // index label.
                helper.setBackgroundColor(R.id.item_all, optionColor(option));
                helper.getView(R.id.item_all).setSelected(option.isChosen());
                break;
            }
            case ExamQuestionType.TYPE_OPTION_PICTURE: {
                ExamQuestionType.ExamOption option = (ExamQuestionType.ExamOption) item;
                helper.setText(R.id.tv_picture_index, option.getIndex());
                helper.setBackgroundColor(R.id.tv_picture_index, optionColor(option));
                ImageLoader.with(getContext()).loadImage((ImageView) helper.getView(R.id.mIndex), option.getText());
                helper.getView(R.id.mIndex).setSelected(option.isChosen());
                break;
            }
            case ExamQuestionType.TYPE_INPUT:
                bindInput(helper, (ExamQuestionType.ExamInputContent) item);
                break;
            default:
                break;
        }
    }

    /** A blank: what the user types goes into the question's joined answer. */
    private void bindInput(BaseViewHolder helper, final ExamQuestionType.ExamInputContent input) {
        EditText editText = helper.getView(R.id.et_answer);
        // Rows are recycled, so the watcher from an earlier binding is kept in the tag and removed
        // first. Otherwise setText and later typing would also write into the question this row
        // showed before.
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set before the new watcher is added, so filling the field doesn't rewrite
        // the answer or post a save event.
        editText.setText(input.getText());
        editText.setEnabled(!footerEnabled);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String joined = join(input, s.toString());
                // Every row of the same question gets the joined string, so the next edit of any
                // blank starts from the latest answer.
                for (MultiItemEntity row : getData()) {
                    if (row instanceof ExamQuestionType.ExamInputContent && ((ExamQuestionType.ExamInputContent) row).getId() == input.getId()) {
                        ((ExamQuestionType.ExamInputContent) row).setuAnswer(joined);
                    }
                }
                if (ExamPracticeActivity.subjectiveAnswers != null) {
                    UploadExamBody.SubjectivitysBean answer = ExamPracticeActivity.subjectiveAnswers.get(input.getId());
                    if (answer != null) {
                        answer.setUanswer(joined);
                    }
                }
                // Posted on every keystroke, after both copies of the answer have been updated.
                EventBus.getDefault().post(new SaveUserDataEvent(false));
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /** The question's answer with this blank replaced by text; blanks are joined by " && ". */
    private String join(ExamQuestionType.ExamInputContent input, String text) {
        int blanks = 0;
        for (MultiItemEntity row : getData()) {
            if (row instanceof ExamQuestionType.ExamInputContent && ((ExamQuestionType.ExamInputContent) row).getId() == input.getId()) {
                blanks++;
            }
        }
        // The -1 limit keeps trailing empty parts, so an empty last blank keeps its slot.
        String[] parts = (input.getuAnswer() == null ? "" : input.getuAnswer()).split("&&", -1);
        StringBuilder joined = new StringBuilder();
        // At least one slot is built, even when no row matches the id.
        for (int i = 0; i < Math.max(blanks, 1); i++) {
            // Example: three blanks, stored answer "a && b && ", this blank at position 1 and text
            // "x". The parts are "a ", " b " and " ", which gives "a && x && " after each part is
            // trimmed.
            String part = i == input.getPosition() ? text : (i < parts.length ? parts[i].trim() : "");
            if (i > 0) {
                joined.append(" && ");
            }
            joined.append(part.trim());
        }
        return joined.toString();
    }
}
