/*
 * One page of MyTaskReasult items from the JSON key lists, plus totalpage for paging on.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class MyTaskListsResult {
    @SerializedName("lists")
    MyTaskReasult[] myTaskReasult;
    int totalpage;

    public MyTaskReasult[] getMyTaskReasult() {
        return myTaskReasult;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
