/*
 * Loading dialog that replaces the stock ProgressDialog look with the dialog_loadingview layout
 * and shows a message fixed at construction.
 */
package com.app.tangkou.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tangkou.R;

public class NetWorkProgessDialog extends ProgressDialog {
    private String message;
    private TextView tv;

    public NetWorkProgessDialog(Context context,String message) {
        super(context,R.style.loadingDialogStyle);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadingview);
        // The text can only be applied here, after setContentView, because the views do not exist
        // before onCreate runs.
        tv = (TextView) findViewById(R.id.tv_netmessage);
        tv.setText(message);

        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.linear_netloading);
        linearLayout.getBackground().setAlpha(210);
    }

}
