/*
 * One page of Tmz items from the key lists, with total kept as text and totalpage as an int.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class TmzListsPageResult {
    String total;
    int totalpage;
    @SerializedName("lists")
    Tmz[] tmzDetailList;

    public String getTotal() {
        return total;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public Tmz[] getTmzDetailList() {
        return tmzDetailList;
    }
}
