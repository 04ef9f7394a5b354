/*
 * Decodes a response with qlid, qlcid and comment_count, all bound by field name; the count is an
 * int, so it is usable directly, e.g. 2 in the sample.
 */
package com.app.tangkou.network.result;

public class QuestionDoCommentResult {

    /**
     * qlid : 38
     * comment_count : 2
     * qlcid : 88
     */

    String qlid;
    int comment_count;
    String qlcid;


    public String getQlid() {
        return qlid;
    }

    public void setQlid(String qlid) {
        this.qlid = qlid;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getQlcid() {
        return qlcid;
    }

    public void setQlcid(String qlcid) {
        this.qlcid = qlcid;
    }
}
