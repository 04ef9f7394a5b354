/*
 * Connects the views of AnswerAnalysisActivity's layout to the activity's fields and routes clicks
 * on its two buttons to onBtnClick. bind runs the parent binder first, then looks up each view by
 * id and stores it in a field. unbind calls the parent and then clears those fields. The id lists
 * in the two methods match, so a view that bind sets is one that unbind clears.
 */
package com.app.tangkou.activity;

import android.view.View;

import com.app.tangkou.R;

public class AnswerAnalysisActivity$$ViewBinder<T extends com.app.tangkou.activity.AnswerAnalysisActivity> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding fails at once if the layout lacks an id. The
   * quoted text names the field or method in that failure message, and castView converts the view
   * to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'onBtnClick'");
    target.submit = finder.castView(view, R.id.btn_submit, "field 'submit'");
    // The submit button gets both a field and a debounced click listener. onBtnClick receives the
    // clicked view and tells the buttons apart by its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warlords_et, "field 'warlordsEt'");
    target.warlordsEt = finder.castView(view, R.id.warlords_et, "field 'warlordsEt'");
    view = finder.findRequiredView(source, R.id.answer_tab_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.answer_tab_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.button_one, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.button_one, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.button_two, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.button_two, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.item_warlords_detial, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.item_warlords_detial, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_warlords_tag, "field 'pointCount'");
    target.pointCount = finder.castView(view, R.id.item_warlords_tag, "field 'pointCount'");
    view = finder.findRequiredView(source, R.id.warlords_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.warlords_checkbox, "field 'checkBox'");
    // The save button has no field; only its click listener is set, and it goes to the same
    // onBtnClick as submit.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onBtnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBtnClick(p0);
        }
      });
  }

  /**
   * Clearing the fields stops the activity from keeping the views after unbinding. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.submit = null;
    target.warlordsEt = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.subjectTv = null;
    target.title = null;
    target.pointCount = null;
    target.checkBox = null;
  }
}
