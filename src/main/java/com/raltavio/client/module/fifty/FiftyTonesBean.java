/*
 * Models a reply that Gson fills from JSON: a code, a message and a list of DataBean groups, each
 * holding counts, audio, ordering and a list of VocabularysBean entries with hiragana and katakana
 * forms, images, sources, rome text, audio and study flags. Nothing is validated or defaulted:
 * absent strings and lists stay null, and absent numbers and booleans stay 0 or false. The
 * @SerializedName values fix the JSON keys, so Java fields can be renamed without changing the
 * mapping, but editing a value changes which key is read.
 */
package com.raltavio.client.module.fifty;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FiftyTonesBean {

    /**
     * code and msg are kept exactly as the reply sent them; this class attaches no meaning to any
     * code value.
     */
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "msg")
    private String msg;
    /**
     * Unlike ExamResultBean, there is no lazy empty list here, so a reply without data leaves
     * getData returning null.
     */
    @SerializedName(value = "data")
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
     * One group of entries; id and orderCode are plain ints, and this class never sorts or checks
     * by orderCode.
     */
    public static class DataBean {

        @SerializedName(value = "id")
        private int id;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "preview")
        private String preview;
        /**
         * The field is named isTest, so it has two accessor pairs, isTest/setTest and
         * isIsTest/setIsTest, both reading and writing this one field.
         */
        @SerializedName(value = "isTest")
        private boolean isTest;
        /**
         * testCount and correctNum are independent ints; nothing keeps correctNum at or below
         * testCount, and an int ratio of them throws ArithmeticException when testCount is 0.
         */
        @SerializedName(value = "testCount")
        private int testCount;
        @SerializedName(value = "correctNum")
        private int correctNum;
        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "audioUrl")
        private String audioUrl;
        @SerializedName(value = "orderCode")
        private int orderCode;
        /**
         * typeInfo is a free-form string kept beside the int type; the class does not check that
         * they agree.
         */
        @SerializedName(value = "typeInfo")
        private String typeInfo;
        /**
         * May be null when the key is absent; the getter returns the stored list itself, so
         * changes to it change this bean.
         */
        @SerializedName(value = "vocabularys")
        private List<VocabularysBean> vocabularys;

        public int getTestCount() {
            return testCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public int getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(int correctNum) {
            this.correctNum = correctNum;
        }

        public boolean isTest() {
            return isTest;
        }

        /**
         * Same field as setIsTest below; either setter overwrites the value the other stored.
         */
        public void setTest(boolean test) {
            isTest = test;
        }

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

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public int getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(int orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * Returns exactly what isTest() returns; both names exist for the same field.
         */
        public boolean isIsTest() {
            return isTest;
        }

        public void setIsTest(boolean isTest) {
            this.isTest = isTest;
        }

        public String getTypeInfo() {
            return typeInfo;
        }

        public void setTypeInfo(String typeInfo) {
            this.typeInfo = typeInfo;
        }

        public List<VocabularysBean> getVocabularys() {
            return vocabularys;
        }

        public void setVocabularys(List<VocabularysBean> vocabularys) {
            this.vocabularys = vocabularys;
        }

        /**
         * One kana entry with parallel hiragana and katakana fields for word, static image,
         * dynamic image and source, plus rome, audio, and the text fields tablesMemory and
         * pronounceSkill.
         */
        public static class VocabularysBean {

            @SerializedName(value = "id")
            private int id;
            /**
             * hierarchyId is only stored; this class never looks it up or checks it.
             */
            @SerializedName(value = "hierarchyId")
            private int hierarchyId;
            @SerializedName(value = "orderCode")
            private int orderCode;
            /**
             * As in DataBean, isTest and isIsTest read the same field, and setTest and setIsTest
             * both write it.
             */
            @SerializedName(value = "isTest")
            private boolean isTest;
            @SerializedName(value = "hiraganaWord")
            private String hiraganaWord;
            @SerializedName(value = "hiraganaStaticImage")
            private String hiraganaStaticImage;
            @SerializedName(value = "hiraganaSource")
            private String hiraganaSource;
            @SerializedName(value = "hiraganaDynamicImage")
            private String hiraganaDynamicImage;
            @SerializedName(value = "katakanaWord")
            private String katakanaWord;
            @SerializedName(value = "katakanaStaticImage")
            private String katakanaStaticImage;
            @SerializedName(value = "katakanaDynamicImage")
            private String katakanaDynamicImage;
            @SerializedName(value = "katakanaSource")
            private String katakanaSource;
            @SerializedName(value = "rome")
            private String rome;
            /**
             * Entry audio is separate from the group's audioUrl; either may be null on its own.
             */
            @SerializedName(value = "audioUrl")
            private String audioUrl;
            @SerializedName(value = "tablesMemory")
            private String tablesMemory;
            @SerializedName(value = "pronounceSkill")
            private String pronounceSkill;
            @SerializedName(value = "type")
            private int type;
            /**
             * An int, unlike the boolean isTest and isStudy beside it, so any number the reply
             * sends is kept as is and an absent key gives 0.
             */
            @SerializedName(value = "isBlank")
            private int isBlank;
            /**
             * The enclosing DataBean has no isStudy field, so study state is held per entry only.
             */
            @SerializedName(value = "isStudy")
            private boolean isStudy;

            public boolean isTest() {
                return isTest;
            }

            public void setTest(boolean test) {
                isTest = test;
            }

            public boolean isStudy() {
                return isStudy;
            }

            public void setStudy(boolean study) {
                isStudy = study;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHiraganaWord() {
                return hiraganaWord;
            }

            public void setHiraganaWord(String hiraganaWord) {
                this.hiraganaWord = hiraganaWord;
            }

            public String getHiraganaStaticImage() {
                return hiraganaStaticImage;
            }

            public void setHiraganaStaticImage(String hiraganaStaticImage) {
                this.hiraganaStaticImage = hiraganaStaticImage;
            }

            public String getHiraganaDynamicImage() {
                return hiraganaDynamicImage;
            }

            public void setHiraganaDynamicImage(String hiraganaDynamicImage) {
                this.hiraganaDynamicImage = hiraganaDynamicImage;
            }

            public String getHiraganaSource() {
                return hiraganaSource;
            }

            public void setHiraganaSource(String hiraganaSource) {
                this.hiraganaSource = hiraganaSource;
            }

            public String getKatakanaWord() {
                return katakanaWord;
            }

            public void setKatakanaWord(String katakanaWord) {
                this.katakanaWord = katakanaWord;
            }

            public String getKatakanaStaticImage() {
                return katakanaStaticImage;
            }

            public void setKatakanaStaticImage(String katakanaStaticImage) {
                this.katakanaStaticImage = katakanaStaticImage;
            }

            public String getKatakanaDynamicImage() {
                return katakanaDynamicImage;
            }

            public void setKatakanaDynamicImage(String katakanaDynamicImage) {
                this.katakanaDynamicImage = katakanaDynamicImage;
            }

            public String getKatakanaSource() {
                return katakanaSource;
            }

            public void setKatakanaSource(String katakanaSource) {
                this.katakanaSource = katakanaSource;
            }

            public String getRome() {
                return rome;
            }

            public void setRome(String rome) {
                this.rome = rome;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public String getTablesMemory() {
                return tablesMemory;
            }

            public void setTablesMemory(String tablesMemory) {
                this.tablesMemory = tablesMemory;
            }

            public String getPronounceSkill() {
                return pronounceSkill;
            }

            public void setPronounceSkill(String pronounceSkill) {
                this.pronounceSkill = pronounceSkill;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getHierarchyId() {
                return hierarchyId;
            }

            public void setHierarchyId(int hierarchyId) {
                this.hierarchyId = hierarchyId;
            }

            public int getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(int orderCode) {
                this.orderCode = orderCode;
            }

            /**
             * Returns the raw int; this class attaches no meaning to any particular value.
             */
            public int getIsBlank() {
                return isBlank;
            }

            public void setIsBlank(int isBlank) {
                this.isBlank = isBlank;
            }

            /**
             * Kept alongside isTest(); both return the same field, so either can be used with the
             * same result.
             */
            public boolean isIsTest() {
                return isTest;
            }

            public void setIsTest(boolean isTest) {
                this.isTest = isTest;
            }
        }
    }
}
