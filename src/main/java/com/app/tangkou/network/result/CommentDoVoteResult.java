package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class CommentDoVoteResult {

    /**
     * qlcid : 62
     * vote_count : 1
     */


    String qlcid;
    /**
     * qlcid binds by field name. vote_count stays a String, so parse it before doing arithmetic on
     * it.
     */
    @SerializedName("vote_count")
    String voteCount;

    public String getQlcid() {
        return qlcid;
    }

    public void setQlcid(String qlcid) {
        this.qlcid = qlcid;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
