/*
 * Shows the guide layout; tapping guide_start opens HomeActivity and finishes the guide. Back from
 * home therefore leaves the app instead of returning here, and the guide is shown only when a
 * caller starts it again.
 */
package com.app.tangkou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.tangkou.R;

/**
 * First-run guide, shown once after the splash; its button goes on to the home screen.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
