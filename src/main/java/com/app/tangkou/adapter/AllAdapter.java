/*
 * Backs a list of boss entries: each row shows name, follower count, tag, achievement text, avatar
 * and an optional badge, and tapping a row opens a detail screen for that boss. The adapter draws
 * straight from the list handed to its constructor; refreshData, loadMoreData and clear change
 * that list but do not notify the view, so callers must call notifyDataSetChanged afterwards.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.activity.StarflexActivity;
import com.app.tangkou.adapter.holder.AllViewHolder;
import com.app.tangkou.network.result.BossResult;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;

import java.util.LinkedList;

public class AllAdapter extends BaseAdapter {

	/**
	 * Same list object the caller passed in, not a copy; outside changes to it show in the rows
	 * once the view is notified.
	 */
	LinkedList<BossResult> allTangZhu = null;
	private LayoutInflater mInflater = null;
	private Context mContext;
	private Intent intent;

	public AllAdapter(LinkedList allTangZhu, Context mContext) {

		this.allTangZhu = allTangZhu;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return allTangZhu.size();
	}

	@Override
	public Object getItem(int position) {
		return allTangZhu.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AllViewHolder holder = null;

		// Inflates and caches the row's views in a holder only for a new row; recycled rows reuse
		// the holder stored in the tag.
		if (convertView == null) {
			mInflater = LayoutInflater.from(mContext);
			convertView = mInflater.inflate(R.layout.lv_tangzhu_item, null);
			holder = new AllViewHolder();

			holder.name = (TextView) convertView
					.findViewById(R.id.item_tangzhu_name);
			holder.count = (TextView) convertView
					.findViewById(R.id.item_tangzhu_count);
			holder.intro = (TextView) convertView
					.findViewById(R.id.item_tangzhu_intro);
			holder.detail = (TextView) convertView
					.findViewById(R.id.item_tangzhu_detial);
			holder.headerImg = (CircleImageView) convertView
					.findViewById(R.id.item_tangzhu_header);
			holder.mainItem = (RelativeLayout) convertView
					.findViewById(R.id.main_item);
			holder.showShang = (ImageView) convertView
					.findViewById(R.id.item_tangzhu_shang);
			
			convertView.setTag(holder);

		} else {
			holder = (AllViewHolder) convertView.getTag();
		}
		holder.name.setText(allTangZhu.get(position).getTrueName());
		// For a count of 12 this reads "门徒  12人".
		holder.count.setText("门徒  " + allTangZhu.get(position).getCount() + "人");
		holder.intro.setText(allTangZhu.get(position).getTag1());
		holder.detail.setText(allTangZhu.get(position).getAchievement());
		ImageUtils.displayImage(holder.headerImg, allTangZhu.get(position)
				.getAvatar());
		
		// Visibility is set in both branches because a recycled row keeps whatever the previous
		// entry left.
		if(allTangZhu.get(position).getShowShangFlag() == 1){
			holder.showShang.setVisibility(View.VISIBLE);
		}else{
			holder.showShang.setVisibility(View.GONE);
		}
		
		// The listener is replaced on each bind so the captured position matches the entry now
		// shown in this row.
		holder.mainItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				intent = new Intent(mContext, StarflexActivity.class);
				intent.putExtra("boss_id", allTangZhu.get(position).getBossId());
				intent.putExtra("tag", allTangZhu.get(position).getTag1());    //主页面所带过来的tag
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Each element is pushed to the front in turn, so the batch ends up reversed ahead of older
	 * entries: [A, B, C] on [X] gives [C, B, A, X]. A null array is ignored.
	 */
	public void refreshData(BossResult[] bossResult) {
		if (bossResult != null) {
			for (int i = 0; i < bossResult.length; i++) {
				allTangZhu.addFirst(bossResult[i]);
				Log.i("devtag", "devtag respListener bossResult[i]: "
						+ bossResult[i].getAvatar());
			}
		}
	}

	/**
	 * Appends in array order at the end; a null array is ignored.
	 */
	public void loadMoreData(BossResult[] bossResult) {
		if (bossResult != null) {
			for (int i = 0; i < bossResult.length; i++) {
				allTangZhu.add(bossResult[i]);
				Log.i("devtag", "devtag respListener bossResult[i]: "
						+ bossResult[i].getAvatar());
			}
		}

	}

	public LinkedList<BossResult> getAllTangZhu() {
		return allTangZhu;
	}

	public void clear() {
		allTangZhu.clear();
	}

}
