/*
 * Keeps the views of one comment row so they are looked up once per inflated row.
 */
package com.app.tangkou.adapter.holder;

import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one lv_comment_show_item row (CommentAdapter).
 */
public class CommentViewHolder {
    public TextView name;
    public TextView time;
    public TextView message;
    public CircleImageView headerImg;
    public TextView prise;
}
