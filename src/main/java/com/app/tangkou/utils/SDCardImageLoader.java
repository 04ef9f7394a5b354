/*
 * Lookups go through an LRU cache keyed by rate and path. Misses are decoded on a two-thread pool
 * and posted back to the main thread.
 */
package com.app.tangkou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads thumbnails of local image files off the main thread, with a small memory cache. The
 * caller tags each ImageView with the path it wants; a recycled view whose tag has changed
 * meanwhile is left alone.
 */
public class SDCardImageLoader {
    private final int screenW;
    private final int screenH;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Capacity is a sixteenth of the heap limit in bytes, and sizeOf counts each bitmap's pixel
     * bytes to match that unit.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    public SDCardImageLoader(int screenW, int screenH) {
        this.screenW = screenW;
        this.screenH = screenH;
    }

    /**
     * Shows filePath in imageView, decoded at 1/smallRate of its size (or smaller, so that it
     * never exceeds the screen).
     */
    public void loadImage(final int smallRate, final String filePath, final ImageView imageView) {
        // The rate is part of the key, so the same file at two rates is cached twice.
        final String key = smallRate + ":" + filePath;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            // A hit is applied at once on the calling thread, without a tag check.
            imageView.setImageBitmap(cached);
            return;
        }
        // Clears any old bitmap of a recycled view while the decode runs.
        imageView.setImageBitmap(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(smallRate, filePath);
                if (bitmap == null) {
                    // A file that cannot be decoded gives null, and the view stays blank.
                    return;
                }
                cache.put(key, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a view still tagged with this path gets the bitmap, so callers must
                        // set the tag to filePath before calling.
                        if (filePath.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode(int smallRate, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // A rate of 0 or below becomes 1, meaning full size.
        int sampleSize = Math.max(1, smallRate);
        // Doubles the sample size until the image fits. For example, a 4000x3000 image at rate 2
        // on a 1080x1920 screen goes from 2 (2000 wide) to 4 (1000x750). A zero screen size skips
        // this cap.
        while (screenW > 0 && screenH > 0
                && (options.outWidth / sampleSize > screenW || options.outHeight / sampleSize > screenH)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
