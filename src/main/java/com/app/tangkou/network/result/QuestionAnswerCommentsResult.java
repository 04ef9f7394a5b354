package com.app.tangkou.network.result;

public class QuestionAnswerCommentsResult {
    CommentQuestion[] comments;

    public CommentQuestion[] getComments() {
        return comments;
    }
}
