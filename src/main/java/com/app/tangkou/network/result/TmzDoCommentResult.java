/*
 * Reply to posting a comment: the comments returned and the count from comment_count, as text.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class TmzDoCommentResult {
    Comment[] comments;
    @SerializedName("comment_count")
    String commentCount;

    public Comment[] getComments() {
        return comments;
    }

    public String getCommentCount() {
        return commentCount;
    }
}
