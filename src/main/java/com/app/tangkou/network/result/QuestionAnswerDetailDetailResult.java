/*
 * The detail of one question as parsed by Gson: subject, content, author, datetime, counts,
 * images, option and the voters. Snake_case keys are renamed by @SerializedName.
 */
package com.app.tangkou.network.result;

import com.app.tangkou.data.ImageUrl;
import com.google.gson.annotations.SerializedName;

public class QuestionAnswerDetailDetailResult {
    /**
     * hadview and hadvote are ints, so a reply without them leaves 0.
     */
    int hadview;
    int hadvote;
    String subject;
    @SerializedName("comment_count")
    String commentCount;
    String nickname;
    String datetime;
    /**
     * Both counts arrive as text, so callers must parse them before doing arithmetic.
     */
    @SerializedName("vote_count")
    String voteCount;
    ImageUrl[] imgs;
    String content;
    String avatar;
    String bc;
    String option;
    /**
     * The key vote_lists fills votes, and each VoteData exposes only its avatar.
     */
    @SerializedName("vote_lists")
    VoteData[] votes;

    public int getHadview() {
        return hadview;
    }

    public int getHadvote() {
        return hadvote;
    }

    public String getSubject() {
        return subject;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public ImageUrl[] getImgs() {
        return imgs;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBc() {
        return bc;
    }

    public String getOption() {
        return option;
    }

    public VoteData[] getVotes() {
        return votes;
    }
}
