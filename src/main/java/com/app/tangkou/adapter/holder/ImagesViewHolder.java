/*
 * Keeps a cell's single ImageView so the adapter can reuse it.
 */
package com.app.tangkou.adapter.holder;

import android.widget.ImageView;

/**
 * View of one gv_img cell (ImagesAdapter).
 */
public class ImagesViewHolder {
    public ImageView img;
}
