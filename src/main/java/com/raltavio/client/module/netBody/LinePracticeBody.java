/*
 * Request body reporting one practice round: how many answers were correct, how many were tested,
 * and which vocabulary hierarchy the round belongs to.
 */
package com.raltavio.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class LinePracticeBody {

    @SerializedName(value ="correctNum")
    private int correctNum;
    @SerializedName(value ="testCount")
    private int testCount;
    @SerializedName(value ="vocabularyHierarchyId")
    private int vocabularyHierarchyId;

    /**
     * Argument order is correctNum, testCount, then vocabularyHierarchyId. All three are ints, so
     * swapping two still compiles but sends wrong numbers; for example, (8, 10, 3) means 8 correct
     * out of 10 in hierarchy 3.
     */
    public LinePracticeBody(int correctNum, int testCount, int vocabularyHierarchyId) {
        this.correctNum = correctNum;
        this.testCount = testCount;
        this.vocabularyHierarchyId = vocabularyHierarchyId;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public int getVocabularyHierarchyId() {
        return vocabularyHierarchyId;
    }

    public void setVocabularyHierarchyId(int vocabularyHierarchyId) {
        this.vocabularyHierarchyId = vocabularyHierarchyId;
    }
}
