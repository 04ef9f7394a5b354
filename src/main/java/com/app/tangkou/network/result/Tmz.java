/*
 * One list item parsed by Gson: tlid, author nickname and avatar, image URL, content, datetime,
 * and the comment and vote counts, all as text.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class Tmz {
    String tlid;
    @SerializedName("nickname")
    String nickName;
    /**
     * The field is spelt avartar but reads the JSON key avatar.
     */
    @SerializedName("avatar")
    String avartar;
    @SerializedName("img_url")
    String imgUrl;
    String content;
    String datetime;
    @SerializedName("comment_count")
    String commentCount;
    @SerializedName("vote_count")
    String voteCount;

    public String getTlid() {
        return tlid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvartar() {
        return avartar;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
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

    /**
     * The only setter; it lets a shown item's vote count be replaced locally.
     */
    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
