/*
 * Static cache of the screen's pixel size, filled from an activity's default display.
 */
package com.app.tangkou.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.app.tangkou.application.UniApplication;

/**
 * Screen size in pixels, cached by initScreen; before that, the application's display metrics.
 */
public class ScreenUtils {
    private static int screenW;
    private static int screenH;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Needs an Activity for its window manager, so it must run from a screen before the cached
        // values are relied on.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
    }

    public static int getScreenW() {
        // Until initScreen has run the fields are 0, so the application's display metrics answer
        // instead.
        return screenW > 0 ? screenW : UniApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH() {
        return screenH > 0 ? screenH : UniApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
}
