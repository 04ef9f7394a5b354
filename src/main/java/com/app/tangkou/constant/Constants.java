package com.app.tangkou.constant;

import android.os.Environment;

/**
 * Where the avatar photo is kept. Both paths are directories ending in "/": callers mkdirs them
 * and append a file name ("head").
 */
public class Constants {
    /** The cropped photo that is shown and uploaded. */
    public static final String SELECT_PHOTO_PATH = Environment.getExternalStorageDirectory() + "/tangkou/photo/";
    /** The camera's output before cropping. */
    public static final String SELECT_PHOTO_PATH_TEMP = Environment.getExternalStorageDirectory() + "/tangkou/temp/";
}
