/*
 * Pairs two image links from JSON: img_url maps to imgBigUrl and img_url_thumb to imgThumbUrl;
 * either is null if its key is absent.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class ImageUrls {
    @SerializedName("img_url")
    String imgBigUrl;

    public String getImgBigUrl() {
        return imgBigUrl;
    }

    public void setImgBigUrl(String imgBigUrl) {
        this.imgBigUrl = imgBigUrl;
    }

    public String getImgThumbUrl() {
        return imgThumbUrl;
    }

    public void setImgThumbUrl(String imgThumbUrl) {
        this.imgThumbUrl = imgThumbUrl;
    }

    @SerializedName("img_url_thumb")
    String imgThumbUrl;

}
