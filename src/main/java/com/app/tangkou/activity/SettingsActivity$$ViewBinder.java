/*
 * Binds SettingsActivity's settingsTableView and title fields from the source view after the
 * parent binder has run, and routes clicks on the settings_exit view to btnClick through a
 * debouncing listener; unbind clears both fields after the parent's unbind.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.TextView;

import br.com.dina.ui.widget.UITableView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.settings_tableview, "field 'settingsTableView'");
    target.settingsTableView = finder.castView(view, R.id.settings_tableview, "field 'settingsTableView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The exit view is looked up only to attach its listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.settings_exit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.settingsTableView = null;
    target.title = null;
  }
}
