/*
 * Holds the views of one task row. They are looked up once at inflation and reused as the list
 * recycles rows.
 */
package com.app.tangkou.adapter.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one lv_my_task_item row (MyTaskAdapter).
 */
public class MyTaskViewHolder {
    public TextView title;
    public TextView intro;
    public TextView time;
    public TextView count;
    public CircleImageView headerImg;
    public TextView taskGoing;
    public RelativeLayout mainItem;
}
