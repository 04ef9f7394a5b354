/*
 * One system message: its text and the server's datetime string.
 */
package com.app.tangkou.network.result;

public class SystemMsgResult {
    String message;
    String datetime;

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }
}
