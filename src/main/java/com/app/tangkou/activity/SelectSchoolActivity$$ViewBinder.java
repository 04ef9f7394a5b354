/*
 * Connects SelectSchoolActivity's annotated fields to views in its layout. Clicks from two views,
 * the search row and the submit button, go to the same schoolClick method, which tells them apart
 * by view id. bind calls the base-class binder first, and every field it sets must be bound before
 * the activity uses it. unbind clears the same fields again.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class SelectSchoolActivity$$ViewBinder<T extends com.app.tangkou.activity.SelectSchoolActivity> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Required lookups make binding fail when the id is missing from the layout. The quoted text
    // names the field, and the method it feeds, in that error.
    view = finder.findRequiredView(source, R.id.linear_tosearch, "field 'linear_tosearch' and method 'schoolClick'");
    target.linear_tosearch = finder.castView(view, R.id.linear_tosearch, "field 'linear_tosearch'");
    // A debouncing listener filters out rapid repeat taps on the search row before it calls
    // schoolClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.schoolClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_schoolinfos, "field 'lv_schoolinfos'");
    target.lv_schoolinfos = finder.castView(view, R.id.lv_schoolinfos, "field 'lv_schoolinfos'");
    view = finder.findRequiredView(source, R.id.et_subschool, "field 'et_subschool'");
    target.et_subschool = finder.castView(view, R.id.et_subschool, "field 'et_subschool'");
    view = finder.findRequiredView(source, R.id.et_subcity, "field 'et_subcity'");
    target.et_subcity = finder.castView(view, R.id.et_subcity, "field 'et_subcity'");
    view = finder.findRequiredView(source, R.id.et_subcountry, "field 'et_subcountry'");
    target.et_subcountry = finder.castView(view, R.id.et_subcountry, "field 'et_subcountry'");
    view = finder.findRequiredView(source, R.id.btn_submitinfo, "field 'btn_submitinfo' and method 'schoolClick'");
    target.btn_submitinfo = finder.castView(view, R.id.btn_submitinfo, "field 'btn_submitinfo'");
    // This second debouncing listener, on the submit button, also calls schoolClick; that method
    // separates the two views through view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.schoolClick(p0);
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

    // Clearing every bound field drops the references to the views, so they can be released after
    // unbinding.
    target.linear_tosearch = null;
    target.lv_schoolinfos = null;
    target.et_subschool = null;
    target.et_subcity = null;
    target.et_subcountry = null;
    target.btn_submitinfo = null;
    target.linear_loading = null;
    target.tv_loading = null;
    target.pg_loading = null;
  }
}
