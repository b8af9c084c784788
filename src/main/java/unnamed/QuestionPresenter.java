package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the welfare questions one at a time and sends the user's answers; after the last answer
 * the screen moves on to the loading screen.
 */
public class QuestionPresenter extends BasePresenter {

    public QuestionPresenter(QuestionContract.View view) {
        super(view);
    }

    private QuestionContract.View screen() {
        return (QuestionContract.View) view;
    }

    public void loadQuestion() {
        get("api/welfare/question", null, QuestionResult.class, new ApiClient.Callback<QuestionResult>() {
            @Override
            public void onSuccess(QuestionResult data) {
                screen().onQuestionLoaded(data);
            }

            @Override
            public void onError(String msg) {
                screen().showToast(msg);
            }
        });
    }

    /** answer: the chosen option, or the chosen options joined by commas. */
    public void submitAnswer(final int questionId, String answer) {
        Map<String, Object> body = new HashMap<>();
        body.put("questionId", questionId);
        body.put("answer", answer);
        post("api/welfare/answer", body, AnswerResult.class, new ApiClient.Callback<AnswerResult>() {
            @Override
            public void onSuccess(AnswerResult data) {
                if (data.getData() != null && data.getData().isFinished()) {
                    screen().navigateToLoading(String.valueOf(questionId));
                } else {
                    loadQuestion();
                }
            }

            @Override
            public void onError(String msg) {
                screen().showToast(msg);
                // the same question comes back so it can be answered again
                loadQuestion();
            }
        });
    }

    /** The answer's receipt: whether every question is now answered. */
    public static class AnswerResult extends com.raltavio.client.module.BaseData {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            private boolean finished;

            public boolean isFinished() {
                return finished;
            }
        }
    }
}
