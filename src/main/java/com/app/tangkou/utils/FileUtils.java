/*
 * Saves a bitmap to a file as a full-quality JPEG; errors are printed, never thrown to the caller.
 */
package com.app.tangkou.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Writes bitmap as a JPEG to dirPath + fileName (no extension is added), creating dirPath.
     */
    public static void savePhotoToSDCard(String dirPath, String fileName, Bitmap bitmap) {
        new File(dirPath).mkdirs();
        FileOutputStream out = null;
        try {
            // Plain concatenation, so dirPath needs a trailing separator: "/pics/" + "a" gives
            // /pics/a, but "/pics" + "a" gives /picsa.
            out = new FileOutputStream(dirPath + fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    // Closed in finally, so the file handle is released whether or not writing
                    // succeeded.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
