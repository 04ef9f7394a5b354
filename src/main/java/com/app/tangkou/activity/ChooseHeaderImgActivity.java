/*
 * Reuses the photo wall with a fixed limit of one image and a fixed receiver, so the intent extra
 * and the static backActivity are both ignored.
 */
package com.app.tangkou.activity;

/**
 * Picks one image from the device and hands it back to PhotoTestActivity, as the photo wall does.
 */
public class ChooseHeaderImgActivity extends PhotoWallActivity {

    @Override
    protected int getMaxNumbers() {
        return 1;
    }

    @Override
    protected Class<?> getBackActivity() {
        return PhotoTestActivity.class;
    }
}
