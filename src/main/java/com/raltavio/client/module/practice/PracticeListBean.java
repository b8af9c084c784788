package com.raltavio.client.module.practice;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.word.DetailWordBean;

import java.util.List;

/**
 * A practice session: one question per word. type 1-4 are choice questions (4 may carry option
 * audio), 5 is spelling and 6 is self-rated. theme is the question text or an audio address,
 * result is the right option's id (choice) or the right spelling.
 */
public class PracticeListBean extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int type;
        private String theme;
        private String result;
        private DetailWordBean.DataBean word;
        private List<SelectsBean> selects;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public DetailWordBean.DataBean getWord() {
            return word;
        }

        public void setWord(DetailWordBean.DataBean word) {
            this.word = word;
        }

        public List<SelectsBean> getSelects() {
            return selects;
        }

        public void setSelects(List<SelectsBean> selects) {
            this.selects = selects;
        }

        /**
         * One option. content is the option text, or its audio address for audio options.
         * isRight is set while answering: 0 not answered, 1 right, 2 wrong, 3 not sure.
         */
        public static class SelectsBean {
            private int id;
            private String content;
            private int isRight;

            public SelectsBean() {
            }

            public SelectsBean(int id, String content) {
                this.id = id;
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }
        }
    }
}
