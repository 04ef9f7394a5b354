/*
 * Creates the WeChat API object once when the process starts and shares it through this
 * application singleton.
 */
package com.app.tangkou.application;

import com.framework.application.QuickApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class UniApplication extends QuickApplication {
    public static final String WECHAT_APP_ID = "WECHAT_APP_ID";

    private IWXAPI mWeixinAPI;

    /**
     * The cast holds only when the running application object is this class.
     */
    public static UniApplication getInstance() {
        return (UniApplication) QuickApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWeixinAPI = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
    }

    public IWXAPI getmWeixinAPI() {
        return mWeixinAPI;
    }
}
