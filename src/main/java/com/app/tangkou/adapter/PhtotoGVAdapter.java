/*
 * Feeds a grid of picked image paths followed by one add cell, up to a maximum number of images.
 * getCount sizes the grid, and isShowAddItem marks the cell just past the last path as the add
 * cell. handleImageItem shows either the add icon or the image, which SDCardImageLoader loads for
 * that path.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.tangkou.R;
import com.app.tangkou.utils.SDCardImageLoader;
import com.app.tangkou.utils.ScreenUtils;

import java.util.ArrayList;

public class PhtotoGVAdapter extends BaseAdapter {
    private ArrayList<String> imagePathList = null;
    private SDCardImageLoader loader = null;
    private Context context = null;
    private int maxNumberImages = 0;

    public PhtotoGVAdapter(Context context, ArrayList<String> imagePathList, int maxNumberImages) {
        this.context = context;
        this.imagePathList = imagePathList;
        this.maxNumberImages = maxNumberImages;
        // The loader is sized to the screen's width and height.
        loader = new SDCardImageLoader(ScreenUtils.getScreenW(), ScreenUtils.getScreenH());
    }

    @Override
    public int getCount() {
        // No paths gives a single add cell; a full list drops the add cell; otherwise there is one
        // extra cell. For example, with a maximum of 9, three paths give 4 cells and 9 paths give
        // 9.
        return imagePathList == null || imagePathList.size() == 0 ? 1 : imagePathList.size() == maxNumberImages ? maxNumberImages : imagePathList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Cell i maps to path i, as getView shows it; the add cell gives null.
        return imagePathList != null && position < imagePathList.size() ? imagePathList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every cell has the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.main_gridview_item, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.gv_item_img);
            viewHolder.addImageView = (ImageView) convertView
                    .findViewById(R.id.gv_item_add);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        handleImageItem(position, viewHolder);

        return convertView;
    }

    /**
     * Both images are toggled on every call because a recycled cell may have shown the other kind
     * before.
     */
    void handleImageItem(int position , ViewHolder viewHolder){
        if(isShowAddItem(position)){
            viewHolder.addImageView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.addImageView.setBackgroundResource(R.color.trans);
        }else{
            String filePath = imagePathList.get(position);
            Log.i("dev_b", "dev_b position filePath: " + filePath);
            viewHolder.addImageView.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            // Tags the image view with the path it is about to show before handing both to the
            // loader.
            viewHolder.imageView.setTag(filePath);
            loader.loadImage(3, filePath,
                    viewHolder.imageView);
        }

    }

    /**
     * True only at index size; with a full list getCount ends before that index, so no add cell
     * appears.
     */
    private boolean isShowAddItem(int position) {
        return position == ((imagePathList == null ? 0 : imagePathList.size() ));
    }

    private class ViewHolder {
        ImageView imageView = null;
        ImageView addImageView = null;
    }
}
