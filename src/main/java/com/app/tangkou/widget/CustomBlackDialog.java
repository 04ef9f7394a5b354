/*
 * Shows a message as white, centered text on a rounded, mostly opaque black panel in a title-less
 * dialog, and shows it at once. A tap on the text or outside the panel dismisses it. The dialog
 * window's own background is made transparent, so only the rounded panel is visible. Sizes are
 * given in dp and converted with the screen density.
 */
package com.app.tangkou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A message on a black translucent panel, closed by a tap. The context is the Activity whose
 * window shows it.
 */
public class CustomBlackDialog {

    public static void showDialog(Context context, String message) {
        float density = context.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        GradientDrawable panel = new GradientDrawable();
        // ARGB colour with alpha 0xCC, so the black panel lets a little of the screen behind show
        // through.
        panel.setColor(0xCC000000);
        // An 8 dp radius becomes 16 px at density 2.
        panel.setCornerRadius(8 * density);
        TextView text = new TextView(context);
        text.setBackgroundDrawable(panel);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        // 20 dp of padding on every side, for example 40 px at density 2; the cast truncates any
        // fraction.
        int padding = (int) (20 * density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(text);
        // Without this the dialog's default window background would show as a frame around the
        // rounded panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
