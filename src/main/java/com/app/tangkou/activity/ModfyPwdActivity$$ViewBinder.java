/*
 * Wires the password-change screen's views to ModfyPwdActivity. bind looks up both password inputs
 * and the title by id and casts them into the activity's fields. It also routes taps on the submit
 * button to onBtnClick, and unbind clears those fields again. The superclass binder runs first in
 * both calls, so the base screen's own views are handled before these.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class ModfyPwdActivity$$ViewBinder<T extends com.app.tangkou.activity.ModfyPwdActivity>
    extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description, rather than leaving the field
    // null, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.modfy_pwd_et, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.modfy_pwd_et, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.modfy_pwd_et_again, "field 'etPwdAgain'");
    target.etPwdAgain = finder.castView(view, R.id.modfy_pwd_et_again, "field 'etPwdAgain'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.modfy_pwd_btn, "method 'onBtnClick'");
    // The debouncing listener filters repeat taps that arrive in quick succession before they
    // reach onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to its views once unbind runs.
    target.etPwd = null;
    target.etPwdAgain = null;
    target.title = null;
  }
}
