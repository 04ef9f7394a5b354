/*
 * Creates the screen's LoadingPlugin, sets the layout named by getLayoutId() and binds its views
 * in onCreate. onDestroy closes a dialog that is still showing and unbinds before the window goes.
 */
package com.app.tangkou.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.app.tangkou.plugin.LoadingPlugin;

/**
 * Base of every screen: sets the layout named by getLayoutId() and binds its views, so a subclass
 * can use its bound fields right after super.onCreate.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected LoadingPlugin loadingView;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingView = new LoadingPlugin(this);
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // content view.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the window goes would leak it.
        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
