/*
 * Gson model that holds the JSON lists array of bosses, without a page count.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class BossMatchResult {
    @SerializedName("lists")
    BossResult[] bossLists;

    public BossResult[] getBossLists() {
        return bossLists;
    }
}
