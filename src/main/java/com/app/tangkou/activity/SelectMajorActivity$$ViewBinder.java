/*
 * Connects SelectMajorActivity's annotated fields to views in its layout, and sends clicks on the
 * submit button to submitMajorClick. bind must run before the activity touches any of these
 * fields, and unbind clears them again. Both methods call the base-class binder first, so fields
 * declared higher in the hierarchy are handled the same way.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class SelectMajorActivity$$ViewBinder<T extends com.app.tangkou.activity.SelectMajorActivity> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: if the layout has no view with this id, binding fails, and the
    // quoted text names the field in the resulting error.
    view = finder.findRequiredView(source, R.id.lv_majorinfos, "field 'lv_majorinfos'");
    target.lv_majorinfos = finder.castView(view, R.id.lv_majorinfos, "field 'lv_majorinfos'");
    view = finder.findRequiredView(source, R.id.et_submajor, "field 'et_submajor'");
    target.et_submajor = finder.castView(view, R.id.et_submajor, "field 'et_submajor'");
    view = finder.findRequiredView(source, R.id.btn_submajor, "field 'btn_submajor' and method 'submitMajorClick'");
    target.btn_submajor = finder.castView(view, R.id.btn_submajor, "field 'btn_submajor'");
    // The debouncing listener filters out rapid repeat taps before it forwards the click to
    // submitMajorClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submitMajorClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linear_loading'");
    target.linear_loading = finder.castView(view, R.id.linear_loading, "field 'linear_loading'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
    view = finder.findRequiredView(source, R.id.pg_loading, "field 'pg_loading'");
    target.pg_loading = finder.castView(view, R.id.pg_loading, "field 'pg_loading'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every field bound above drops the activity's references to its views, so they can be
    // released after unbinding.
    target.lv_majorinfos = null;
    target.et_submajor = null;
    target.btn_submajor = null;
    target.linear_loading = null;
    target.tv_loading = null;
    target.pg_loading = null;
  }
}
