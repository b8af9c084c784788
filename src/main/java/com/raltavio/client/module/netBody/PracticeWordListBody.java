package com.raltavio.client.module.netBody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the practice questions of the given words, one question per word and chosen mode.
 * Stored as JSON so a later start can send the same request again.
 */
public class PracticeWordListBody {

    @SerializedName(value = "bookId")
    private int bookId;
    @SerializedName(value = "wordIds")
    private List<Integer> wordIds;
    @SerializedName(value = "modeIds")
    private List<Integer> modeIds;

    public int getLexiconId() {
        return bookId;
    }

    public void setLexiconId(int bookId) {
        this.bookId = bookId;
    }

    public List<Integer> getWordIds() {
        return wordIds;
    }

    public void setWordIds(List<Integer> wordIds) {
        this.wordIds = wordIds;
    }

    public List<Integer> getModeIds() {
        return modeIds;
    }

    public void setModeIds(List<Integer> modeIds) {
        this.modeIds = modeIds;
    }
}
