/*
 * Binds the answer screen's views to the fields of an AnswerActionActivity and wires its submit
 * and save buttons to onBtnClick, after the base class has done its own binding. unbind later
 * clears the same fields. Each lookup is required, so bind must run on an inflated layout that
 * contains every one of these ids, or it throws naming the field or method.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class AnswerActionActivity$$ViewBinder<T extends AnswerActionActivity> extends BaseBackActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first, so base class fields are set before these lookups and
        // clicks can reach a fully bound target.
        super.bind(finder, target, source);
     // The description string is used only in the error message when the id is missing. It names
     // both the field and the click method because this one view serves both.
     View submitView = finder.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'onBtnClick'");
        target.submit = finder.castView(submitView, R.id.btn_submit , "field 'submit'");
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
        // posted reset has run, so a quick double tap calls onBtnClick once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        View subjectView = finder.findRequiredView(source, R.id.item_warlords_detial, "field 'subjectTv'");
        target.subjectTv = finder.castView(subjectView, R.id.item_warlords_detial , "field 'subjectTv'");
        View gridView = finder.findRequiredView(source, R.id.warlords_gv, "field 'warlordsGV'");
        target.warlordsGV = finder.castView(gridView, R.id.warlords_gv , "field 'warlordsGV'");
        View editView = finder.findRequiredView(source, R.id.warlords_et, "field 'warlordsEt'");
        target.warlordsEt = finder.castView(editView, R.id.warlords_et , "field 'warlordsEt'");
        View titleView = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(titleView, R.id.title , "field 'title'");
        View checkBoxView = finder.findRequiredView(source, R.id.warlords_checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(checkBoxView, R.id.warlords_checkbox , "field 'checkBox'");
        View pointCountView = finder.findRequiredView(source, R.id.item_warlords_tag, "field 'pointCount'");
        target.pointCount = finder.castView(pointCountView, R.id.item_warlords_tag , "field 'pointCount'");
       // The save button gets a click handler but no field, so unbind has nothing to clear for it.
       View saveView = finder.findRequiredView(source, R.id.btn_save, "method 'onBtnClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
                View p0
                ) {
            target.onBtnClick(p0);
        }
       });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the target's references to its views. The click listeners set
        // in bind stay on the views.
        target.submit = null;
        target.subjectTv = null;
        target.warlordsGV = null;
        target.warlordsEt = null;
        target.title = null;
        target.checkBox = null;
        target.pointCount = null;

    }
}
