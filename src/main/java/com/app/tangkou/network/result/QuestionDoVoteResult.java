/*
 * Decodes qlid by name and vote_count into voteCount; unlike the int answer counts elsewhere, this
 * vote count stays a String and must be parsed before arithmetic.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class QuestionDoVoteResult {

    /**
     * qlid : 38
     * vote_count : 1
     */

    String qlid;
    @SerializedName("vote_count")
    String voteCount;

    public String getQlid() {
        return qlid;
    }

    public void setQlid(String qlid) {
        this.qlid = qlid;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
