/*
 * Wraps a single word's detail in one DataBean, which nests lists of ExampleListBean and
 * WordOriginalsBean. DataBean and both nested types are Serializable, so a word can be written out
 * whole with its sentences. DataBean overrides equals and hashCode on id alone, so two beans from
 * different responses with the same id count as one word in hash-based collections, even when
 * their other fields differ.
 */
package com.raltavio.client.module.word;

import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The backend's answer for one word's details: the word (its readings, translation, audio, the
 * user's collect / master / study status) with its example sentences and its source sentences.
 */
public class DetailWordBean extends BaseData {

    /**
     * Null until set; holds a single word, not a list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One word. Two beans are the same word when their ids match, so a set drops repeats.
     * isCollection is 1 when collected; wordStatus is the practice result code.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String word;
        private String pseudonym;
        private String romaji;
        private String tone;
        private String wordType;
        private String translation;
        private String audio;
        /**
         * Has a setter so a collect toggle can be written into this bean in place.
         */
        private int isCollection;
        /**
         * Separate from wordStatus; each has its own setter, and neither is derived from the other
         * here.
         */
        private int isMaster;
        private int wordStatus;
        /**
         * Null until set; each entry carries its own audioUrl, separate from the word's audio
         * field.
         */
        private List<ExampleListBean> exampleList;
        private List<WordOriginalsBean> wordOriginals;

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

        public String getPseudonym() {
            return pseudonym;
        }

        public void setPseudonym(String pseudonym) {
            this.pseudonym = pseudonym;
        }

        public String getRomaji() {
            return romaji;
        }

        public void setRomaji(String romaji) {
            this.romaji = romaji;
        }

        public String getTone() {
            return tone;
        }

        public void setTone(String tone) {
            this.tone = tone;
        }

        public String getWordType() {
            return wordType;
        }

        public void setWordType(String wordType) {
            this.wordType = wordType;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }

        public int getWordStatus() {
            return wordStatus;
        }

        public void setWordStatus(int wordStatus) {
            this.wordStatus = wordStatus;
        }

        public List<ExampleListBean> getExampleList() {
            return exampleList;
        }

        public void setExampleList(List<ExampleListBean> exampleList) {
            this.exampleList = exampleList;
        }

        public List<WordOriginalsBean> getWordOriginals() {
            return wordOriginals;
        }

        public void setWordOriginals(List<WordOriginalsBean> wordOriginals) {
            this.wordOriginals = wordOriginals;
        }

        /**
         * Equality uses id only, ignoring the word, its readings and statuses, so a bean whose
         * wordStatus has changed still equals its older copy.
         */
        @Override
        public boolean equals(Object o) {
            // The same reference is equal at once, without the type test.
            if (this == o) {
                return true;
            }
            // Rejects null and any other type, since instanceof is false for null; a subclass of
            // DataBean would still pass this test.
            if (!(o instanceof DataBean)) {
                return false;
            }
            // Ids 5 and 5 compare equal whatever the other fields hold; ids 5 and 6 do not.
            return id == ((DataBean) o).id;
        }

        /**
         * Returns the id itself, which keeps equal beans on equal hashes: two beans with id 5 both
         * hash to 5.
         */
        @Override
        public int hashCode() {
            // Because the hash is the id, the id must not change while the bean sits in a HashSet
            // or is a HashMap key, or lookups will miss it; setId allows such a change.
            return id;
        }

        /**
         * One example sentence: the sentence (kept in "english"), its Chinese translation and
         * its audio.
         */
        public static class ExampleListBean implements Serializable {
            private String english;
            private String chinese;
            /**
             * Audio of this one sentence, separate from the word's own audio field.
             */
            private String audioUrl;

            public String getEnglish() {
                return english;
            }

            public void setEnglish(String english) {
                this.english = english;
            }

            public String getChinese() {
                return chinese;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }
        }

        /**
         * One source sentence the word was taken from, with its audio.
         */
        public static class WordOriginalsBean implements Serializable {
            private String original;
            /**
             * Per-sentence audio, kept in the same way as ExampleListBean.audioUrl.
             */
            private String audioUrl;

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }
        }
    }
}
