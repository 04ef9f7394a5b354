/*
 * Shows the task layout on the back-navigation base activity and makes the iv_left_more image
 * visible.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.app.tangkou.R;

/**
 * Note: 任务ACTIVITY
 */
public class TaskActivity extends BaseBackActivity {

    @Bind(R.id.iv_left_more)
    ImageView iv_left_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which must have bound iv_left_more by then.
        iv_left_more.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }
}
