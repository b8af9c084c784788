package com.raltavio.client.module.word;

import java.io.Serializable;
import java.util.List;

/**
 * The words of one study or practice round with the status each ended with (2 right/known,
 * 3 wrong, 4 not sure), handed to the finish screens as "wordsData".
 */
public class WordVerifyBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String word;
        private String translation;
        private int wordStatus;
        /** Set on the finish screen: 2 ticked (into the error book), 1 unticked, 0 untouched. */
        private int checked;

        public DataBean() {
        }

        public DataBean(int id, String word, String translation, int wordStatus) {
            this.id = id;
            this.word = word;
            this.translation = translation;
            this.wordStatus = wordStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public int getWordStatus() {
            return wordStatus;
        }

        public void setWordStatus(int wordStatus) {
            this.wordStatus = wordStatus;
        }

        public int isChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
