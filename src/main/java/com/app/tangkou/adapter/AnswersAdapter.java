/*
 * Binds answer entries to one of two row layouts chosen by layoutType: 0 uses the analysis row and
 * 1 the action row with a picture. Row taps open a detail screen or comment screen with the
 * answer's qlid, and tapping the vote count sends a vote request through the shared
 * RequestManager. The response listener finds the answers with the returned qlid, stores the new
 * count and redraws; refreshData, loadMoreData and clear also redraw on their own.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.activity.CommentShowActivity;
import com.app.tangkou.activity.QuestionActionDetailActivity;
import com.app.tangkou.activity.QuestionAnalysisDetailActivity;
import com.app.tangkou.adapter.holder.ActionViewHolder;
import com.app.tangkou.adapter.holder.AnalysisViewHolder;
import com.app.tangkou.network.api.QuesitionDoVoteApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.QuestionDoVoteParams;
import com.app.tangkou.network.result.Answer;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionDoVoteResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;
import com.framework.network.http.RequestManager;

import java.util.LinkedList;

public class AnswersAdapter extends BaseAdapter {

	private LinkedList<Answer> allAnswers = null;
	private LayoutInflater mInflater = null;
	private Context mContext;
	/**
	 * 0 selects the analysis layout and holder, 1 the action layout and holder; fixed for the
	 * adapter's life, since recycled rows are read by casting the tag to the holder this value
	 * implies.
	 */
	private int layoutType;
	/**
	 * Index of the row whose vote request was sent last. The vote response is applied to the row of
	 * the answer it names.
	 */
	private int currentPosition = 0;
	/**
	 * Read once when the adapter is built; its access token goes into every vote request, so a
	 * login made later is not seen by this adapter.
	 */
	final PhoneLoginResult loginResult = SPreference
			.readLoginInfo("login_info");

	Response.Listener<QuestionDoVoteResult> resultQuestionDoVoteListener = new Response.Listener<QuestionDoVoteResult>() {

		@Override
		public void onResponse(QuestionDoVoteResult response) {
			// A null result is passed to the shared header-code handler with the stored Code.code
			// value instead of touching any row.
			if (response == null) {
				Code.handleHeaderCode(Code.code);
			} else {
				// Every answer with the matching qlid is updated, not just the tapped row, so
				// duplicates stay in step; the count arrives as text and Integer.valueOf throws on
				// a non-numeric value.
				for (Answer answer : allAnswers) {
					if (answer.getQlid().equals(response.getQlid())) {
						answer.setVoteCount(Integer.valueOf(response.getVoteCount()));
					}
				}
				AnswersAdapter.this.notifyDataSetChanged();
			}
		}
	};

	/**
	 * Failed votes are only logged; the shown count stays as it was.
	 */
	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Log.i("devtag", "devtag  error.getMessage(): " + error.getMessage());
		}
	};

	public AnswersAdapter(LinkedList allAnswers, Context mContext, int layoutType) {

		this.allAnswers = allAnswers;
		this.mContext = mContext;
		this.layoutType = layoutType;
	}

	@Override
	public int getCount() {
		return allAnswers.size();
	}

	@Override
	public Answer getItem(int position) {
		return allAnswers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AnalysisViewHolder holder = null;
		ActionViewHolder mActionViewHolder = null;

		// A new row gets the layout and holder for layoutType; a recycled row already carries the
		// matching holder in its tag.
		if (convertView == null) {
			mInflater = LayoutInflater.from(mContext);
			if (layoutType == 0) {
				convertView = mInflater.inflate(R.layout.gv_analysis_item, null);
				holder = new AnalysisViewHolder();
				holder.headerImg = (CircleImageView) convertView
						.findViewById(R.id.item_warlords_header);
				holder.name = (TextView) convertView
						.findViewById(R.id.item_warlords_name);
				holder.comment = (TextView) convertView
						.findViewById(R.id.item_warlords_comment);
				holder.prise = (TextView) convertView
						.findViewById(R.id.item_warlords_prise);
				holder.time = (TextView) convertView
						.findViewById(R.id.item_warlords_time);
				holder.message = (TextView) convertView
						.findViewById(R.id.item_warlords_msg);
				holder.mainItem = (RelativeLayout) convertView
						.findViewById(R.id.main_item);
				convertView.setTag(holder);
			} else {
				mInflater = LayoutInflater.from(mContext);
				convertView = mInflater.inflate(R.layout.gv_action_item, null);
				mActionViewHolder = new ActionViewHolder();
				mActionViewHolder.headerImg = (CircleImageView) convertView
						.findViewById(R.id.item_warlords_header);
				mActionViewHolder.name = (TextView) convertView
						.findViewById(R.id.item_warlords_name);
				mActionViewHolder.comment = (TextView) convertView
						.findViewById(R.id.item_warlords_comment);
				mActionViewHolder.prise = (TextView) convertView
						.findViewById(R.id.item_warlords_prise);
				mActionViewHolder.time = (TextView) convertView
						.findViewById(R.id.item_warlords_time);
				mActionViewHolder.img = (ImageView) convertView
						.findViewById(R.id.item_warlords_img);
				mActionViewHolder.message = (TextView) convertView
						.findViewById(R.id.item_warlords_msg);
				mActionViewHolder.mainItem = (RelativeLayout) convertView
						.findViewById(R.id.main_item);
				convertView.setTag(mActionViewHolder);
			}

		} else {
			if (layoutType == 1) {
				mActionViewHolder = (ActionViewHolder) convertView.getTag();
			} else {
				holder = (AnalysisViewHolder) convertView.getTag();
			}
		}
		// Every field and listener is rebound on each call, since a recycled row still shows the
		// previous answer's data.
		if (layoutType == 0) {
			holder.name.setText(allAnswers.get(position).getNickname());
			holder.comment.setText(allAnswers.get(position).getCommentCount()
					+ "个评论");
			holder.prise.setText(allAnswers.get(position).getVoteCount() + "");
			ImageUtils.displayImage(holder.headerImg, allAnswers.get(position)
					.getAvatar());
			Log.i("devtag", "devtag  headerImg*******************: "
					+ allAnswers.get(position).getAvatar());
			holder.time.setText(allAnswers.get(position).getDatetime());
			holder.message.setText(allAnswers.get(position).getContent());

			// Opens the analysis detail screen for this answer's qlid with type 0.
			holder.mainItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (layoutType == 0) {
						Intent intent = new Intent(mContext,
								QuestionAnalysisDetailActivity.class);
						intent.putExtra("qlid",
								allAnswers.get(position).getQlid());
						intent.putExtra("type", 0);
						mContext.startActivity(intent);
					}
				}
			});

			// Comments for analysis rows open with type 0, those for action rows with type 2.
			holder.comment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Intent intent = new Intent(mContext,
							CommentShowActivity.class);
					intent.putExtra("qlid", allAnswers.get(position).getQlid());
					intent.putExtra("type", 0);
					mContext.startActivity(intent);
				}
			});

			// The tapped position is stored before the request so the row and its qlid come from
			// the same index; the vote itself is identified by the qlid, the token and an empty
			// third value.
			holder.prise.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					currentPosition = position;
					RequestManager
							.getInstance()
							.call(new QuesitionDoVoteApi(
									new QuestionDoVoteParams(
											loginResult.getAccessToken(),
											allAnswers.get(currentPosition).getQlid(),""),
									resultQuestionDoVoteListener, errorListener));
				}
			});

		} else {
			mActionViewHolder.name.setText(allAnswers.get(position)
					.getNickname());
			mActionViewHolder.comment.setText(allAnswers.get(position)
					.getCommentCount() + "个评论");
			mActionViewHolder.prise.setText(allAnswers.get(position)
					.getVoteCount() + "");
			ImageUtils.displayImage(mActionViewHolder.headerImg, allAnswers
					.get(position).getAvatar());
			// Only the first picture of an answer is shown, and only when the array is present and
			// non-empty.
			if (allAnswers.get(position).getImgUrls() != null
					&& allAnswers.get(position).getImgUrls().length > 0) {
				ImageUtils.displayImage(mActionViewHolder.img, allAnswers
						.get(position).getImgUrls()[0].getImgUrl());
			}

			Log.i("devtag", "devtag imgUrls: "
					+ allAnswers.get(position).getImgUrls());
			mActionViewHolder.time.setText(allAnswers.get(position)
					.getDatetime());
			mActionViewHolder.message.setText(allAnswers.get(position)
					.getContent());

			// Action rows open their detail screen with type 1, analysis rows with type 0.
			mActionViewHolder.mainItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (layoutType == 1) {
						Intent intent = new Intent(mContext,
								QuestionActionDetailActivity.class);
						intent.putExtra("qlid",
								allAnswers.get(position).getQlid());
						intent.putExtra("type", 1);
						mContext.startActivity(intent);
					}
				}
			});

			mActionViewHolder.comment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Intent intent = new Intent(mContext,
							CommentShowActivity.class);
					intent.putExtra("qlid", allAnswers.get(position).getQlid());
					intent.putExtra("type", 2);
					mContext.startActivity(intent);
				}
			});

			mActionViewHolder.prise.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					currentPosition = position;
					RequestManager
							.getInstance()
							.call(new QuesitionDoVoteApi(
									new QuestionDoVoteParams(
											loginResult.getAccessToken(),
											allAnswers.get(currentPosition).getQlid(),""),
									resultQuestionDoVoteListener, errorListener));
				}
			});
		}

		return convertView;
	}

	/**
	 * Null is ignored; otherwise elements are pushed to the front one by one, so [A, B] on [X]
	 * becomes [B, A, X], then the view is redrawn.
	 */
	public void refreshData(Answer[] answersResult) {

		Log.i("devtag", "devtag  refreshData*******************");
		if (answersResult != null) {
			for (int i = 0; i < answersResult.length; i++) {
				allAnswers.addFirst(answersResult[i]);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends in array order and redraws; the array must not be null, as its length is read
	 * directly.
	 */
	public void loadMoreData(Answer[] answersResult) {

			for (int i = 0; i < answersResult.length; i++) {
				allAnswers.add(answersResult[i]);
		
		}
		notifyDataSetChanged();
	}

	/**
	 * Empties the shared list and redraws, leaving an empty view.
	 */
	public void clear() {
		allAnswers.clear();

		notifyDataSetChanged();
	}

}
