/*
 * Shows the About screen. getLayoutId supplies the layout, and onCreate sets the title text and
 * fills in the app version from VersionUtils. Tapping the read-content text opens CheatsActivity
 * with a "fromFlag" extra of 1, which lets that screen tell it was opened from here.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.tangkou.R;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.VersionUtils;

public class AboutActivity extends BaseBackActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_readcontent)
    TextView tv_readcontent;

    @OnClick({R.id.tv_readcontent})
    public void readContent(View v) {
        // The switch lets more ids be added to the @OnClick list later; at present only
        // tv_readcontent is handled.
        switch (v.getId()) {
            case R.id.tv_readcontent:
                Bundle bundle = new Bundle();
                bundle.putInt("fromFlag", 1);
                // Uses the application context, so the new activity starts outside this activity's
                // own context.
                ActivityUtils.startActivity(getApplicationContext(), CheatsActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("关于我们");
        // The version view is looked up directly rather than bound, so it must exist in
        // activity_about.
        TextView version=(TextView) findViewById(R.id.about_app_version);
        version.setText(VersionUtils.getVersionName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
