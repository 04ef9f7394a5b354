/*
 * Holds one boss list entry decoded by Gson; boss_id and truename are renamed to bossId and
 * trueName, while avatar, dateline and q_online bind by their own names.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class MyBossResult {
    /**
     * boss_id : 1050505822c
     * truename : 示例用户
     * avatar : http://www.host.example/upload/uploadfiles/20150710175743885.jpg
     * dateline : 1446105470
     * q_online : 0
     */
    @SerializedName("boss_id")
    String bossId;
    @SerializedName("truename")
    String trueName;
    String avatar;
    /**
     * dateline is a long and is stored without conversion, e.g. 1446105470 in the sample.
     */
    long dateline;
    /**
     * q_online keeps its JSON spelling here, whereas BossResult reads the same key into
     * showShangFlag.
     */
    int q_online;

    public String getBossId() {
        return bossId;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getQ_online() {
        return q_online;
    }

    public void setQ_online(int q_online) {
        this.q_online = q_online;
    }
}
