/*
 * Bottom-anchored action menu with three configurable buttons and a cancel button, shown
 * full-width over a dimmed background. The constructor inflates alert_dialog and routes the three
 * buttons to one shared listener. Cancel, and taps above the menu, dismiss it. The chainable
 * setters then adjust each button's text, visibility, icon or listener before showPopup displays
 * it.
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

import com.app.tangkou.R;

public class SelectPicPopupWindow extends PopupWindow {

    private Button prise;
    private Button reply;
    private Button report;
    private Button cancle;
    /**
     * Root of the inflated layout, kept so the touch listener can find pop_layout inside it.
     */
    private View mMenuView;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog, null);
        prise = (Button) mMenuView.findViewById(R.id.popu_prise);
        reply = (Button) mMenuView.findViewById(R.id.popu_reply);
        report = (Button) mMenuView.findViewById(R.id.popu_report);
        cancle = (Button) mMenuView.findViewById(R.id.popu_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        prise.setOnClickListener(itemsOnClick);
        // All three buttons share itemsOnClick, so that listener must tell them apart by the
        // clicked view's id. The setOn...Onclick methods can later replace the listener on any one
        // of them.
        reply.setOnClickListener(itemsOnClick);
        report.setOnClickListener(itemsOnClick);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Dismisses only on a release above pop_layout's top edge. With the top at 900,
                // lifting the finger at y=400 closes the popup, while y=950 leaves it open.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including those that do
                // not dismiss.
                return true;
            }
        });

    }

    /**
     * 显示悬浮窗
     *
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    public void showPopup(View parent, int gravity, int x, int y) {
        // Gravity and the x and y offsets go straight to showAtLocation. parent only supplies the
        // window to attach to.
        showAtLocation(parent, gravity, x, y);
    }

    /**
     * 设置prise显示的文字和是否显示该按钮
     *
     * @param text
     * @param visibility
     * @return
     */
    public SelectPicPopupWindow setPriseBtnView(String text, int visibility) {
        // Visibility is always applied, but text only when the button is VISIBLE, so hiding it
        // with GONE or INVISIBLE keeps its previous label. setReplyBtnView and setReportBtnView
        // follow the same rule.
        prise.setVisibility(visibility);
        if(visibility == View.VISIBLE)
            prise.setText(text);
        return this;
    }

    /**
     * 设置prise按钮的监听
     *
     * @param onClick
     * @return
     */
    public SelectPicPopupWindow setOnPriceOnclick(View.OnClickListener onClick){
        // Replaces the shared itemsOnClick for this button alone, and returns this so calls can be
        // chained.
        prise.setOnClickListener(onClick);
        return this;
    }

    /**
     * 设置reply显示的文字和是否显示该按钮
     *
     * @param text
     * @param visibility
     * @return
     */
    public SelectPicPopupWindow setReplyBtnView(String text, int visibility) {
        reply.setVisibility(visibility);
        if(visibility == View.VISIBLE)
            reply.setText(text);
        return this;
    }

    /**
     * 为评论按钮添加icon
     * @param res
     * @param pad
     * @return
     */
    public SelectPicPopupWindow setReplyBtnIcon(int res, int pad) {
        // res goes on the left side only and the zeros clear the other three sides. pad sets the
        // gap between icon and text. setReportBtnIcon works the same way.
        reply.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        reply.setCompoundDrawablePadding(pad);
        return this;
    }

    /**
     * 为举报按钮添加icon
     * @param res
     * @param pad
     * @return
     */
    public SelectPicPopupWindow setReportBtnIcon(int res, int pad) {
        report.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        report.setCompoundDrawablePadding(pad);
        return this;
    }

    /**
     * 设置reply按钮的监听
     *
     * @param onClick
     * @return
     */
    public SelectPicPopupWindow setOnReplyOnclick(View.OnClickListener onClick){
        reply.setOnClickListener(onClick);
        return this;
    }

    /**
     * 设置report显示的文字和是否显示该按钮
     *
     * @param text
     * @param visibility
     * @return
     */
    public SelectPicPopupWindow setReportBtnView(String text, int visibility) {
        report.setVisibility(visibility);
        if(visibility == View.VISIBLE)
            report.setText(text);
        return this;
    }

    /**
     * 设置report按钮的监听
     *
     * @param onClick
     * @return
     */
    public SelectPicPopupWindow setOnReportOnclick(View.OnClickListener onClick){
        report.setOnClickListener(onClick);
        return this;
    }
}
