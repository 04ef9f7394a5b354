/*
 * Copies views from the source into HomeActivity's fields on bind and clears those fields on
 * unbind. Each lookup is required, so a layout missing one of the seven ids fails during bind
 * instead of leaving a null field. castView converts the found View to the field's declared type.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tangkou.R;

public class HomeActivity$$ViewBinder<T extends com.app.tangkou.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left_back, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radio_all, "field 'rbAll'");
    target.rbAll = finder.castView(view, R.id.radio_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.radio_see, "field 'rbSee'");
    target.rbSee = finder.castView(view, R.id.radio_see, "field 'rbSee'");
    view = finder.findRequiredView(source, R.id.radio_my, "field 'rbMy'");
    target.rbMy = finder.castView(view, R.id.radio_my, "field 'rbMy'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding its views after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.ivMenu = null;
    target.radioGroup = null;
    target.rbAll = null;
    target.rbSee = null;
    target.rbMy = null;
    target.title = null;
  }
}
