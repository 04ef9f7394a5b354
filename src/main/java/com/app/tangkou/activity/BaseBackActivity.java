/*
 * Lets any subclass screen close itself from its title bar; the matching ViewBinder calls
 * onLeftBackClick.
 */
package com.app.tangkou.activity;

import butterknife.OnClick;

import com.app.tangkou.R;

/**
 * A screen with a back arrow (R.id.iv_left_back) in its title bar that closes it.
 */
public abstract class BaseBackActivity extends BaseActivity {

    @OnClick(R.id.iv_left_back)
    void onLeftBackClick() {
        finish();
    }
}
