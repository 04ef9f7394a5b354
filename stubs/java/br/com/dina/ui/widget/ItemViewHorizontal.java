/*
 * Stand-in for UITableView's ItemViewHorizontal (not served by any registry): commit() shows
 * the added items side by side, each as its title (and subtitle below, if any) with its icon.
 */
package br.com.dina.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ItemViewHorizontal extends LinearLayout {
    private final List<TextView> items = new ArrayList<>();

    public ItemViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addBasicItem(int icon, String title, String subtitle) {
        TextView item = new TextView(getContext());
        item.setText(subtitle == null ? title : title + "\n" + subtitle);
        item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        items.add(item);
    }

    public void commit() {
        removeAllViews();
        for (TextView item : items) {
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
