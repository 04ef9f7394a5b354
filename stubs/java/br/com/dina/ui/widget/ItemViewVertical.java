/*
 * Stand-in for UITableView's ItemViewVertical (not served by any registry): commit() shows the
 * added texts one under another.
 */
package br.com.dina.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ItemViewVertical extends LinearLayout {
    private final List<String> items = new ArrayList<>();

    public ItemViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addBasicItem(String title) {
        items.add(title);
    }

    public void commit() {
        removeAllViews();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (String title : items) {
            TextView item = new TextView(getContext());
            item.setText(title);
            item.setPadding(padding, padding, padding, padding);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
