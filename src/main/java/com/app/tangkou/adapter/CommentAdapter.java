/*
 * Shows comments with name, time, text, avatar and vote count in reusable rows holding a cached
 * holder. Rows draw straight from the list passed in; refreshData and loadMoreData add to it
 * without notifying the view, so the caller redraws, and getAllComments hands back that same list.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.holder.CommentViewHolder;
import com.app.tangkou.network.result.CommentQuestion;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;

import java.util.LinkedList;

public class CommentAdapter extends BaseAdapter {

	private LinkedList<CommentQuestion> allComments = null;
	private LayoutInflater mInflater = null;
	private Context mContext;

	public CommentAdapter(LinkedList<CommentQuestion> allComments,
			Context mContext) {

		this.allComments = allComments;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return allComments.size();
	}

	@Override
	public Object getItem(int position) {
		// Always returns null, so the row data is reached through getAllComments rather than the
		// adapter's item lookup.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;

		// Views are looked up once per new row and cached in the tag for reuse.
		if (convertView == null) {
			mInflater = LayoutInflater.from(mContext);
			convertView = mInflater.inflate(R.layout.lv_comment_show_item, null);
			holder = new CommentViewHolder();

			holder.name = (TextView) convertView
					.findViewById(R.id.comment_show_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.comment_show_time);
			holder.message = (TextView) convertView
					.findViewById(R.id.comment_show_msg);
			holder.headerImg = (CircleImageView) convertView
					.findViewById(R.id.comment_show_header);
			holder.prise = (TextView) convertView
					.findViewById(R.id.comment_show_prise);

			convertView.setTag(holder);

		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// All fields are set on every bind because a recycled row still holds the previous
		// comment.
		holder.name.setText(allComments.get(position).getNickname());

		holder.time.setText(allComments.get(position).getDatetime());
		holder.message.setText(allComments.get(position).getContent());
		ImageUtils.displayImage(holder.headerImg, allComments.get(position)
				.getAvatar());

		holder.prise.setText(allComments.get(position).getVoteCount());

		return convertView;
	}

	/**
	 * Each comment is pushed to the front, so a batch [A, B] on [X] gives [B, A, X]; null is
	 * ignored.
	 */
	public void refreshData(CommentQuestion[] commentResult) {
		if (commentResult != null) {
			for (int i = 0; i < commentResult.length; i++) {
				allComments.addFirst(commentResult[i]);
				Log.i("devtag", "devtag respListener bossResult[i]: "
						+ commentResult[i].getAvatar());
			}
		}
	}

	/**
	 * Appends in array order; null is ignored.
	 */
	public void loadMoreData(CommentQuestion[] commentResult) {
		if (commentResult != null) {
			for (int i = 0; i < commentResult.length; i++) {
				allComments.add(commentResult[i]);
				Log.i("devtag", "devtag respListener bossResult[i]: "
						+ commentResult[i].getAvatar());
			}
		}

	}

	/**
	 * Returns the live list, not a copy, so changes made through it show in the rows after a
	 * redraw.
	 */
	public LinkedList<CommentQuestion> getAllComments() {
		return allComments;
	}

}
