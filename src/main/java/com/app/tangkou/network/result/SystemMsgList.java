/*
 * A page of system messages, with totalpage telling how many pages exist.
 */
package com.app.tangkou.network.result;

public class SystemMsgList {
    int totalpage;
    SystemMsgResult[] lists;

    public int getTotalpage() {
        return totalpage;
    }

    public SystemMsgResult[] getLists() {
        return lists;
    }
}
