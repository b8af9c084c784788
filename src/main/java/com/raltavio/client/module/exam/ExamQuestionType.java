package com.raltavio.client.module.exam;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The rows of a question's list: its title, its options (text, or pictures two to a row) and the
 * input rows of a fill-in question.
 */
public class ExamQuestionType {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_OPTION_TEXT = 1;
    public static final int TYPE_OPTION_PICTURE = 2;
    public static final int TYPE_INPUT = 3;

    public static class ExamNormalTitle implements MultiItemEntity {
        private String title;

        public ExamNormalTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            return TYPE_TITLE;
        }
    }

    /**
     * An option: its text, its number (index, e.g. "A"), whether it is the right one (isAnswer 1)
     * and the user's answer to its question; it is chosen when the user's answer is its number.
     */
    public static class ExamOption implements MultiItemEntity {
        private String text;
        private String index;
        private int isAnswer;
        private String uAnswer;
        private final int type;

        ExamOption(int type, String text, String index, int isAnswer, String uAnswer) {
            this.type = type;
            this.text = text;
            this.index = index;
            this.isAnswer = isAnswer;
            this.uAnswer = uAnswer;
        }

        public String getText() {
            return text;
        }

        public String getIndex() {
            return index;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public String getuAnswer() {
            return uAnswer;
        }

        public void setuAnswer(String uAnswer) {
            this.uAnswer = uAnswer;
        }

        public boolean isChosen() {
            return index != null && index.equals(uAnswer);
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    public static class ExamOptionText extends ExamOption {
        public ExamOptionText(String text, String index, int isAnswer, String uAnswer) {
            super(TYPE_OPTION_TEXT, text, index, isAnswer, uAnswer);
        }
    }

    public static class ExamOptionPictures extends ExamOption {
        public ExamOptionPictures(String text, String index, int isAnswer, String uAnswer) {
            super(TYPE_OPTION_PICTURE, text, index, isAnswer, uAnswer);
        }
    }

    /**
     * One blank of a fill-in question. uAnswer holds all blanks of the question joined by " && ";
     * position is this blank's place in it.
     */
    public static class ExamInputContent implements MultiItemEntity {
        private String uAnswer;
        private int id;
        private int position;

        public ExamInputContent(String uAnswer, int id, int position) {
            this.uAnswer = uAnswer;
            this.id = id;
            this.position = position;
        }

        public String getuAnswer() {
            return uAnswer;
        }

        public void setuAnswer(String uAnswer) {
            this.uAnswer = uAnswer;
        }

        public int getId() {
            return id;
        }

        public int getPosition() {
            return position;
        }

        /** This blank's text out of the joined answer. */
        public String getText() {
            if (uAnswer == null) {
                return "";
            }
            String[] parts = uAnswer.split("&&", -1);
            return position < parts.length ? parts[position].trim() : "";
        }

        @Override
        public int getItemType() {
            return TYPE_INPUT;
        }
    }
}
