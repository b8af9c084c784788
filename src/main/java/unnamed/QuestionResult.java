package unnamed;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * The next welfare question for the user; data is null once every question is answered.
 */
public class QuestionResult extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String question;
        /** 1: several options may be chosen; otherwise one. */
        private int type;
        private List<String> options;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public int getType() {
            return type;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
