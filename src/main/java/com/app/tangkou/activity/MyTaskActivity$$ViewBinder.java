/*
 * Binds the task-list screen: after the base binder runs, bind resolves the pull-to-refresh list
 * and the title into MyTaskActivity's fields, and unbind clears them. No click handlers are
 * attached.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tangkou.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyTaskActivity$$ViewBinder<T extends com.app.tangkou.activity.MyTaskActivity>
    extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the list view is
    // never left null after bind.
    view = finder.findRequiredView(source, R.id.my_task_refresh_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.my_task_refresh_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.title = null;
  }
}
