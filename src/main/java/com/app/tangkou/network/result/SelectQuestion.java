/*
 * One choice of a question: its title and the image URL from image_url.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class SelectQuestion {
    String title;
    @SerializedName("image_url")
    String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
