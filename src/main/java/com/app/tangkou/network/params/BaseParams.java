/*
 * Base parameter map for network requests: its constructor adds client credentials plus device id
 * and device info. Java runs it before each subclass constructor shown here, so those four entries
 * are always in the map before the subclass adds its own keys.
 */
package com.app.tangkou.network.params;

import com.app.tangkou.utils.DeviceUtils;

import java.util.HashMap;

/**
 * 封装公共的网络请求参数
 */
public class BaseParams extends HashMap {

    public static final String CLIENT_ID = "clientId";
    public static final String CLIENT_SECRET = "clientSecret";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_INFO = "device_info";

    public BaseParams() {

        put(CLIENT_ID, "YOUR_CLIENT_ID");
        put(CLIENT_SECRET, "YOUR_CLIENT_SECRET");
        put(DEVICE_ID, DeviceUtils.getDeviceId());
        put(DEVICE_INFO, DeviceUtils.getDeviceInfo());
    }


}
