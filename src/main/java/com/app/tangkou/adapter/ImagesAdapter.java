/*
 * Shows a grid of images, each cell an ImageView filled from an ImageUrl entry in the list passed
 * to the constructor. refreshData and loadMoreData add entries and redraw; clear empties the list
 * but leaves the redraw to the caller.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.holder.ImagesViewHolder;
import com.app.tangkou.data.ImageUrl;
import com.app.tangkou.utils.ImageUtils;

import java.util.LinkedList;

public class ImagesAdapter extends BaseAdapter {

	private LinkedList<ImageUrl> allImages = null;
	private LayoutInflater mInflater = null;
	private Context mContext;
	private Intent intent;

	public ImagesAdapter(LinkedList allImages, Context mContext) {

		this.allImages = allImages;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return allImages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; entries are read from allImages directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImagesViewHolder holder = null;

		if (convertView == null) {
			mInflater = LayoutInflater.from(mContext);
			convertView = mInflater.inflate(R.layout.gv_img, null);
			holder = new ImagesViewHolder();

			holder.img = (ImageView) convertView.findViewById(R.id.img);

			convertView.setTag(holder);

		} else {
			holder = (ImagesViewHolder) convertView.getTag();
		}

		// The image is set on every bind since a recycled cell still shows the previous picture.
		ImageUtils.displayImage(holder.img, allImages.get(position).getImgUrl());

		holder.img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		return convertView;
	}

	/**
	 * Pushes each URL to the front, so [A, B] on [X] gives [B, A, X]; the array must not be null.
	 */
	public void refreshData(ImageUrl[] imageUrl) {

		for (int i = 0; i < imageUrl.length; i++) {
			allImages.addFirst(imageUrl[i]);
		}
		notifyDataSetChanged();
	}

	public void loadMoreData(ImageUrl[] imageUrl) {
		// A null array is ignored and causes no redraw.
		if (imageUrl != null) {
			for (int i = 0; i < imageUrl.length; i++) {
				allImages.add(imageUrl[i]);
			}
			notifyDataSetChanged();
		}

	}

	public void clear() {
		allImages.clear();
	}

}
