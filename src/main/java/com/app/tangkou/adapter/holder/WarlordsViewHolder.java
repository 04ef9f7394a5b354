/*
 * Holds the views of one grid cell, including an image view, so WarlordsAdapter finds them once
 * per inflated cell and reuses them.
 */
package com.app.tangkou.adapter.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one gv_warlords_item cell (WarlordsAdapter).
 */
public class WarlordsViewHolder {
    public CircleImageView headerImg;
    public TextView name;
    public TextView comment;
    public ImageView img;
    public TextView prise;
    public TextView time;
    public TextView message;
    public RelativeLayout mainItem;
}
