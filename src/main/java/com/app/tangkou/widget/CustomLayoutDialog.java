/*
 * Shows a dialog around a view the caller supplies, sized as fractions of the screen, placed by
 * gravity, with an optional window animation. The returned Dialog lets the caller dismiss it
 * later.
 */
package com.app.tangkou.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局的
 */
public class CustomLayoutDialog {

	private Context mContext;
	private int style = 0;

	public CustomLayoutDialog(Context pContext,int style) {
		this.mContext = pContext;
		this.style = style;
	}

	public Dialog showDialog(View view, float widthPercent, float heightPercent, int gravity,boolean autoDismiss,int resId) {
		
		Dialog dialog = new Dialog(mContext, style);

		dialog.setContentView(view);

		Window dialogWindow = dialog.getWindow();
		// The stored context must be an Activity, or this cast throws ClassCastException.
		WindowManager windowManager = ((Activity) mContext).getWindowManager();
		Display display = windowManager.getDefaultDisplay();

		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		
		// Each fraction is multiplied by the display size and truncated, so 0.8 of a
		// 1920-pixel-high screen gives 1536.
		params.height = (int) (display.getHeight() * heightPercent);
		params.width = (int) (display.getWidth() * widthPercent);

		dialogWindow.setAttributes(params);

		dialogWindow.setGravity(gravity);
		
		// Passing -1 as resId skips setting a window animation.
		if(resId != -1){
			dialogWindow.setWindowAnimations(resId);
		}
		
		dialog.setCanceledOnTouchOutside(autoDismiss);
		
		dialog.show();
		
		return dialog;

	}

}
