/*
 * Gson model of a vote check that reads only the JSON vote_count, as an int.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class CheckVoteResult {
    @SerializedName("vote_count")
    int voteCount;

    public int getVoteCount() {
        return voteCount;
    }
}
