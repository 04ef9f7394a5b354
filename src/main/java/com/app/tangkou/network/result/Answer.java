/*
 * Gson model of one answer to a question. The JSON keys comment_count, vote_count and img_urls map
 * to camel-case fields, and every other key is read under its own field name. Only voteCount can
 * change after parsing.
 */
package com.app.tangkou.network.result;

import com.app.tangkou.data.ImageUrl;
import com.google.gson.annotations.SerializedName;

public class Answer {
    String qlid;
    String nickname;
    String avatar;
    String datetime;
    String content;
    @SerializedName("comment_count")
    String commentCount;
    /**
     * The vote count is an int here, while commentCount above is a string, so the two counts are
     * read differently.
     */
    @SerializedName("vote_count")
    int voteCount;
    @SerializedName("img_urls")
    ImageUrl[] imgUrls;

    public String getQlid() {
        return qlid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getContent() {
        return content;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getVoteCount() {
        return voteCount;
    }

    /**
     * Lets a vote update the count in the existing object without parsing a new response.
     */
    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public ImageUrl[] getImgUrls() {
        return imgUrls;
    }
}
