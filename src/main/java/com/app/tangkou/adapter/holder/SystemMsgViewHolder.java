/*
 * Holds a message row's text and time views for reuse.
 */
package com.app.tangkou.adapter.holder;

import android.widget.TextView;

/**
 * Views of one lv_msg_item row (SystemMsgAdapter).
 */
public class SystemMsgViewHolder {
    public TextView msg;
    public TextView time;
}
