/*
 * Shows each string of the list as one text row built from item_selecttext, reusing a row's holder
 * through its tag.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.holder.SelectTextHolder;

import java.util.List;

public class SelectTextAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> textList;

    public SelectTextAdapter(Context mContext, List<String> textList) {
        this.mContext = mContext;
        this.textList = textList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; with no rows, getItem is never called on it.
        return textList == null ? 0 : textList.size();
    }

    @Override
    public String getItem(int position) {
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectTextHolder holder;
        // Only a new row is inflated; a recycled row keeps its holder, and its text is rewritten
        // for the current position.
        if (convertView == null) {
            mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.item_selecttext, null);
            holder = new SelectTextHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_selecttextcontent);
            convertView.setTag(holder);
        } else {
            holder = (SelectTextHolder) convertView.getTag();
        }
        // The list element itself is the text shown, with no formatting.
        holder.name.setText(getItem(position));

        return convertView;
    }

}
