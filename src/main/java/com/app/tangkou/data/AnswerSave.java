/*
 * Holds an answer draft: its text, the chosen image list and the picked option, each read and
 * written through plain accessors.
 */
package com.app.tangkou.data;

import java.util.ArrayList;

/** Draft of an answer, saved as JSON in SharedPreferences. */
public class AnswerSave {
    String content;
    ArrayList<String> imgUrls;
    String option;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImgUrls() {
        return imgUrls;
    }

    /**
     * Stores the caller's list itself and not a copy, so later changes to that list show in the
     * draft.
     */
    public void setImgUrls(ArrayList<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
