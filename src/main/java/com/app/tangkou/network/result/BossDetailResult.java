/*
 * Gson model of a boss's detail page, covering profile text, images, tags and follow state. Only
 * tag_1 is renamed; every other JSON key matches its field name, including the int fields
 * is_follower and tmz.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class BossDetailResult {
    String avatar;
    String banner;
    String truename;
    @SerializedName("tag_1")
    String tag1;
    String doing;
    String achievement;
    String address;
    /**
     * The follower count is a string, while is_follower below is an int.
     */
    String followers;
    int is_follower;
    int tmz;
    Info info;
    String[] tags;

    public String getAvatar() {
        return avatar;
    }

    public String getBanner() {
        return banner;
    }

    public String getTruename() {
        return truename;
    }

    public String getTag1() {
        return tag1;
    }

    public String getDoing() {
        return doing;
    }

    public String getAchievement() {
        return achievement;
    }

    public String getAddress() {
        return address;
    }

    public String getFollowers() {
        return followers;
    }

    public int getIs_follower() {
        return is_follower;
    }

    public int getTmz() {
        return tmz;
    }

    public Info getInfo() {
        return info;
    }

    public String[] getTags() {
        return tags;
    }
}
