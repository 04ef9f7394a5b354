/*
 * Detail header of one item: author avatar and nickname, datetime, comment and vote counts, and
 * the voters from vote_lists.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class TmzDetailResult {
    String avatar;
    String nickname;
    String datetime;
    @SerializedName("comment_count")
    String commentCount;
    @SerializedName("vote_count")
    String voteCount;
    /**
     * Stays null when vote_lists is missing, so callers must check it before iterating.
     */
    @SerializedName("vote_lists")
    VoteData[] votes;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public VoteData[] getVotes() {
        return votes;
    }
}
