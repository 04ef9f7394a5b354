/*
 * Gson model of one image entry; the JSON key img_url is read into imgUrl.
 */
package com.app.tangkou.data;

import com.google.gson.annotations.SerializedName;

public class ImageUrl {
    @SerializedName("img_url")
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
