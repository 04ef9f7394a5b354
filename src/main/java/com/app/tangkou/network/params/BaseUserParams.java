/*
 * Holds username and sid key names. It extends the framework's BaseParams, not the one in this
 * package.
 */
package com.app.tangkou.network.params;

/**
 * 封装公共的网络请求参数
 */
public class BaseUserParams extends com.framework.network.params.BaseParams {

    public static final String USER_NAME = "username";
    public static final String SID = "sid";

}
