/*
 * Wires the back arrow R.id.iv_left_back of a BaseBackActivity to its onLeftBackClick, in the form
 * ButterKnife.bind expects from a binder class.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

/**
 * Written by hand in the generated style (annotation processing is off).
 */
public class BaseBackActivity$$ViewBinder<T extends BaseBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no iv_left_back; the last argument names this
    // binding in that error.
    view = finder.findRequiredView(source, R.id.iv_left_back, "method 'onLeftBackClick'");
    // The debouncing listener turns a fast double tap into one onLeftBackClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLeftBackClick();
        }
      });
  }

  /**
   * The click listener is held by the view, not by the target, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
