/*
 * One task row parsed by Gson: subject, datetime, qstatus, comment count, avatar and boss id, all
 * kept as the server's text.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class MyTaskReasult {
    String subject;
    String datetime;
    String qstatus;
    /**
     * Unlike the other fields, the comment count and boss id arrive under snake_case keys.
     */
    @SerializedName("comment_count")
    String commentCount;
    String avatar;
    @SerializedName("boss_id")
    String bossId;

    public String getSubject() {
        return subject;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getQstatus() {
        return qstatus;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBossId() {
        return bossId;
    }
}
