/*
 * Returns the versionName compiled into BuildConfig by the build.
 */
package com.app.tangkou.utils;

import com.app.tangkou.BuildConfig;

public class VersionUtils {

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
