/*
 * A Runnable posted once a second counts secondsLeft down and re-enables the button when it
 * reaches zero.
 */
package com.app.tangkou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "get SMS code" button: countDown() disables it for 60 seconds and reports each second to
 * the screen it sits in, which must implement CountDownDelegateListener.
 */
public class CountDownButton extends Button {
    private static final int SECONDS = 60;

    public interface CountDownDelegateListener {
        void onCountDown(int seconds);

        void onCountDownonFinished();
    }

    private CountDownDelegateListener listener;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            // Starting from 60, the button reports 60 at once and then 59 down to 1; the 60th tick
            // reaches 0 and finishes.
            if (secondsLeft > 0) {
                if (listener != null) {
                    listener.onCountDown(secondsLeft);
                }
                postDelayed(this, 1000);
            } else {
                setEnabled(true);
                if (listener != null) {
                    listener.onCountDownonFinished();
                }
            }
        }
    };

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a host context that implements the interface gets callbacks; otherwise the
        // countdown runs silently.
        if (context instanceof CountDownDelegateListener) {
            listener = (CountDownDelegateListener) context;
        }
    }

    public void countDown() {
        // Drops any pending tick, so a repeated call restarts from 60 instead of running two
        // chains.
        removeCallbacks(tick);
        setEnabled(false);
        secondsLeft = SECONDS;
        if (listener != null) {
            listener.onCountDown(secondsLeft);
        }
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain once the view leaves the window, so no tick fires for a view that is
        // gone.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
