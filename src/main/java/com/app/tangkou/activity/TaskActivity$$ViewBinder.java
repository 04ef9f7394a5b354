/*
 * Binds iv_left_more for TaskActivity after the base binder's views and clears that field on
 * unbind; the id must exist in the layout, since the lookup is required.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.app.tangkou.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_left_more, "field 'iv_left_more'");
    target.iv_left_more = finder.castView(view, R.id.iv_left_more, "field 'iv_left_more'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_left_more = null;
  }
}
