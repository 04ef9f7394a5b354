package com.app.tangkou.widget;

import android.widget.PopupWindow;

/**
 * 举报窗口
 */
public class ReportPopupWindow extends PopupWindow {
}
