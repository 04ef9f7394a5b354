/*
 * Fills a grid with one cell per boss, showing name, avatar and an online badge. Tapping a cell
 * opens StarflexActivity with the boss's id in the "boss_id" extra. The cells come from a
 * LinkedList that refreshData prepends to, loadMoreData appends to and clear empties. None of
 * these three calls notifyDataSetChanged, so the caller must do so to see the change.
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
import com.app.tangkou.adapter.holder.SeeViewHolder;
import com.app.tangkou.network.result.MyBossResult;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;

import java.util.LinkedList;

public class SeeAdapter extends BaseAdapter {
    private LinkedList<MyBossResult> allTangZhu = null;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Holds the intent built by the most recent click; each click replaces it.
     */
    private Intent intent;

    /**
     * Keeps the caller's list itself, so changes made through this adapter show in that list as
     * well.
     */
    public SeeAdapter(LinkedList allTangZhu, Context mContext) {
        this.allTangZhu = allTangZhu;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return allTangZhu.size();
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

        SeeViewHolder holder;
        // The holder is created once per inflated cell and reused through the tag, so name, avatar
        // and badge are reset on every call.
        if (convertView == null) {
            mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.gv_tangzhu_item, null);
            holder = new SeeViewHolder();
            holder.headerImg = (CircleImageView) convertView.findViewById(R.id.item_see_iv);
            holder.name = (TextView) convertView.findViewById(R.id.item_see_tv);
            holder.mainItem = (RelativeLayout) convertView.findViewById(R.id.main_item);
            holder.badge = (ImageView) convertView.findViewById(R.id.badge);
            convertView.setTag(holder);
        } else {
            holder = (SeeViewHolder) convertView.getTag();
        }
        holder.name.setText(allTangZhu.get(position).getTrueName());
        ImageUtils.displayImage(holder.headerImg, allTangZhu.get(position).getAvatar());
        // Only a value of 1 shows the badge; any other value hides it, so a recycled cell never
        // keeps a stale badge.
        if (allTangZhu.get(position).getQ_online() == 1){
            holder.badge.setVisibility(View.VISIBLE);
        }else {
            holder.badge.setVisibility(View.GONE);
        }

        holder.mainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent = new Intent(mContext, StarflexActivity.class);
                intent.putExtra("boss_id", allTangZhu.get(position).getBossId());
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }


    /**
     * Prepends each boss one by one, which reverses the batch: [x] plus [a, b] gives [b, a, x]. A
     * null array changes nothing.
     */
    public void refreshData(MyBossResult[] bossResult) {
        if (bossResult != null) {
            for (int i = 0; i < bossResult.length; i++) {
                allTangZhu.addFirst(bossResult[i]);
                Log.i("dev_b", "dev_b respListener bossResult[i]: " + bossResult[i].getAvatar());

            }
        }
    }

    /**
     * Appends in order, so [x] plus [a, b] gives [x, a, b]; a null array changes nothing.
     */
    public void loadMoreData(MyBossResult[] bossResult) {
        if (bossResult != null) {
            for (int i = 0; i < bossResult.length; i++) {
                allTangZhu.add(bossResult[i]);
                Log.i("dev_b", "dev_b respListener bossResult[i]: " + bossResult[i].getAvatar());

            }
        }
    }

    public void clear() {
        allTangZhu.clear();
    }
}
