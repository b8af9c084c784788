/*
 * Request body that sets one status value for a list of word ids in a book; the ids can be set as
 * a whole list or added one at a time.
 */
package com.raltavio.client.module.netBody;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpdateWordStatusBody {

    @SerializedName(value ="bookId")
    private int bookId;
    @SerializedName(value ="wordStatus")
    private int wordStatus;
    @SerializedName(value ="wordIds")
    private List<Integer> wordIds;

    /**
     * getLexiconId and setLexiconId read and write bookId, which goes out under the key bookId.
     */
    public int getLexiconId() {
        return bookId;
    }

    public void setLexiconId(int bookId) {
        this.bookId = bookId;
    }

    public int getWordStatus() {
        return wordStatus;
    }

    public void setWordStatus(int wordStatus) {
        this.wordStatus = wordStatus;
    }

    public List<Integer> getWordIds() {
        return wordIds;
    }

    public void setWordIds(List<Integer> wordIds) {
        this.wordIds = wordIds;
    }

    /**
     * Appends rather than replaces: the first call creates the list, so calling it with 5 and then
     * 9 yields wordIds [5, 9]. If a list was set earlier, ids are added to the caller's own list,
     * which throws if that list does not support add.
     */
    public void setWordId(int wordId) {
         if(wordIds!=null){
             wordIds.add(wordId);
         }else {
             wordIds = new ArrayList<>();
             wordIds.add(wordId);
         }

    }
}
