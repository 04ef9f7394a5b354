/*
 * A page of CommentQuestion comments with totalpage, the number of pages available.
 */
package com.app.tangkou.network.result;

public class QuestionAnswerCommentsResult {
    CommentQuestion[] comments;
    int totalpage;

    public CommentQuestion[] getComments() {
        return comments;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
