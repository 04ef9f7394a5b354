/*
 * Binds CommentShowActivity's views directly, with no parent binder. The right title text and the
 * left back icon each get a debouncing click listener that calls the activity's single onClick,
 * which tells them apart by view id. The pull-to-refresh list and the no-data text are only
 * stored. unbind sets all four fields to null, so the activity must not touch them afterwards.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CommentShowActivity$$ViewBinder<T extends CommentShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.tv_right, "field 'titleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back icon shares onClick with the title text, so the switch there needs a case for each
    // id.
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.iv_left_back, "field 'titleLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.comment_refresh_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.comment_refresh_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override public void unbind(T target) {
    target.titleRight = null;
    target.titleLeft = null;
    target.listView = null;
    target.tvNodata = null;
  }
}
