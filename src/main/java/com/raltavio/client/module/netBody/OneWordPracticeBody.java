/*
 * Request body for a word practice: a pattern number, a test count and the ids of the chosen
 * words, serialized by Gson under the keys shown.
 */
package com.raltavio.client.module.netBody;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OneWordPracticeBody {

    @SerializedName(value ="pattern")
    private int pattern;
    @SerializedName(value ="testNumber")
    private int testNumber;
    /**
     * The list reference is stored as passed, not copied, so changing the caller's list before
     * serialization changes the request.
     */
    @SerializedName(value ="selectWordIds")
    private List<Integer> selectWordIds;

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getTestNumber() {
        return testNumber;
    }

    public void setTestNumber(int testNumber) {
        this.testNumber = testNumber;
    }

    public List<Integer> getSelectWordIds() {
        return selectWordIds;
    }

    public void setSelectWordIds(List<Integer> selectWordIds) {
        this.selectWordIds = selectWordIds;
    }

    /**
     * pattern is not interpreted here; it goes to the server as given.
     */
    public OneWordPracticeBody(int pattern, int testNumber, List<Integer> selectWordIds) {
        this.pattern = pattern;
        this.testNumber = testNumber;
        this.selectWordIds = selectWordIds;
    }
}
