/*
 * Decodes a response holding qid, qlid and answer_count; only answer_count is renamed, to
 * answerCount, an int that stays 0 if the key is absent, while both ids stay Strings.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class QuestionDoResult {

    /**
     * qid : 1050532678a
     * answer_count : 3
     * qlid : 26
     */

    String qid;
    @SerializedName("answer_count")
    int answerCount;
    String qlid;


    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getQlid() {
        return qlid;
    }

    public void setQlid(String qlid) {
        this.qlid = qlid;
    }
}
