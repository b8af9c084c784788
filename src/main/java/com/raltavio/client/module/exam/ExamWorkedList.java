/*
 * Maps one page of handed-in papers from JSON. Each row gives the result's id, the paper's name,
 * the score, the overall figure and the exam date. The bean keeps the rows in the order the JSON
 * gives them; nothing here sorts them.
 */
package com.raltavio.client.module.exam;

import com.google.gson.annotations.SerializedName;
import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * One page of the papers the user has handed in, newest first.
 */
public class ExamWorkedList extends BaseData {

    @SerializedName(value = "data")
    private List<DataBean> data;

    /**
     * Returns the stored list itself, or null when the page had no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the exam list beans, so a row cannot be written out whole by Java
     * serialization; pass its id instead.
     */
    public static class DataBean {
        /** The handed-in paper's id (a result, opened with "paperId"). */
        @SerializedName(value = "id")
        private int id;
        @SerializedName(value = "examName")
        private String examName;
        /**
         * score and overall are plain ints as the backend sends them; a key missing from the JSON
         * leaves 0.
         */
        @SerializedName(value = "score")
        private int score;
        @SerializedName(value = "overall")
        private int overall;
        /**
         * Stored as a long and passed through unchanged; 0 when the key is absent.
         */
        @SerializedName(value = "examDate")
        private long examDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }

        public long getExamDate() {
            return examDate;
        }

        public void setExamDate(long examDate) {
            this.examDate = examDate;
        }
    }
}
