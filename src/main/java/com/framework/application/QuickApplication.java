/*
 * Base Application that exposes the running instance as a process-wide singleton. During onCreate
 * it registers an application-scoped broadcast receiver, with a hook that lets subclasses add
 * actions.
 */
package com.framework.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class QuickApplication extends Application {
    private static QuickApplication instance;

    /**
     * Throws IllegalStateException if called before onCreate has set instance.
     */
    public static QuickApplication getInstance() {
        checkInstance();
        return instance;
    }

    private static void checkInstance() {
        if (instance == null) {
            throw new IllegalStateException("Application not created yet!");
        }
    }

    class ApplicationBroadcastReceiver extends BroadcastReceiver {
        public ApplicationBroadcastReceiver(QuickApplication application) {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    private BroadcastReceiver appScopeReceiver;

    /**
     * Subclasses may override this to add actions. An override that skips super drops
     * start.update.client.
     */
    protected void initBroadcastFilter(IntentFilter intentFilter) {
        intentFilter.addAction("start.update.client");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appScopeReceiver = new ApplicationBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        initBroadcastFilter(intentFilter);
        registerReceiver(appScopeReceiver, intentFilter);
        // instance is assigned last, so getInstance still throws while the receiver is being
        // registered.
        instance = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
