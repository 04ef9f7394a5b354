/*
 * Holds the views of one tweet row so they are found once per inflated row.
 */
package com.app.tangkou.adapter.holder;

import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one lv_tweet_item row (TweetAdapter).
 */
public class TweetViewHolder {
    public CircleImageView headerImg;
    public TextView name;
    public TextView quesition;
}
