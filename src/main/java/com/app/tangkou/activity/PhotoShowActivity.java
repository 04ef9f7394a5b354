/*
 * Reads an image path from the starting intent and has ImageUtils draw it into photo_show_img; a
 * tap on the image finishes the screen.
 */
package com.app.tangkou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.tangkou.R;
import com.app.tangkou.utils.ImageUtils;

/**
 * Shows the image at extra "image_file_path", a URL or a local file, full screen; a tap closes it.
 */
public class PhotoShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_show);
        ImageView image = (ImageView) findViewById(R.id.photo_show_img);
        // If the extra is missing, getStringExtra returns null and that null is passed to
        // ImageUtils as is.
        ImageUtils.displayImage(image, getIntent().getStringExtra("image_file_path"));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap target is the image view itself, so the image must fill the screen to
                // cover it.
                finish();
            }
        });
    }
}
