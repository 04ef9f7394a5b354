/*
 * Stand-in for SlidingMenu (not served by any registry): a right-hand menu laid over the
 * activity's content. attachToActivity puts this FrameLayout in the window's content frame;
 * setMenu inflates the menu at its right edge, as wide as the screen minus the behind offset;
 * toggle shows or hides it over a shade of the fade degree, and a tap on the shade hides it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private View menu;
    private int behindOffset;

    public SlidingMenu(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setMode(int mode) {
        // The menu is always on the right.
    }

    public void setTouchModeAbove(int touchMode) {
        // The menu opens only through toggle().
    }

    public void setShadowWidthRes(int resId) {
        // No shadow is drawn.
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        if (menu != null) {
            menu.getLayoutParams().width = menuWidth();
            menu.requestLayout();
        }
    }

    public void setFadeDegree(float degree) {
        setBackgroundColor(Color.argb((int) (degree * 255), 0, 0, 0));
    }

    /**
     * slideStyle is ignored: the menu is laid over the content, while the library slides the
     * content aside to show the menu.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        contentFrame.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        if (menu.getBackground() == null) {
            menu.setBackgroundColor(Color.WHITE);
        }
        menu.setClickable(true);
        addView(menu, new LayoutParams(menuWidth(), LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public void toggle() {
        setVisibility(isMenuShowing() ? GONE : VISIBLE);
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    private int menuWidth() {
        return getResources().getDisplayMetrics().widthPixels - behindOffset;
    }
}
