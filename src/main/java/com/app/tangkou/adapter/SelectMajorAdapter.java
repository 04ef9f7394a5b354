/*
 * Shows each department's name as one text row built from item_selecttext, reusing a row's holder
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
import com.app.tangkou.network.result.DepartmentResult;

import java.util.List;

public class SelectMajorAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<DepartmentResult> textList;

    public SelectMajorAdapter(Context mContext, List<DepartmentResult> textList) {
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
    public DepartmentResult getItem(int position) {
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectTextHolder holder;
        // Only a new row is inflated; a recycled row keeps its holder, and the name is rewritten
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
        // Only the department name is shown; getItem returns the whole result so the caller can
        // read its other fields.
        holder.name.setText(getItem(position).getName());

        return convertView;
    }

}
