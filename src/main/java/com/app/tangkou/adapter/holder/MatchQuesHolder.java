/*
 * One holder type serves both row layouts, so the fields of the layout not in use stay null. Code
 * that reads a row must know which layout that row was inflated from.
 */
package com.app.tangkou.adapter.holder;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Views of one question row (MatchQuesAdapter). A text question (item_matchques_nopic) fills
 * tv_matchqcon and rb_select1/rb_select11; a picture question (item_matchques_withpic) fills
 * tv_matchqcon, the image and title pairs, and rb_select2/rb_select22, which are the views with
 * the ids rb_selectp2/rb_selectp22.
 */
public class MatchQuesHolder {
    /**
     * This is the only field that both layouts fill.
     */
    public TextView tv_matchqcon;
    public RadioButton rb_select1;
    public RadioButton rb_select11;
    public ImageView iv_imageview1;
    public ImageView iv_imageview11;
    public TextView tv_title1;
    public TextView tv_title11;
    public RadioButton rb_select2;
    public RadioButton rb_select22;
}
