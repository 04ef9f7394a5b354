/*
 * Holds the views of one detail row so the adapter looks them up once per inflated row.
 */
package com.app.tangkou.adapter.holder;

import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one lv_warlords_detail_item row (WarlordsDetailAdapter).
 */
public class WarlordsDetailViewHolder {
    public TextView name;
    public TextView time;
    public TextView message;
    public CircleImageView headerImg;
}
