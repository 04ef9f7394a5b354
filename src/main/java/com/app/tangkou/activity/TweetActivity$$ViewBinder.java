/*
 * Binds the message EditText of TweetActivity and sends taps on tv_commit to clickBtnInvoked
 * through a debouncing listener, after the base binder has done its work. tv_commit gets no field,
 * so unbind clears only et_commmessage.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class TweetActivity$$ViewBinder<T extends TweetActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_commmessage, "field 'et_commmessage'");
    target.et_commmessage = finder.castView(view, R.id.et_commmessage, "field 'et_commmessage'");
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'clickBtnInvoked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtnInvoked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_commmessage = null;
  }
}
