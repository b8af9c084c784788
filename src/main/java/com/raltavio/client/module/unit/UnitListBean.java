/*
 * Carries the unit list as a data list of DataBean units, each nesting a lessonList of
 * LessonListBean entries. Progress sits at two levels: the unit's learningCount over its
 * wordCount, and each lesson's own pair. Both nested types are Serializable, so a unit can be
 * written out together with its lessons, but the outer bean is not Serializable. Every member is a
 * plain getter or setter.
 */
package com.raltavio.client.module.unit;

import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The units of the user's study lexicon, each with its lessons and the user's progress
 * (learned words over all words).
 */
public class UnitListBean extends BaseData {

    /**
     * Null until set; getData returns the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * LessonListBean is also Serializable, so the nested lessons do not stop a unit from being
     * written out.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * A String, not an int, so it is shown as given and is not used for sorting or arithmetic
         * here.
         */
        private String unitNum;
        private String title;
        /**
         * Read against wordCount as a ratio, for example 12 of 40 words; a caller that divides
         * must guard against a wordCount of 0.
         */
        private int learningCount;
        private int wordCount;
        /**
         * Null until set; each lesson keeps its own counts, separate from the unit's totals.
         */
        private List<LessonListBean> lessonList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUnitNum() {
            return unitNum;
        }

        public void setUnitNum(String unitNum) {
            this.unitNum = unitNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLearningCount() {
            return learningCount;
        }

        public void setLearningCount(int learningCount) {
            this.learningCount = learningCount;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        public List<LessonListBean> getLessonList() {
            return lessonList;
        }

        public void setLessonList(List<LessonListBean> lessonList) {
            this.lessonList = lessonList;
        }

        /** A lesson of the unit: its groups are opened by its id. */
        public static class LessonListBean implements Serializable {
            private int id;
            /**
             * Like unitNum, a String label rather than a number.
             */
            private String lessonNum;
            /**
             * The lesson's own learned count, read against its wordCount the same way the unit's
             * count is.
             */
            private int learningCount;
            private int wordCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLessonNum() {
                return lessonNum;
            }

            public void setLessonNum(String lessonNum) {
                this.lessonNum = lessonNum;
            }

            public int getLearningCount() {
                return learningCount;
            }

            public void setLearningCount(int learningCount) {
                this.learningCount = learningCount;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }
        }
    }
}
