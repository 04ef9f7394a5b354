/*
 * Stand-in for the WeChat SDK's API handle. WeChat sign-in and share are outside services that
 * are not rebuilt here: the handle made by WXAPIFactory reports WeChat as not installed.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();
}
