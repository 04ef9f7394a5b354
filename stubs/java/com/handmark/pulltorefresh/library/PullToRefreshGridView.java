/*
 * Stand-in for Android-PullToRefresh's grid view (not served by any registry): a
 * PullToRefreshBase around a GridView, which takes android:numColumns from the widget's tag.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context);
        // Only numColumns is copied; the library hands all attributes to its GridView.
        gridView.setNumColumns(attrs.getAttributeIntValue(ANDROID_NS, "numColumns", 1));
        return gridView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
