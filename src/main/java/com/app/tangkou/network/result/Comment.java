/*
 * Read-only Gson model of one comment. Each JSON key matches its field name, so renaming a field
 * changes the key it reads.
 */
package com.app.tangkou.network.result;

public class Comment {
    String avatar;
    String nickname;
    String datetime;
    String content;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getContent() {
        return content;
    }
}
