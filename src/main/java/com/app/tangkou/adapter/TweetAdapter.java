/*
 * Supplies rows for a tweet-style list, inflating lv_tweet_item and filling a name and a question
 * line. The text comes from the row position and a fixed string rather than from the list passed
 * to the constructor.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.holder.TweetViewHolder;
import com.app.tangkou.widget.CircleImageView;

import java.util.LinkedList;
import java.util.List;

public class TweetAdapter extends BaseAdapter{
	private Context mContext;
	private LinkedList allTangZhu = null;
	private LayoutInflater mInflater = null;
	public TweetAdapter(LinkedList allTangZhu, Context mContext) {
		this.allTangZhu=allTangZhu;
		this.mContext = mContext;
	}
	@Override
	public int getCount() {
		// The count is fixed at 55 whatever the list holds, so getView is asked for positions 0
		// through 54.
		return 55;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TweetViewHolder holder;
		// A new view gets its holder built and stored as its tag, and a recycled view reads it
		// back. Only the name and question views are set below.
		if(convertView==null){
		mInflater=LayoutInflater.from(mContext);
		convertView=mInflater.inflate(R.layout.lv_tweet_item, null);
		holder=new TweetViewHolder();
		holder.headerImg=(CircleImageView)convertView.findViewById(R.id.item_tweet_header);
		holder.name=(TextView)convertView.findViewById(R.id.item_tweet_name);
		holder.quesition=(TextView)convertView.findViewById(R.id.item_tweet_question);
		convertView.setTag(holder);
		}else{
			holder=(TweetViewHolder) convertView.getTag();
		}
		// The name is built from the position; for example, position 3 shows "name 3".
		holder.name.setText("name "+position);
		holder.quesition.setText("哈哈哈哈？");
		return convertView;
	}
	public void refreshData(List bossResult){
		
	}
	public void loadMoreData(List bossResult) {
	}

}
