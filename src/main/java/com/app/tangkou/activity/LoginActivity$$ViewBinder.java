/*
 * Binds LoginActivity's input fields and buttons after the parent binder has bound
 * BaseBackActivity's fields, and routes clicks on four of these views to clickBtnInvoked. Each
 * listener is debouncing, so a repeated tap arriving before the listener re-enables itself is
 * ignored rather than starting a second login or navigation. unbind clears the parent's fields
 * first, then this class's six.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class LoginActivity$$ViewBinder<T extends com.app.tangkou.activity.LoginActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent call runs first so the base class's views are bound before these lookups. Each
    // lookup below throws if its id is missing from the layout.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.username, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.password, "field 'etPassword'");
    // One lookup serves both the field and the click listener. The listener passes on the clicked
    // view so clickBtnInvoked can switch on its id.
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forget_password' and method 'clickBtnInvoked'");
    target.forget_password = finder.castView(view, R.id.forget_password, "field 'forget_password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBtnInvoked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'clickBtnInvoked'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBtnInvoked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_loginbywechat, "field 'btn_loginbywechat' and method 'clickBtnInvoked'");
    target.btn_loginbywechat = finder.castView(view, R.id.btn_loginbywechat, "field 'btn_loginbywechat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBtnInvoked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gotoregister, "field 'tv_gotoregister' and method 'clickBtnInvoked'");
    target.tv_gotoregister = finder.castView(view, R.id.tv_gotoregister, "field 'tv_gotoregister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBtnInvoked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etUserName = null;
    target.etPassword = null;
    target.forget_password = null;
    target.btn_login = null;
    target.btn_loginbywechat = null;
    target.tv_gotoregister = null;
  }
}
