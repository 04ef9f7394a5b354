/*
 * Static helpers for screens: toasts on the application context, starting activities with or
 * without a login check, and hiding the soft keyboard. The login check reads the token saved under
 * login_info through SPreference. When that token is empty, it routes to LoginActivity instead.
 */
package com.app.tangkou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.tangkou.activity.LoginActivity;
import com.app.tangkou.application.UniApplication;
import com.app.tangkou.sharepreference.SPreference;

public class ActivityUtils {

    public static void toast(String msg) {
        // The application context lets callers without an Activity show a toast.
        Toast.makeText(UniApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * Callers often pass the application context, which can start an activity only as a new task.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityNeedLogin(Context context, Class<?> cls) {
        startActivityNeedLogin(context, cls, null);
    }

    /**
     * Starts cls when a user is logged in (an access token is stored), otherwise the login screen.
     */
    public static void startActivityNeedLogin(Context context, Class<?> cls, Bundle extras) {
        // An empty access token means no one is logged in. In that case the login screen opens,
        // and cls and extras are dropped, not passed along.
        if (SPreference.readLoginInfo("login_info").getAccessToken().equals("")) {
            startActivity(context, LoginActivity.class);
        } else {
            startActivity(context, cls, extras);
        }
    }

    public static void closeInputKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
