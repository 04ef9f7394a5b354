/*
 * Dropdown list for picking one entry from the selecttext string array. The constructor loads the
 * strings, binds them to a ListView through SelectTextAdapter and forwards each tap to an optional
 * OnDegreeSelectListener. showPopup drops the list just below an anchor view, and showPopupCenter
 * centres it. Selecting an item does not dismiss the popup.
 */
package com.app.tangkou.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.tangkou.R;
import com.app.tangkou.adapter.SelectTextAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 学历选择弹出窗口
 */
public class SelectXueliPopupWindow extends PopupWindow {
    private View mMenuView;
    private ListView mList;
    private SelectTextAdapter selectTextAdapter;
    /**
     * Receives the tapped row's index and its string from textList.
     */
    public static interface OnDegreeSelectListener{
        void onDegreeSelect(int position, String text);
    }
    private OnDegreeSelectListener onDegreeSelectListener;
    public void setOnDegreeSelectListener(OnDegreeSelectListener listener){
        this.onDegreeSelectListener = listener;
    }
    /**
     * Fixed-size list from Arrays.asList, shared by the adapter and the click handler so that a
     * position maps to the same text in both.
     */
    private List<String> textList;

    public SelectXueliPopupWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        textList= Arrays.asList(context.getResources().getStringArray(R.array.selecttext));
        mMenuView = inflater.inflate(R.layout.popup_selectxueli, null);
        mList = (ListView) mMenuView.findViewById(R.id.lv_selecttext);
        selectTextAdapter = new SelectTextAdapter(context,textList);
        mList.setAdapter(selectTextAdapter);

        this.setContentView(mMenuView);

        // context must be an Activity here, or the cast throws.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();

        // The width is 61% of the screen width, truncated, so a 1080-pixel-wide display gives 658.
        this.setWidth((int) (display.getWidth() * 0.61));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);

        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);

        /**
         * 列表的监听
         */
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made before a listener is set are ignored.
                if(onDegreeSelectListener != null){
                    onDegreeSelectListener.onDegreeSelect(position,textList.get(position));
                }
            }
        });
    }

    public void showPopup(View parent){
        int location[] = new int[2];
        parent.getLocationOnScreen(location);
        // Screen coordinates with NO_GRAVITY put the popup's left edge at the anchor's left edge
        // and its top 3 pixels below the anchor. An anchor at y=200 with height 48 gives y=251.
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0],
                location[1] + parent.getHeight() + 3);
    }
    /**
     * 中心显示
     * @param parent
     */
    public void showPopupCenter(View parent){
        int location[] = new int[2];
        parent.getLocationOnScreen(location);
        showAtLocation(parent, Gravity.CENTER, 17,17);
    }
}
