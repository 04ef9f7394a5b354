/*
 * Holds the views of one boss grid cell so the adapter finds them once per inflated cell.
 */
package com.app.tangkou.adapter.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one gv_tangzhu_item cell (SeeAdapter).
 */
public class SeeViewHolder {
    public CircleImageView headerImg;
    public TextView name;
    public RelativeLayout mainItem;
    public ImageView badge;
}
