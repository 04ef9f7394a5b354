/*
 * Stand-in for the WeChat SDK's API handle. WeChat sign-in and share are outside services that
 * are not rebuilt here: the handle made by WXAPIFactory reports WeChat as not installed.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    /** Hands a request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
