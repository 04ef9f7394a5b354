/*
 * Holds the views of one answer cell so AnswersAdapter looks them up once per inflated cell. img
 * is the view the image layout has beyond the text-only layout.
 */
package com.app.tangkou.adapter.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one gv_action_item cell (AnswersAdapter, answers with an image).
 */
public class ActionViewHolder {
    public CircleImageView headerImg;
    public TextView name;
    public TextView comment;
    public TextView prise;
    public TextView time;
    public ImageView img;
    public TextView message;
    public RelativeLayout mainItem;
}
