/*
 * Holds the views of one boss row. They are found once when the row is inflated and reused when
 * the list recycles it.
 */
package com.app.tangkou.adapter.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one lv_tangzhu_item row (AllAdapter).
 */
public class AllViewHolder {
    public TextView name;
    public TextView count;
    public TextView intro;
    public TextView detail;
    public CircleImageView headerImg;
    public RelativeLayout mainItem;
    public ImageView showShang;
}
