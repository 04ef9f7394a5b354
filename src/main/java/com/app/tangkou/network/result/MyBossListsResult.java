/*
 * One page of MyBossResult items from the JSON key lists, with totalpage giving the page count.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class MyBossListsResult {
    @SerializedName("lists")
    MyBossResult[] myBossLists;
    int totalpage;

    public MyBossResult[] getMyBossLists() {
        return myBossLists;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
