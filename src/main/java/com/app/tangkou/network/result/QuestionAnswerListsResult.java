/*
 * A page of Answer items plus totalpage, the page count for loading more.
 */
package com.app.tangkou.network.result;

public class QuestionAnswerListsResult {
    Answer[] answers;
    int totalpage;

    public Answer[] getAnswers() {
        return answers;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
