/*
 * Decodes a response with tlid, vote_count and a vote_lists array read into VoteData elements.
 * tlid is a String though the sample sends a number; Gson reads a JSON number into a String field
 * as its text, so 38 becomes "38". votes is null when vote_lists is absent.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class TmzDoVoteResult {
    /*
        {
        "tlid": 38,
        "vote_count": 1,
        "vote_lists": [
            {
                "truename": "示例用户",
                "avatar": "http://www.host.example/upload/uploadfiles/20150926134629793.jpg",
                "timestr": "1小时前"
            }
        ]
    }
    */

    String tlid;
    @SerializedName("vote_count")
    int voteCount;
    @SerializedName("vote_lists")
    VoteData[] votes;

    public String getTlid() {
        return tlid;
    }

    public void setTlid(String tlid) {
        this.tlid = tlid;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public VoteData[] getVotes() {
        return votes;
    }

    public void setVotes(VoteData[] votes) {
        this.votes = votes;
    }
}
