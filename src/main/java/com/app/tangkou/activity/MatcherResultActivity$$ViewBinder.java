/*
 * ButterKnife view binder for MatcherResultActivity: after the base binder has run, it finds six
 * required views by resource id, casts them to the field types and stores them on the target.
 * unbind nulls the same six fields after the base unbind.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tangkou.R;

public class MatcherResultActivity$$ViewBinder<T extends MatcherResultActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first so subclass fields never run ahead of the parent's.
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout missing any of these ids raises an error naming the
    // field.
    view = finder.findRequiredView(source, R.id.webview_registersuccess, "field 'webview_registersuccess'");
    target.webview_registersuccess = finder.castView(view, R.id.webview_registersuccess, "field 'webview_registersuccess'");
    view = finder.findRequiredView(source, R.id.btn_nextStep, "field 'btn_nextStep'");
    target.btn_nextStep = finder.castView(view, R.id.btn_nextStep, "field 'btn_nextStep'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linear_loading'");
    target.linear_loading = finder.castView(view, R.id.linear_loading, "field 'linear_loading'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
    view = finder.findRequiredView(source, R.id.pg_loading, "field 'pg_loading'");
    target.pg_loading = finder.castView(view, R.id.pg_loading, "field 'pg_loading'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Releases the activity's references to the views bound above.
    target.webview_registersuccess = null;
    target.btn_nextStep = null;
    target.linear_loading = null;
    target.tv_loading = null;
    target.pg_loading = null;
    target.tv_commit = null;
  }
}
