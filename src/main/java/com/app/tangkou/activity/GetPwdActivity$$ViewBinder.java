/*
 * Binds GetPwdActivity's views after the parent binder has bound the inherited ones. The phone
 * field and the request button are looked up and stored, and button clicks go through a debouncing
 * listener to onClick. unbind clears the parent's fields first, then these two.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class GetPwdActivity$$ViewBinder<T extends GetPwdActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_get_pwd, "field 'btnGetPwd' and method 'onClick'");
    target.btnGetPwd = finder.castView(view, R.id.btn_get_pwd, "field 'btnGetPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etPhone = null;
    target.btnGetPwd = null;
  }
}
