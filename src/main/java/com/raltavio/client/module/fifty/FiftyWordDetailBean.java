/*
 * Models a reply with a code, a message and a list of DataBean kana entries that Gson fills from
 * JSON; each entry has the same word, image, source, audio and flag fields as
 * FiftyTonesBean.VocabularysBean, plus interesting image and text fields for each script and video
 * and cover URLs. Both classes implement Serializable, so a parsed reply and its list can go
 * through Java object serialization.
 */
package com.raltavio.client.module.fifty;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping fields changes it, and bytes written before the change then fail to deserialize with
 * InvalidClassException.
 */
public class FiftyWordDetailBean implements Serializable{

    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "msg")
    private String msg;
    /**
     * The list is serialized with the bean only if its runtime type is serializable; Gson builds a
     * List field as an ArrayList, which is.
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

    /**
     * Returns the stored list itself, or null if the reply had no data key.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because the outer bean's data list holds these objects; a
     * non-serializable element makes writing the outer object throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * All fields are Strings or primitives, so each is serialized with no extra work; a new
         * field of a non-serializable type would need to be transient or made serializable.
         */
        @SerializedName(value = "audioUrl")
        private String audioUrl;
        @SerializedName(value = "id")
        private int id;
        /**
         * isStudy and isTest are booleans, while isBlank below is an int; absent keys give false
         * and 0.
         */
        @SerializedName(value = "isStudy")
        private boolean isStudy;
        @SerializedName(value = "isTest")
        private boolean isTest;
        @SerializedName(value = "katakanaStaticImage")
        private String katakanaStaticImage;
        @SerializedName(value = "orderCode")
        private int orderCode;
        @SerializedName(value = "pronounceSkill")
        private String pronounceSkill;
        @SerializedName(value = "tablesMemory")
        private String tablesMemory;
        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "hierarchyId")
        private int hierarchyId;
        @SerializedName(value = "katakanaDynamicImage")
        private String katakanaDynamicImage;
        @SerializedName(value = "katakanaSource")
        private String katakanaSource;
        @SerializedName(value = "katakanaWord")
        private String katakanaWord;
        @SerializedName(value = "rome")
        private String rome;
        @SerializedName(value = "hiraganaDynamicImage")
        private String hiraganaDynamicImage;
        @SerializedName(value = "hiraganaSource")
        private String hiraganaSource;
        @SerializedName(value = "hiraganaStaticImage")
        private String hiraganaStaticImage;
        @SerializedName(value = "hiraganaWord")
        private String hiraganaWord;
        /**
         * An int, as in FiftyTonesBean, so any number is kept unchanged.
         */
        @SerializedName(value = "isBlank")
        private int isBlank;

        /**
         * The interesting image and text fields come in hiragana and katakana pairs, and each may
         * be null independently.
         */
        @SerializedName(value = "hiraganaInterestingImageUrl")
        private String hiraganaInterestingImageUrl;
        @SerializedName(value = "hiraganaInterestingText")
        private String hiraganaInterestingText;
        @SerializedName(value = "katakanaInterestingImageUrl")
        private String katakanaInterestingImageUrl;
        @SerializedName(value = "katakanaInterestingText")
        private String katakanaInterestingText;
        /**
         * videoUrl and videoCoverImageUrl are separate keys, so a cover can be present without a
         * video or the reverse.
         */
        @SerializedName(value = "videoUrl")
        private String videoUrl;

        public String getHiraganaInterestingImageUrl() {
            return hiraganaInterestingImageUrl;
        }

        public void setHiraganaInterestingImageUrl(String hiraganaInterestingImageUrl) {
            this.hiraganaInterestingImageUrl = hiraganaInterestingImageUrl;
        }

        public String getHiraganaInterestingText() {
            return hiraganaInterestingText;
        }

        public void setHiraganaInterestingText(String hiraganaInterestingText) {
            this.hiraganaInterestingText = hiraganaInterestingText;
        }

        public String getKatakanaInterestingImageUrl() {
            return katakanaInterestingImageUrl;
        }

        public void setKatakanaInterestingImageUrl(String katakanaInterestingImageUrl) {
            this.katakanaInterestingImageUrl = katakanaInterestingImageUrl;
        }

        public String getKatakanaInterestingText() {
            return katakanaInterestingText;
        }

        public void setKatakanaInterestingText(String katakanaInterestingText) {
            this.katakanaInterestingText = katakanaInterestingText;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCoverImageUrl() {
            return videoCoverImageUrl;
        }

        public void setVideoCoverImageUrl(String videoCoverImageUrl) {
            this.videoCoverImageUrl = videoCoverImageUrl;
        }

        @SerializedName(value = "videoCoverImageUrl")
        private String videoCoverImageUrl;


        /**
         * Only one accessor pair exists for isTest here, unlike the FiftyTonesBean classes, which
         * also have isIsTest and setIsTest, so code moving between the two types must use isTest
         * and setTest.
         */
        public boolean isTest() {
            return isTest;
        }

        public void setTest(boolean test) {
            isTest = test;
        }

        /**
         * isStudy is changed only by setStudy or by Gson parsing.
         */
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

        /**
         * hierarchyId is stored but not used by any method in this class.
         */
        public int getHierarchyId() {
            return hierarchyId;
        }

        public void setHierarchyId(int hierarchyId) {
            this.hierarchyId = hierarchyId;
        }

        /**
         * orderCode is stored as given; this class never sorts entries by it, so list order is the
         * order of the JSON array.
         */
        public int getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(int orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * Returns the raw int; this class attaches no meaning to particular values.
         */
        public int getIsBlank() {
            return isBlank;
        }

        public void setIsBlank(int isBlank) {
            this.isBlank = isBlank;
        }
    }
}
