/*
 * Stand-in for the WeChat SDK's factory: hands out a handle of a phone without WeChat, which
 * records every request given to sendReq in SENT (so a check can see it reached WeChat).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final List<BaseReq> SENT = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        // Unlike the SDK, always reports WeChat absent and stores requests unsent.
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                SENT.add(req);
                return false;
            }
        };
    }
}
