/*
 * Binds the pull-to-refresh list, the title and the no-data text of SystemMessageActivity after
 * the base binder has bound its own views, and unbind clears these three fields after the base
 * clears its own. Each id is required, so the activity's layout must hold all three.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tangkou.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The list is bound as PullToRefreshListView, so the view under this id must be of that type
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.msg_refresh_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.msg_refresh_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.title = null;
    target.tv_nodata = null;
  }
}
