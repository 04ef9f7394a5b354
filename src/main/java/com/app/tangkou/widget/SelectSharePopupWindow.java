/*
 * Bottom share sheet with three tappable rows and a cancel button, built entirely in the
 * constructor. It inflates activity_share_more, sends all three rows to one listener, and
 * dismisses on cancel or on a tap above the sheet. It has no setters, unlike SelectPicPopupWindow,
 * so its content is fixed once it is constructed.
 */
package com.app.tangkou.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.app.tangkou.R;

/**
 * 分享弹出窗口
 */
public class SelectSharePopupWindow extends PopupWindow {

    private Button btnCancel;
    private View mMenuView;
    /**
     * The rows are RelativeLayouts rather than buttons, so the click listener receives the row
     * itself as its view.
     */
    private RelativeLayout friend, moments, report;

    public SelectSharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_share_more, null);
        friend = (RelativeLayout) mMenuView.findViewById(R.id.friend);
        moments = (RelativeLayout) mMenuView.findViewById(R.id.moments);
        report = (RelativeLayout) mMenuView.findViewById(R.id.report);
        btnCancel = (Button) mMenuView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        friend.setOnClickListener(itemsOnClick);
        moments.setOnClickListener(itemsOnClick);
        // The single itemsOnClick learns which row was tapped only through the view it is passed,
        // for example by comparing its id with R.id.friend, R.id.moments or R.id.report.
        report.setOnClickListener(itemsOnClick);
        //设置SelectSharePopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectSharePopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectSharePopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectSharePopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectSharePopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置SelectSharePopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // A release above pop_layout's top edge dismisses the sheet. Any touch, dismissing
                // or not, is consumed by returning true.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }
}
