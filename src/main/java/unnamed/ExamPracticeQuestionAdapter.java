package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The rows of one sub-question of a passage: as a whole question's rows.
 */
public class ExamPracticeQuestionAdapter extends ExamQuestionAdapter {

    public ExamPracticeQuestionAdapter(List<MultiItemEntity> data) {
        super(data);
    }
}
