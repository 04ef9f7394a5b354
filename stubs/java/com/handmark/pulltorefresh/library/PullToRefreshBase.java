/*
 * Stand-in for Android-PullToRefresh's base widget (not served by any registry): a vertical
 * LinearLayout holding one refreshable view. A vertical drag of more than PULL_DISTANCE_DP
 * that starts while the content is at its top calls onPullDownToRefresh; one that starts at
 * its bottom calls onPullUpToRefresh (only in Mode.BOTH). No indicator is drawn.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final int PULL_DISTANCE_DP = 60;

    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode;
    private OnRefreshListener2<T> listener;
    private float downX;
    private float downY;
    private boolean startedAtTop;
    private boolean startedAtBottom;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        T view = createRefreshableView(context, attrs);
        super.addView(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshableView = view;
    }

    /** Makes the inner view; the widget's own layout attributes stay on the widget. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        // Nothing to close: no refresh indicator is shown.
    }

    /** Children declared inside the widget in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView == null) {
            super.addView(child, index, params);
        } else {
            ((ViewGroup) refreshableView).addView(child, index, params);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startedAtTop = !refreshableView.canScrollVertically(-1);
                startedAtBottom = !refreshableView.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                float threshold = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                if (listener != null && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                    if (dy > threshold && startedAtTop) {
                        listener.onPullDownToRefresh(this);
                    } else if (-dy > threshold && startedAtBottom && mode == Mode.BOTH) {
                        listener.onPullUpToRefresh(this);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event) || listener != null;
    }
}
