/*
 * One page of the boss list: the JSON lists array plus totalpage, which AllFragment uses to stop
 * loading further pages.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class BossListsResult {
    @SerializedName("lists")
    BossResult[] bossLists;
    int totalpage;

    public BossResult[] getBossLists() {
        return bossLists;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
