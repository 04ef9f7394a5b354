/*
 * Adds nothing to RadioGroup; the subclass only gives layouts its own tag name to use.
 */
package com.app.tangkou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The tab bar of a screen (SeeFragment's see_tab_group); behaves as a plain RadioGroup.
 */
public class CommonRadioGroup extends RadioGroup {

    public CommonRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
