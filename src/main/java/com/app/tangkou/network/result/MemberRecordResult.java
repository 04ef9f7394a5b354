/*
 * A member's record as parsed by Gson: avatar, nickname, point totals and question count. Keys
 * with underscores are mapped by @SerializedName and the rest by field name.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class MemberRecordResult {
    String avatar;
    String nickname;
    String points;
    /**
     * The three int point fields stay 0 when their key is absent, while points is text and stays
     * null.
     */
    @SerializedName("points_1")
    int points1;
    @SerializedName("points_2")
    int points2;
    @SerializedName("points_3")
    int points3;
    @SerializedName("question_count")
    String questionCount;
    String tag_1;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPoints() {
        return points;
    }

    public int getPoints1() {
        return points1;
    }

    public int getPoints2() {
        return points2;
    }

    public int getPoints3() {
        return points3;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getTag_1() {
        return tag_1;
    }
}
