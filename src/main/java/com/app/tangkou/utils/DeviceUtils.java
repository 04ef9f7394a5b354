/*
 * Reads the device's ANDROID_ID and a manufacturer, model and release string for requests.
 */
package com.app.tangkou.utils;

import android.os.Build;
import android.provider.Settings;

import com.app.tangkou.application.UniApplication;

/**
 * Device fields sent with every request; never null, as a null form value fails the request.
 */
public class DeviceUtils {

    public static String getDeviceId() {
        String id = Settings.Secure.getString(UniApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null here, and that null is replaced by an empty string.
        return id == null ? "" : id;
    }

    public static String getDeviceInfo() {
        // Three Build fields joined by spaces, with the word Android placed before the release
        // number.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
