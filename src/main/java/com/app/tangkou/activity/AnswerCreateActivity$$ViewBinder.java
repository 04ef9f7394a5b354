/*
 * Binds AnswerCreateActivity's views after the parent binder has run. Each required view is looked
 * up by id, cast and stored in the matching target field. Both the submit and save buttons get a
 * debouncing click listener that forwards to the activity's onBtnClick. unbind clears the same
 * fields once the parent has unbound its own.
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

public class AnswerCreateActivity$$ViewBinder<T extends AnswerCreateActivity> extends BaseBackActivity$$ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The submit button is both stored in a field and wired to onBtnClick, so one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'onBtnClick'");
    target.submit = finder.castView(view, R.id.btn_submit, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warlords_gv, "field 'warlordsGV'");
    target.warlordsGV = finder.castView(view, R.id.warlords_gv, "field 'warlordsGV'");
    view = finder.findRequiredView(source, R.id.warlords_et, "field 'warlordsEt'");
    target.warlordsEt = finder.castView(view, R.id.warlords_et, "field 'warlordsEt'");
    view = finder.findRequiredView(source, R.id.item_warlords_detial, "field 'subjectTv'");
    target.subjectTv = finder.castView(view, R.id.item_warlords_detial, "field 'subjectTv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_warlords_tag, "field 'pointCount'");
    target.pointCount = finder.castView(view, R.id.item_warlords_tag, "field 'pointCount'");
    view = finder.findRequiredView(source, R.id.warlords_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.warlords_checkbox, "field 'checkBox'");
    // The save button is only looked up to attach its listener and is never stored. onBtnClick
    // tells the two buttons apart by view id.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBtnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields set in bind are cleared here; listeners stay attached to their views.
    target.submit = null;
    target.warlordsGV = null;
    target.warlordsEt = null;
    target.subjectTv = null;
    target.title = null;
    target.pointCount = null;
    target.checkBox = null;
  }
}
