/*
 * Request body for a finished round: the lexicon, group and round status, plus one WordsBean per
 * word. Gson writes each field under the name in its @SerializedName tag, so accessor names such
 * as getLexiconId for bookId do not change the JSON keys.
 */
package com.raltavio.client.module.netBody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One finished study, practice (status 1) or review (status 2) round of a group, with the status
 * each word ended with.
 */
public class SubmitPracticeBody {

    /**
     * Serialised as bookId although the accessors call it the lexicon id; renaming the accessors
     * leaves the JSON key unchanged.
     */
    @SerializedName(value = "bookId")
    private int bookId;
    @SerializedName(value = "groupId")
    private int groupId;
    @SerializedName(value = "status")
    private int status;
    /**
     * Null until setWords is called; each entry pairs one word id with the status that word ended
     * with.
     */
    @SerializedName(value = "words")
    private List<WordsBean> words;

    public int getLexiconId() {
        return bookId;
    }

    public void setLexiconId(int bookId) {
        this.bookId = bookId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    public static class WordsBean {
        @SerializedName(value = "wordId")
        private int wordId;
        @SerializedName(value = "wordStatus")
        private int wordStatus;

        /**
         * WordsBean has no setters, so an entry's id and status are fixed once it is built.
         */
        public WordsBean(int wordId, int wordStatus) {
            this.wordId = wordId;
            this.wordStatus = wordStatus;
        }

        public int getWordId() {
            return wordId;
        }

        public int getWordStatus() {
            return wordStatus;
        }
    }
}
