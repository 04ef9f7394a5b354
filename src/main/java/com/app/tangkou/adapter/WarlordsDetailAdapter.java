/*
 * Shows the comments on one post as list rows, each with an avatar, nickname, time and content.
 * The comment list can be swapped through setAllComment or extended with loadMoreData. getItem
 * returns a typed Comment, which getView binds to a holder that is reused when a view is recycled.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.holder.WarlordsDetailViewHolder;
import com.app.tangkou.network.result.Comment;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;

import java.util.LinkedList;
import java.util.List;

public class WarlordsDetailAdapter extends BaseAdapter {
	private Context mContext;
	private LinkedList<Comment> allComment = null;
	private LayoutInflater mInflater = null;

	public WarlordsDetailAdapter(LinkedList allComment, Context mContext) {
		this.allComment = allComment;
		this.mContext = mContext;
	}

	public void setAllComment(LinkedList<Comment> allComment) {
		// Replaces only the list reference and does not call notifyDataSetChanged, so the view
		// keeps its old rows until the caller notifies. A null list is accepted and counts as zero
		// rows.
		this.allComment = allComment;
	}

	@Override
	public int getCount() {
		return allComment == null ? 0 : allComment.size();
	}

	@Override
	public Comment getItem(int position) {
		return allComment.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = getItem(position);
		WarlordsDetailViewHolder holder;
		// A new view caches its four child views in a holder stored as its tag, and a recycled
		// view reads them back.
		if (convertView == null) {
			mInflater = LayoutInflater.from(mContext);
			convertView = mInflater.inflate(R.layout.lv_warlords_detail_item,
					null);
			holder = new WarlordsDetailViewHolder();
			holder.name = (TextView) convertView
					.findViewById(R.id.item_warlords_detail_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.item_warlords_detail_time);
			holder.message = (TextView) convertView
					.findViewById(R.id.item_warlords_detail_msg);
			holder.headerImg=(CircleImageView) convertView.findViewById(R.id.item_warlords_detail_header);
			convertView.setTag(holder);
		} else {
			holder = (WarlordsDetailViewHolder) convertView.getTag();
		}
		// The avatar is loaded through the shared ImageUtils helper.
		ImageUtils.displayImage(holder.headerImg, comment.getAvatar());
		holder.name.setText(comment.getNickname());
		holder.time.setText(comment.getDatetime());
		holder.message.setText(comment.getContent());
		return convertView;
	}

	public void refreshData(List bossResult) {

	}

	public void loadMoreData(Comment[] comments) {
		// A null batch is ignored. Otherwise the batch is appended in array order and the view is
		// redrawn; for example, [c1] plus [c2,c3] gives [c1,c2,c3]. allComment must be non-null at
		// this point, so a list set to null through setAllComment cannot be extended.
		if (comments != null) {
			for (int i = 0; i < comments.length; i++) {
				allComment.add(comments[i]);
			}
			notifyDataSetChanged();
		}
	}
}
