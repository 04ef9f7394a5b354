/*
 * Fills the two tab radio buttons from the view tree after the base binder fills inherited fields,
 * and clears them on unbind; each lookup is required, so a layout missing either id fails with the
 * quoted field name.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.app.tangkou.R;

public class WarlordsActivity$$ViewBinder<T extends com.app.tangkou.activity.WarlordsActivity> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.button_one, "field 'warslordsRb'");
    target.warslordsRb = finder.castView(view, R.id.button_one, "field 'warslordsRb'");
    view = finder.findRequiredView(source, R.id.button_two, "field 'takeTaskRb'");
    target.takeTaskRb = finder.castView(view, R.id.button_two, "field 'takeTaskRb'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Drops the view references so the unbound target no longer holds them.
    target.warslordsRb = null;
    target.takeTaskRb = null;
  }
}
