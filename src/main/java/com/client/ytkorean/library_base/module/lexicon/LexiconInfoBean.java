/*
 * A plain data tree of three levels: the response (code, msg, data), its groups, and each group's
 * lexicons with one progress record apiece. It holds values only and computes nothing. Every class
 * here implements Serializable, so the whole tree can go into an Intent or Bundle extra, and a
 * nested class that stopped being Serializable would make serializing the outer one fail with
 * NotSerializableException. Getters hand out the stored objects themselves, not copies, so changes
 * made through them change this bean.
 */
package com.client.ytkorean.library_base.module.lexicon;

import java.io.Serializable;
import java.util.List;

/**
 * The lexicon catalogue: groups (id, title, icon), each with its lexicons. A lexicon carries the
 * user's progress in it (UserLexiconInfoBean), which the screens read and update in place.
 */
public class LexiconInfoBean implements Serializable {

    /**
     * Fields never set keep the Java defaults: 0 for code, null for msg.
     */
    private int code;
    private String msg;
    /**
     * Null until set, which is not the same as an empty list, so callers check it before
     * iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group; it is static, so it can be instantiated on its own, without an enclosing
     * LexiconInfoBean instance.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String icon;
        /**
         * Null until set, like data above.
         */
        private List<LexiconListBean> lexiconList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<LexiconListBean> getLexiconList() {
            return lexiconList;
        }

        public void setLexiconList(List<LexiconListBean> lexiconList) {
            this.lexiconList = lexiconList;
        }

        /**
         * One lexicon in a group; static like DataBean, so it needs no enclosing instance.
         */
        public static class LexiconListBean implements Serializable {
            private int id;
            private String name;
            private String imgUrl;
            private int wordCount;
            private int unitNum;
            private int practice;
            /**
             * The getter returns this same object, so counts set through it are seen by every
             * holder of this lexicon bean; null until set.
             */
            private UserLexiconInfoBean userLexiconInfo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }

            public int getUnitNum() {
                return unitNum;
            }

            public void setUnitNum(int unitNum) {
                this.unitNum = unitNum;
            }

            public int getPractice() {
                return practice;
            }

            public void setPractice(int practice) {
                this.practice = practice;
            }

            public UserLexiconInfoBean getUserLexiconInfo() {
                return userLexiconInfo;
            }

            public void setUserLexiconInfo(UserLexiconInfoBean userLexiconInfo) {
                this.userLexiconInfo = userLexiconInfo;
            }

            /**
             * The user's progress in one lexicon.
             */
            public static class UserLexiconInfoBean implements Serializable {
                /**
                 * All eight counters default to 0, and nothing here checks them against each other
                 * or against total, so any relation between them is up to whoever sets them.
                 */
                private int total;
                private int learningCount;
                private int masterCount;
                private int errorCount;
                private int collectCount;
                private int reviewSum;
                private int reviewCount;
                private int clockDays;

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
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

                public int getErrorCount() {
                    return errorCount;
                }

                public void setErrorCount(int errorCount) {
                    this.errorCount = errorCount;
                }

                public int getCollectCount() {
                    return collectCount;
                }

                public void setCollectCount(int collectCount) {
                    this.collectCount = collectCount;
                }

                public int getReviewSum() {
                    return reviewSum;
                }

                public void setReviewSum(int reviewSum) {
                    this.reviewSum = reviewSum;
                }

                public int getReviewCount() {
                    return reviewCount;
                }

                public void setReviewCount(int reviewCount) {
                    this.reviewCount = reviewCount;
                }

                public int getClockDays() {
                    return clockDays;
                }

                public void setClockDays(int clockDays) {
                    this.clockDays = clockDays;
                }
            }
        }
    }
}
