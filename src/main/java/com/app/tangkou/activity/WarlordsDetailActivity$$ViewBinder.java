/*
 * Connects the views of WarlordsDetailActivity's layout to its fields and click handler, and
 * clears those fields again. bind first lets the parent binder run. For each id it then looks the
 * view up as required and casts it into the matching target field. For five ids (iv_left_more,
 * warlords_send, detail_header_comment, detail_prise, iv_left_back) it also attaches a debouncing
 * listener that forwards the click to target.onClick. unbind calls the parent's unbind and then
 * sets back to null every field that bind assigned.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tangkou.R;

public class WarlordsDetailActivity$$ViewBinder<T extends com.app.tangkou.activity.WarlordsDetailActivity> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first and covers whatever BaseBackActivity declares for binding. This
    // class's own fields follow.
    super.bind(finder, target, source);

    // A scratch variable, reused for each lookup in turn.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The description string names the field and method that this failure message reports.
    view = finder.findRequiredView(source, R.id.iv_left_more, "field 'iv_left_more' and method 'onClick'");
    target.iv_left_more = finder.castView(view, R.id.iv_left_more, "field 'iv_left_more'");
    // A DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
            target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warlords_detail_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.warlords_detail_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.warlords_send, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = finder.castView(view, R.id.warlords_send, "field 'sendBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
            target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warlords_et, "field 'warlordsEt'");
    target.warlordsEt = finder.castView(view, R.id.warlords_et, "field 'warlordsEt'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.refresh_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.detail_header, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.detail_header, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.detail_header_name, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.detail_header_name, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.item_warlords_detail_header_time, "field 'datetime'");
    target.datetime = finder.castView(view, R.id.item_warlords_detail_header_time, "field 'datetime'");
    // commentCount is both a text field and a click target. onClick receives this view and
    // dispatches on its id.
    view = finder.findRequiredView(source, R.id.detail_header_comment, "field 'commentCount' and method 'onClick'");
    target.commentCount = finder.castView(view, R.id.detail_header_comment, "field 'commentCount'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
            target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_header_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.detail_header_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.detail_header_msg, "field 'content'");
    target.content = finder.castView(view, R.id.detail_header_msg, "field 'content'");
    view = finder.findRequiredView(source, R.id.detail_prise, "field 'prise' and method 'onClick'");
    target.prise = finder.castView(view, R.id.detail_prise, "field 'prise'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
            target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_report, "field 'report'");
    target.report = finder.castView(view, R.id.detail_report, "field 'report'");
    // iv_left_back is bound only for its click and no field receives it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_left_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
            target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped here. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_left_more = null;
    target.listView = null;
    target.sendBtn = null;
    target.warlordsEt = null;
    target.title = null;
    target.scrollView = null;
    target.headerImg = null;
    target.nickname = null;
    target.datetime = null;
    target.commentCount = null;
    target.imageView = null;
    target.content = null;
    target.prise = null;
    target.report = null;
  }
}
