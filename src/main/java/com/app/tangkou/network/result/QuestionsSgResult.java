/*
 * A question with its type, subject and choices; select_list becomes a List of SelectQuestion
 * items.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QuestionsSgResult {
    String type;
    String subject;
    /**
     * Null when the reply has no select_list key.
     */
    @SerializedName("select_list")
    List<SelectQuestion> selectList;

    public String getType() {
        return type;
    }

    public String getSubject() {
        return subject;
    }

    public List<SelectQuestion> getSelectList() {
        return selectList;
    }
}
