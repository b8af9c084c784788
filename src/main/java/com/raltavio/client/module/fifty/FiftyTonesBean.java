package com.raltavio.client.module.fifty;

import java.util.List;

import unnamed.JsonName;

/**
 * Response with a list of kana groups. Unlike ExamResultBean, getData does no lazy creation.
 */
public class FiftyTonesBean {

    @JsonName(value = "code")
    private int code;
    @JsonName(value = "msg")
    private String msg;
    @JsonName(value = "data")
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

    /**
     * Returns null when the response had no "data" key. Callers must check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of kana with its test progress and the characters it holds.
     */
    public static class DataBean {

        @JsonName(value = "id")
        private int id;
        @JsonName(value = "name")
        private String name;
        @JsonName(value = "preview")
        private String preview;
        /**
         * isTest() and isIsTest() read this one field, and setTest and setIsTest both write it.
         * Either pair changes what the other returns.
         */
        @JsonName(value = "isTest")
        private boolean isTest;
        @JsonName(value = "testCount")
        private int testCount;
        /**
         * Stored as received. Nothing here ties correctNum to testCount or bounds either one.
         */
        @JsonName(value = "correctNum")
        private int correctNum;
        @JsonName(value = "type")
        private int type;
        @JsonName(value = "audioUrl")
        private String audioUrl;
        /**
         * The list order is the order received. orderCode is carried along but never used for
         * sorting here.
         */
        @JsonName(value = "orderCode")
        private int orderCode;
        @JsonName(value = "typeInfo")
        private String typeInfo;
        /**
         * The key is spelled "vocabularys" to match the JSON. The getter returns null when it is
         * absent.
         */
        @JsonName(value = "vocabularys")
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
         * Second accessor pair for isTest, giving the same value as isTest()/setTest.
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

        /**
         * May be null. Unlike ExamResultBean.getQuestionTypes, no empty list is substituted.
         */
        public List<VocabularysBean> getVocabularys() {
            return vocabularys;
        }

        public void setVocabularys(List<VocabularysBean> vocabularys) {
            this.vocabularys = vocabularys;
        }

        /**
         * One character. It holds a hiragana and a katakana variant, each with a word, static
         * image, dynamic image and source, plus the fields they share.
         */
        public static class VocabularysBean {

            @JsonName(value = "id")
            private int id;
            @JsonName(value = "hierarchyId")
            private int hierarchyId;
            @JsonName(value = "orderCode")
            private int orderCode;
            /**
             * Same two-accessor arrangement as the outer DataBean. isTest()/setTest and
             * isIsTest()/setIsTest share this field.
             */
            @JsonName(value = "isTest")
            private boolean isTest;
            @JsonName(value = "hiraganaWord")
            private String hiraganaWord;
            @JsonName(value = "hiraganaStaticImage")
            private String hiraganaStaticImage;
            @JsonName(value = "hiraganaSource")
            private String hiraganaSource;
            @JsonName(value = "hiraganaDynamicImage")
            private String hiraganaDynamicImage;
            @JsonName(value = "katakanaWord")
            private String katakanaWord;
            @JsonName(value = "katakanaStaticImage")
            private String katakanaStaticImage;
            @JsonName(value = "katakanaDynamicImage")
            private String katakanaDynamicImage;
            @JsonName(value = "katakanaSource")
            private String katakanaSource;
            @JsonName(value = "rome")
            private String rome;
            @JsonName(value = "audioUrl")
            private String audioUrl;
            @JsonName(value = "tablesMemory")
            private String tablesMemory;
            @JsonName(value = "pronounceSkill")
            private String pronounceSkill;
            @JsonName(value = "type")
            private int type;
            /**
             * An int rather than a boolean, unlike isTest and isStudy. No allowed values are
             * defined here.
             */
            @JsonName(value = "isBlank")
            private int isBlank;
            /**
             * Has only the isStudy()/setStudy accessors, with no isIsStudy pair.
             */
            @JsonName(value = "isStudy")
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

            public int getIsBlank() {
                return isBlank;
            }

            public void setIsBlank(int isBlank) {
                this.isBlank = isBlank;
            }

            /**
             * Reads the same field as isTest(). Keep any change to one in step with the other.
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
