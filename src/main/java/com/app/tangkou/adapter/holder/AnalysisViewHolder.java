/*
 * Holds the views of one text-only answer cell. It matches ActionViewHolder without the img view.
 */
package com.app.tangkou.adapter.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tangkou.widget.CircleImageView;

/**
 * Views of one gv_analysis_item cell (AnswersAdapter, answers without an image).
 */
public class AnalysisViewHolder {
    public CircleImageView headerImg;
    public TextView name;
    public TextView comment;
    public TextView prise;
    public TextView time;
    public TextView message;
    public RelativeLayout mainItem;
}
