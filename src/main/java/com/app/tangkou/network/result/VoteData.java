package com.app.tangkou.network.result;

/**
 * One voter; only avatar is readable, while truename and timestr have no getters.
 */
public class VoteData {
    String truename;
    String avatar;
    String timestr;

    public String getAvatar() {
        return avatar;
    }
}
