/*
 * Holds the single text view of a row layout shared by three selection adapters.
 */
package com.app.tangkou.adapter.holder;

import android.widget.TextView;

/**
 * View of one item_selecttext row (SelectMajorAdapter, SelectSchoolAdapter, SelectTextAdapter).
 */
public class SelectTextHolder {
    public TextView name;
}
