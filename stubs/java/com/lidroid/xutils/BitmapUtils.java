/*
 * Stand-in for xUtils 2's BitmapUtils (not served by any registry): loads an http(s) URL or a
 * local file path into an ImageView on a background thread, and sets the decoded bitmap on the
 * main thread if that uri is still the view's latest request.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
    /** The latest uri asked for each view; touched on the main thread only. */
    private static final Map<View, String> LATEST = new WeakHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BitmapUtils(Context context) {
    }

    /**
     * Unlike xUtils, which caches bitmaps and sets a background on views that are not ImageViews,
     * this reloads the uri on every call and skips other views.
     */
    public <T extends View> void display(final T container, final String uri) {
        if (uri == null || uri.isEmpty() || !(container instanceof ImageView)) {
            return;
        }
        LATEST.put(container, uri);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = uri.startsWith("http://") || uri.startsWith("https://")
                        ? new URL(uri).openStream() : new FileInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && uri.equals(LATEST.get(container))) {
                            ((ImageView) container).setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
