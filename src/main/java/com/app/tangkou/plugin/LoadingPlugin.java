/*
 * Owns at most one progress dialog, which showLoading replaces and dismissLoading closes.
 */
package com.app.tangkou.plugin;

import android.content.Context;

import com.app.tangkou.widget.NetWorkProgessDialog;

/**
 * The loading dialog of a screen. Without a context (as Token makes it) it shows nothing.
 */
public class LoadingPlugin {
    private final Context context;
    private NetWorkProgessDialog dialog;

    public LoadingPlugin() {
        this(null);
    }

    public LoadingPlugin(Context context) {
        this.context = context;
    }

    public void showLoading(String message) {
        // Closing the old dialog first means a second call replaces it rather than stacking
        // another dialog over it.
        dismissLoading();
        if (context == null) {
            return;
        }
        dialog = new NetWorkProgessDialog(context, message);
        // Touches outside the dialog do not close it, so it stays until dismissLoading is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes isLoading false and turns a repeated dismiss into a
            // no-op.
            dialog = null;
        }
    }
}
