package com.app.tangkou.utils;

import android.widget.Toast;

import com.app.tangkou.application.UniApplication;

public class ActivityUtils {

    public static void toast(String msg) {
        Toast.makeText(UniApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
