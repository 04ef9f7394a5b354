/*
 * Binds CheatsActivity's web view, loading panel, loading text, progress bar and title after the
 * parent binder has run. Each view is required and cast into its field, and unbind clears the same
 * five fields after the parent unbinds.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tangkou.R;

public class CheatsActivity$$ViewBinder<T extends CheatsActivity> extends BaseBackActivity$$ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids makes bind fail
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.webview_registersuccess, "field 'webview_registersuccess'");
    target.webview_registersuccess = finder.castView(view, R.id.webview_registersuccess, "field 'webview_registersuccess'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linear_loading'");
    target.linear_loading = finder.castView(view, R.id.linear_loading, "field 'linear_loading'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
    view = finder.findRequiredView(source, R.id.pg_loading, "field 'pg_loading'");
    target.pg_loading = finder.castView(view, R.id.pg_loading, "field 'pg_loading'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview_registersuccess = null;
    target.linear_loading = null;
    target.tv_loading = null;
    target.pg_loading = null;
    target.title = null;
  }
}
