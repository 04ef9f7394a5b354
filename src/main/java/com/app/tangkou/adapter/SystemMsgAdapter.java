/*
 * Adapts a LinkedList of SystemMsgResult entries to list rows, each showing a message's text and
 * time. The list is shared by reference with the caller, and getAllMessages hands back the same
 * object. refreshData and loadMoreData change it in place, putting new batches at the head or the
 * tail.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.holder.SystemMsgViewHolder;
import com.app.tangkou.network.result.SystemMsgResult;

import java.util.LinkedList;

public class SystemMsgAdapter extends BaseAdapter {

	private Context mContext;
	private LinkedList allMessages = null;
	private LayoutInflater mInflater = null;

	public SystemMsgAdapter(LinkedList allMessages, Context mContext) {
		this.allMessages = allMessages;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, but refreshData and loadMoreData call methods on it, so
		// it must be non-null before any batch is added.
		return allMessages == null ? 0 : allMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return allMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemMsgResult systemMsgResult = (SystemMsgResult) getItem(position);
		SystemMsgViewHolder holder; 
		// A new row view is inflated, and its two TextViews are cached in a holder stored as its
		// tag. A recycled view reads that holder back and skips findViewById.
		if (convertView == null) { 
			mInflater = LayoutInflater.from(mContext);     
			convertView = mInflater.inflate(R.layout.lv_msg_item, null);   
			holder = new SystemMsgViewHolder();
			holder.msg=(TextView)convertView.findViewById(R.id.item_msg_text);
			holder.time=(TextView)convertView.findViewById(R.id.item_msg_time);
			convertView.setTag(holder);      
		} else {     
			holder = (SystemMsgViewHolder) convertView.getTag();     
		}
		holder.msg.setText(systemMsgResult.getMessage());
		holder.time.setText(systemMsgResult.getDatetime());

		return convertView;
	}

	public void refreshData(SystemMsgResult[] messages) {
		if (messages != null) {
			// Example: list [x] and messages [a,b,c]; adding c, then b, then a at the head gives
			// [a,b,c,x]. This method does not call notifyDataSetChanged, so the rows change on
			// screen only when the caller notifies.
			for (int i = messages.length-1; i >= 0; i--) {// 倒序插入到头部，保持数组原有顺序
				allMessages.addFirst(messages[i]);
			}
		}
	}

	public void loadMoreData(SystemMsgResult[] messages, int tag) {
		if (messages != null) {
			// Tag 1 prepends the batch in array order, as refreshData does. Any other tag appends
			// it in array order.
			if (tag == 1) {
				for (int i = messages.length-1; i >=0 ; i--) {// 倒序插入到头部，保持数组原有顺序
					allMessages.addFirst(messages[i]);
				}
			} else {
				for (int j = 0; j < messages.length; j++) {
					allMessages.add(messages[j]);
				}
			}
			notifyDataSetChanged();
		}
	}

	public LinkedList getAllMessages() {
		return allMessages;
	}
	

}
