/*
 * Stand-in for xUtils 2's LogUtils (not served by any registry): only the member the app calls.
 */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "xUtils";

    /**
     * Fixed tag; xUtils derives one from the caller.
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
