/*
 * One row parsed by Gson: tid, avatar, truename, doing, tag_1, subject and total as text, plus two
 * ints from snake_case keys.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class TmzListsResult {
    String tid;
    String avatar;
    String truename;
    String doing;
    String tag_1;
    String subject;
    String total;
    /**
     * is_tmz and is_vote become 0 whenever the reply leaves them out, which cannot be told apart
     * from a sent 0.
     */
    @SerializedName("is_tmz")
    int isTmz;
    @SerializedName("is_vote")
    int isVote;

    public String getTid() {
        return tid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTruename() {
        return truename;
    }

    public String getDoing() {
        return doing;
    }

    public String getTag_1() {
        return tag_1;
    }

    public String getSubject() {
        return subject;
    }

    public String getTotal() {
        return total;
    }

    public int getIsTmz() {
        return isTmz;
    }

    public int getIsVote() {
        return isVote;
    }
}
