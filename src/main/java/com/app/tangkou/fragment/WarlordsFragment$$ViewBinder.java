/*
 * ButterKnife view binder for WarlordsFragment. bind looks up each view by id in source, casts it
 * to its field's type and stores it on the target. For four ids it also installs a listener that
 * forwards taps to the fragment's single onClick, which switches on the view id. unbind clears the
 * fields again, which is why the fragment's response listeners check isAdded before touching any
 * view.
 */
package com.app.tangkou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tangkou.R;

/**
 * Binds the fragment's views by id and routes four of them to onClick. findRequiredView throws
 * if an id is missing from the inflated layout.
 */
public class WarlordsFragment$$ViewBinder<T extends com.app.tangkou.fragment.WarlordsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only label the field or method in the error raised when a lookup
   * fails. The local view is reused for each id in turn, so a listener is always set on the view
   * found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.warlords_refresh_gridview, "field 'pullToRefreshGridView'");
    target.pullToRefreshGridView = finder.castView(view, R.id.warlords_refresh_gridview, "field 'pullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.starflex_take_task, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.starflex_take_task, "field 'submitBtn'");
    // Debouncing keeps a quick double tap from running onClick twice, for example opening the
    // take-task edit area or sending the request twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warlords_rl_edit, "field 'rlEdit'");
    target.rlEdit = finder.castView(view, R.id.warlords_rl_edit, "field 'rlEdit'");
    view = finder.findRequiredView(source, R.id.starflex_bottom, "field 'rlMainBg'");
    target.rlMainBg = finder.castView(view, R.id.starflex_bottom, "field 'rlMainBg'");
    view = finder.findRequiredView(source, R.id.item_warlords_header, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.item_warlords_header, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.warlords_et, "field 'warlordsEt'");
    target.warlordsEt = finder.castView(view, R.id.warlords_et, "field 'warlordsEt'");
    view = finder.findRequiredView(source, R.id.item_warlords_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_warlords_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_warlords_tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.item_warlords_tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.item_warlords_detial, "field 'doing'");
    target.doing = finder.castView(view, R.id.item_warlords_detial, "field 'doing'");
    view = finder.findRequiredView(source, R.id.item_warlords_join_count, "field 'joinCount'");
    target.joinCount = finder.castView(view, R.id.item_warlords_join_count, "field 'joinCount'");
    view = finder.findRequiredView(source, R.id.item_warlords_photo, "field 'warlordsPhoto'");
    target.warlordsPhoto = finder.castView(view, R.id.item_warlords_photo, "field 'warlordsPhoto'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.refresh_scrollview, "field 'scrollView'");
    // This icon is both a field and a click source: onClick sends a vote for it, and the fragment
    // swaps its image when the server replies.
    view = finder.findRequiredView(source, R.id.item_warlords_prise, "field 'warlordsPrise' and method 'onClick'");
    target.warlordsPrise = finder.castView(view, R.id.item_warlords_prise, "field 'warlordsPrise'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warlords_add_img, "field 'warlords_add_img' and method 'onClick'");
    target.warlords_add_img = finder.castView(view, R.id.warlords_add_img, "field 'warlords_add_img'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // warlords_send has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.warlords_send, "method 'onClick'");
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
   * Only the fields set in bind are nulled; the click listeners installed above stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshGridView = null;
    target.submitBtn = null;
    target.rlEdit = null;
    target.rlMainBg = null;
    target.headerImg = null;
    target.warlordsEt = null;
    target.name = null;
    target.tag = null;
    target.doing = null;
    target.joinCount = null;
    target.warlordsPhoto = null;
    target.scrollView = null;
    target.warlordsPrise = null;
    target.warlords_add_img = null;
  }
}
