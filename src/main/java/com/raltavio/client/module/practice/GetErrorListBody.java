/*
 * Holds a request body that Gson turns into JSON with the keys bookId, size and modeIds, filled
 * through the constructor or the setters.
 */
package com.raltavio.client.module.practice;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetErrorListBody {
    @SerializedName(value = "bookId")
    private int bookId;

    @SerializedName(value = "size")
    private int size;

    @SerializedName(value = "modeIds")
    private List<Integer> modeIds;

    public GetErrorListBody(int bookId, int size, List<Integer> modeIds) {
        this.bookId = bookId;
        this.size = size;
        this.modeIds = modeIds;
    }

    /**
     * Despite the name, this getter and setLexiconId both use the bookId field, so their value is
     * sent under the bookId key.
     */
    public int getLexiconId() {
        return bookId;
    }

    public void setLexiconId(int bookId) {
        this.bookId = bookId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<Integer> getModeIds() {
        return modeIds;
    }

    public void setModeIds(List<Integer> modeIds) {
        this.modeIds = modeIds;
    }
}
