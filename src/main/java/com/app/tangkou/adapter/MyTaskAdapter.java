/*
 * Lists the user's tasks from a LinkedList and opens a screen for the tapped task. Each row shows
 * subject, status, comment count, avatar and, for completed tasks only, a date. The completeTask
 * flag given at construction decides both whether the date stays visible and which activity a tap
 * starts. The row's boss id reaches the target activity through a static field on it. refreshData
 * and loadMoreData add results to the front or back of that same list, and getAllTask and clear
 * act on it directly.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.activity.TaskDetailActivity;
import com.app.tangkou.activity.WarlordsTestActivity;
import com.app.tangkou.adapter.holder.MyTaskViewHolder;
import com.app.tangkou.network.result.MyTaskReasult;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;

import java.util.LinkedList;

public class MyTaskAdapter extends BaseAdapter {
    private LinkedList<MyTaskReasult> allTask = null;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private boolean completeTask = false;

    /**
     * Stores the caller's list itself, so later adds and clears here change that list too.
     */
    public MyTaskAdapter(LinkedList allTask, Context mContext , boolean isCompleteTask) {
        this.allTask = allTask;
        this.mContext = mContext;
        this.completeTask = isCompleteTask;
    }

    public int getCount() {
        return allTask.size();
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

        MyTaskViewHolder holder;
        // A fresh row is inflated once and its holder is kept in the tag; recycled rows reuse the
        // holder, so every field below is set on each call.
        if (convertView == null) {
            mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.lv_my_task_item, null);
            holder = new MyTaskViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_task_title);
            holder.intro = (TextView) convertView.findViewById(R.id.item_task_intro);
            holder.time = (TextView) convertView.findViewById(R.id.item_task_time);
            holder.count = (TextView) convertView.findViewById(R.id.item_task_count);
            holder.headerImg = (CircleImageView) convertView.findViewById(R.id.item_task_header);
            holder.taskGoing = (TextView) convertView.findViewById(R.id.item_task_going);
            holder.mainItem = (RelativeLayout) convertView.findViewById(R.id.main_item);

            convertView.setTag(holder);
        } else {

            holder = (MyTaskViewHolder) convertView.getTag();
        }
        holder.title.setText(allTask.get(position).getSubject());
        // A null or empty date shows nothing, and any other date is shown with a leading space.
        if (allTask.get(position).getDatetime() == null || allTask.get(position).getDatetime().equals("")){
            holder.time.setText("");
        }else{
            holder.time.setText(" " + allTask.get(position).getDatetime());
            Log.i("dev_a" , "dev_a " + allTask.get(position).getDatetime());
        }

        holder.taskGoing.setText(allTask.get(position).getQstatus());
        Log.i("dev_a", "dev_a " + allTask.get(position).getQstatus());
        holder.count.setText(allTask.get(position).getCommentCount());
        // For tasks that are not complete, this blanks the date set above, so only completed tasks
        // show one.
        if (!completeTask) {
            holder.time.setText("");
        }
        ImageUtils.displayImage(holder.headerImg, allTask.get(position).getAvatar());
        holder.mainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!completeTask) {
                    Intent intent = new Intent(mContext, TaskDetailActivity.class);
                    // Needed so that startActivity works when mContext is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The boss id is set on the static field before the activity starts, so the
                    // detail screen reads the id of the tapped row.
                    TaskDetailActivity.bossId = allTask.get(position).getBossId();
                    intent.putExtra("complete_task", completeTask);
                    mContext.startActivity(intent);
                } else {
                    //和 activity 有交互
                    WarlordsTestActivity.bossId = allTask.get(position).getBossId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    // Starts the test screen only through ActivityUtils.startActivityNeedLogin,
                    // passing the bundle along.
                    ActivityUtils.startActivityNeedLogin(mContext, WarlordsTestActivity.class, bundle);
                }
            }
        });
        return convertView;
    }


    /**
     * Puts each result at the head of the list one by one, which reverses the batch: existing [x]
     * plus [a, b] gives [b, a, x]. It does not call notifyDataSetChanged, so the caller must do
     * so, and a null array changes nothing.
     */
    public void refreshData(MyTaskReasult[] myTaskReasult) {
        if (myTaskReasult != null) {
            for (int i = 0; i < myTaskReasult.length; i++) {

                allTask.addFirst(myTaskReasult[i]);

                Log.i("dev_b", "dev_b respListener bossResult[i]: " + myTaskReasult[i].getAvatar());

            }
        }
    }

    /**
     * Appends the batch in order, so [x] plus [a, b] gives [x, a, b], and then redraws; a null
     * array is ignored and nothing is redrawn.
     */
    public void loadMoreData(MyTaskReasult[] myTaskReasult) {

        if (myTaskReasult != null) {
            for (int i = 0; i < myTaskReasult.length; i++) {
                allTask.add(myTaskReasult[i]);
                Log.i("dev_b", "dev_b respListener bossResult[i]: " + myTaskReasult[i].getAvatar());

            }
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the backing list itself, not a copy.
     */
    public LinkedList<MyTaskReasult> getAllTask() {
        return allTask;
    }

    /**
     * Empties the list without notifying, so the view keeps the old rows until the caller calls
     * notifyDataSetChanged.
     */
    public void clear() {
        allTask.clear();
    }
}
