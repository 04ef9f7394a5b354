/*
 * Builds and shows a one-button dialog in a single static call. The title, message and button
 * label are written into the custum_dialog views, and a button tap runs the caller's listener and
 * then closes the dialog.
 */
package com.app.tangkou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.tangkou.R;

public class CustomDialog {
	
	public static void showDialog(Context context,String mTitle,String mMessage,String mButton,final View.OnClickListener onClickListener) {
		final Dialog dialog = new Dialog(context,R.style.CustomDialog);
		dialog.setContentView(R.layout.custum_dialog);
		TextView title = (TextView) dialog.findViewById(R.id.title);
		title.setText(mTitle);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		message.setText(mMessage);
		Button clickbtn = (Button) dialog.findViewById(R.id.clickbtn);
		clickbtn.setText(mButton);
		clickbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The caller's listener must be non-null. It runs before dismiss, so it still sees
				// the dialog open.
				onClickListener.onClick(v);
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
