/*
 * Carries the day's clock-in answer. The data section holds the user's name and icon, the date,
 * the lexicon name, four counts, the share picture and a sentence, each with a getter and a
 * setter. The setters let the bean be built or changed in code as well as read from the answer.
 */
package com.raltavio.client.module.clock;

import com.raltavio.client.module.BaseData;

/**
 * The day's clock-in: how many days the user has clocked in, what was studied today and in the
 * lexicon, and the picture behind the share card.
 */
public class ClockData extends BaseData {

    /**
     * Null until set or parsed, so callers check it before reading the day's values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain holder with no checks: the setters accept any value, including negative counts or
     * null text.
     */
    public static class DataBean {
        private String nickName;
        private String icon;
        /**
         * Kept as the text the answer gives; nothing here parses the date.
         */
        private String date;
        private String lexiconName;
        /**
         * The counts are ints and read as 0 when the answer omits them, so a real 0 cannot be told
         * apart from a missing value.
         */
        private int clockDays;
        private int todayCount;
        private int learningCount;
        private int masterCount;
        private String clockImage;
        /**
         * Text fields such as this sentence are null when absent, so display code has to allow for
         * that.
         */
        private String sentence;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getLexiconName() {
            return lexiconName;
        }

        public void setLexiconName(String lexiconName) {
            this.lexiconName = lexiconName;
        }

        public int getClockDays() {
            return clockDays;
        }

        public void setClockDays(int clockDays) {
            this.clockDays = clockDays;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }

        public int getLearningCount() {
            return learningCount;
        }

        public void setLearningCount(int learningCount) {
            this.learningCount = learningCount;
        }

        public int getMasterCount() {
            return masterCount;
        }

        public void setMasterCount(int masterCount) {
            this.masterCount = masterCount;
        }

        public String getClockImage() {
            return clockImage;
        }

        public void setClockImage(String clockImage) {
            this.clockImage = clockImage;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }
    }
}
