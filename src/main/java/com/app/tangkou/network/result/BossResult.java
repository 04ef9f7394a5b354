/*
 * Holds one boss entry decoded by Gson from the server's JSON. Annotated fields take the JSON key
 * named in @SerializedName; avatar, achievement and h_tag bind by their own field names, and any
 * missing key leaves null or 0.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class BossResult {
    /**
     * count : 0
     * avatar :
     * boss_id : 12343
     * truename : 示例用户
     * achievement :
     * tag_1 : 债券
     * tag_2 : 定向增发
     */
    @SerializedName("followers")
    int count;

    /**
     * The count comes from the JSON key followers, not count; a response without that key leaves
     * it at 0.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @SerializedName("boss_id")
    String bossId;
    @SerializedName("truename")
    String trueName;
    String avatar;
    @SerializedName("tag_1")
    String tag1;
    @SerializedName("tag_2")
    String tag2;
    String achievement;
    /**
     * showShangFlag is read from the key q_online, an int that stays 0 when the key is absent.
     */
    @SerializedName("q_online")
    int showShangFlag;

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

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public int getShowShangFlag() {
        return showShangFlag;
    }

    public void setShowShangFlag(int showShangFlag) {
        this.showShangFlag = showShangFlag;
    }

    public void setH_tag(String h_tag) {
        this.h_tag = h_tag;
    }

    /**
     * h_tag has no annotation, so Gson matches the JSON key h_tag exactly as spelled.
     */
    String h_tag;


    public String getH_tag() {
        return h_tag;
    }
}
