/*
 * Stand-in for Android-PickerView's TimePopupWindow (not served by any registry): a popup with
 * a DatePicker and a 确定 button that reports the picked day (at 00:00) and closes the popup.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Date;

public class TimePopupWindow extends PopupWindow {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final DatePicker datePicker;
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored and only a day picker is shown, whereas the library's popup
     * uses the type to choose which time wheels appear.
     */
    public TimePopupWindow(Context context, Type type) {
        super(context);
        datePicker = new DatePicker(context);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime());
                }
                dismiss();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(datePicker);
        content.addView(confirm);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** Limits the picker from the first day of startMonth/startYear to the last of endMonth/endYear. */
    public void setRange(int startYear, int endYear, int startMonth, int endMonth) {
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(startYear, startMonth - 1, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(endYear, endMonth, 1);
        max.add(Calendar.MILLISECOND, -1);
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
    }

    public void showAtLocation(View parent, int gravity, int x, int y, Date initial) {
        Calendar date = Calendar.getInstance();
        date.setTime(initial);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        showAtLocation(parent, gravity, x, y);
    }
}
