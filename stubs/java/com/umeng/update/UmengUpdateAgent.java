/* Stand-in for Umeng's update agent: the update service is not rebuilt, so update does nothing. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    /**
     * Empty here; Umeng's agent checks for an update.
     */
    public static void update(Context context) {
    }
}
