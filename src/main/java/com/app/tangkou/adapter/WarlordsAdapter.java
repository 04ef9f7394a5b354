/*
 * Backs a grid of Tmz posts, where each cell shows the author, avatar, image, content, time,
 * comment count and vote count taken from the shared LinkedList. Tapping the cell or its comment
 * count opens WarlordsDetailActivity with the post's tlid, image URL and content. Tapping the vote
 * count sends a TmzDoVoteApi request through RequestManager, using the access token from login
 * info that is read once. The vote listener updates the matching Tmz by tlid and redraws the grid,
 * while an error only shows a toast. refreshData adds batches at the head and loadMoreData adds
 * them at the tail.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.activity.WarlordsDetailActivity;
import com.app.tangkou.adapter.holder.WarlordsViewHolder;
import com.app.tangkou.network.api.TmzDoVoteApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.TmzDoVoteParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.Tmz;
import com.app.tangkou.network.result.TmzDoVoteResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.widget.CircleImageView;
import com.framework.network.http.RequestManager;
import com.lidroid.xutils.BitmapUtils;

import java.util.LinkedList;

public class WarlordsAdapter extends BaseAdapter {
	private Context mContext;
	private LinkedList<Tmz> allTmz = null;
	private LayoutInflater mInflater = null;
	private BitmapUtils bitmapUtils;
	/**
	 * Written on each vote tap; the response handler finds its row by tlid rather than by this
	 * value.
	 */
	private int currentPosition=0;
	/**
	 * Read once when the adapter is built, so login info saved later is not seen by this instance.
	 * Its access token goes into every vote request.
	 */
	final PhoneLoginResult loginResult = SPreference
			.readLoginInfo("login_info");
	public WarlordsAdapter(LinkedList allTmz, Context mContext) {
		this.allTmz = allTmz;
		this.mContext = mContext;
		// Loads the avatar and post images asynchronously into their ImageViews.
		bitmapUtils = new BitmapUtils(mContext);
	}

	@Override
	public int getCount() {
		return allTmz.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so a cell's data has to be read straight from allTmz.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WarlordsViewHolder holder;
		// A new view caches its child views in a holder stored as its tag, and a recycled view
		// reuses that holder.
		if (convertView == null) {
			mInflater = LayoutInflater.from(mContext);
			convertView = mInflater.inflate(R.layout.gv_warlords_item, null);
			holder = new WarlordsViewHolder();
			holder.headerImg = (CircleImageView) convertView
					.findViewById(R.id.item_warlords_header);
			holder.name = (TextView) convertView
					.findViewById(R.id.item_warlords_name);
			holder.comment = (TextView) convertView
					.findViewById(R.id.item_warlords_comment);
			holder.img = (ImageView) convertView
					.findViewById(R.id.item_warlords_img);
			holder.prise = (TextView) convertView
					.findViewById(R.id.item_warlords_prise);
			holder.time = (TextView) convertView
					.findViewById(R.id.item_warlords_time);
			holder.message = (TextView) convertView
					.findViewById(R.id.item_warlords_msg);
			holder.mainItem=(RelativeLayout) convertView.findViewById(R.id.main_item);
			convertView.setTag(holder);
		} else {
			holder = (WarlordsViewHolder) convertView.getTag();
		}
		holder.name.setText(allTmz.get(position).getNickName());
		holder.comment
				.setText(allTmz.get(position).getCommentCount() + "个评论");
		holder.prise.setText(allTmz.get(position).getVoteCount());
		bitmapUtils.display(holder.headerImg, allTmz.get(position).getAvartar());
		bitmapUtils.display(holder.img, allTmz.get(position).getImgUrl());
		holder.time.setText(allTmz.get(position).getDatetime());
		holder.message.setText(allTmz.get(position).getContent());
		// The listeners are set again on every bind, replacing those of a recycled view, so each
		// one captures the position the cell now shows.
		holder.mainItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,WarlordsDetailActivity.class);
				intent.putExtra("tlid", allTmz.get(position).getTlid());
				intent.putExtra("img_url", allTmz.get(position).getImgUrl());
				intent.putExtra("content", allTmz.get(position).getContent());
				mContext.startActivity(intent);
			}
		});
		holder.comment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,WarlordsDetailActivity.class);
				intent.putExtra("tlid", allTmz.get(position).getTlid());
				intent.putExtra("img_url", allTmz.get(position).getImgUrl());
				intent.putExtra("content", allTmz.get(position).getContent());
				mContext.startActivity(intent);
			}
		});
		holder.prise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentPosition=position;
				// The request runs asynchronously, and its outcome arrives in
				// resultTmzDoVoteListener or errorListener below.
				RequestManager.getInstance().call(new TmzDoVoteApi(new TmzDoVoteParams(loginResult.getAccessToken(), allTmz.get(position).getTlid(), ""), resultTmzDoVoteListener, errorListener));	
			}
		});
		
	
		return convertView;
	}
	public void refreshData(Tmz[] tmzResult) {
		// Each element goes to the head in array order, so the batch ends up reversed; for
		// example, list [x] with [a,b,c] becomes [c,b,a,x].
		for (int i = 0; i < tmzResult.length; i++) {
			allTmz.addFirst(tmzResult[i]);
		}
		notifyDataSetChanged();
	}
	public void loadMoreData(Tmz[] tmzResult) {
		if(tmzResult!=null){
			for(int i=0;i<tmzResult.length;i++){
				allTmz.add(tmzResult[i]);
			}
			notifyDataSetChanged();
		}
	}
	Response.Listener<TmzDoVoteResult> resultTmzDoVoteListener = new Response.Listener<TmzDoVoteResult>() {
		@Override
		public void onResponse(TmzDoVoteResult response) {
			// A null response is handled as a failed call: the shared Code.code value is passed to
			// Code.handleHeaderCode.
			if (response == null) {
				Code.handleHeaderCode(Code.code);
			} else {
				ActivityUtils.toast("点赞成功");
				// Converted to a String so that setText shows it as text. The response names its
				// row by tlid; another row may have been tapped since.
				for (Tmz tmz : allTmz) {
					// Every entry with a matching tlid gets the new count, so a post that appears
					// twice in the list is updated in both rows.
					if (tmz.getTlid().equals(response.getTlid())) {
						tmz.setVoteCount(response.getVoteCount()+"");
					}
				}
				notifyDataSetChanged();
			}
		}
	};
	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			ActivityUtils.toast("点赞失败");
		}
	};
	public void clear() {
		// Empties the shared list without calling notifyDataSetChanged, so the grid changes only
		// when the caller notifies.
		allTmz.clear();
	}
}
