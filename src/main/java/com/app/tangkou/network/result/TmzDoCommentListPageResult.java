/*
 * A page of Comment items with totalpage, the number of pages available.
 */
package com.app.tangkou.network.result;

public class TmzDoCommentListPageResult {
    Comment[] comments;
    int totalpage;

    public Comment[] getComments() {
        return comments;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
