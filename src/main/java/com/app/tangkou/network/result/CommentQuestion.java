/*
 * Gson model of one comment on a question, keyed by qlcid. vote_count is held as a string here,
 * unlike the int in Answer and CheckVoteResult. It is the only field that can change after
 * parsing, so a vote can update it in place.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class CommentQuestion {
    String qlcid;
    String nickname;
    String datetime;
    String content;
    String avatar;
    @SerializedName("vote_count")
    String voteCount;

    public String getQlcid() {
        return qlcid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
