/*
 * Decodes a response mapping boss_id into bossId and vote_count into voteCount. The count is kept
 * as a String, so callers parse it before doing arithmetic.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class BossVoteResult {
    /**
     * boss_id : 1050582509k
     * vote_count : 1
     */

    @SerializedName("boss_id")
    String bossId;
    @SerializedName("vote_count")
    String voteCount;

    public String getBossId() {
        return bossId;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
