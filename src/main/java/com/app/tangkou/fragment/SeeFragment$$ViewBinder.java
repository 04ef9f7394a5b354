/*
 * Binds SeeFragment's five view fields to views found by id in the given source, and clears them
 * again in unbind. bind looks up each id as a required view and casts it to the field's type, and
 * unbind sets every field back to null.
 */
package com.app.tangkou.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.app.tangkou.R;
import com.app.tangkou.widget.CommonRadioGroup;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SeeFragment$$ViewBinder<T extends SeeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is given the field's description, so a missing id or a failed cast can be
    // reported by field name.
    view = finder.findRequiredView(source, R.id.see_refresh_gridview, "field 'pullToRefreshGridView'");
    target.pullToRefreshGridView = finder.castView(view, R.id.see_refresh_gridview, "field 'pullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.see_refresh_listview, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.see_refresh_listview, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.see_tab_group, "field 'commonRadioGroup'");
    target.commonRadioGroup = finder.castView(view, R.id.see_tab_group, "field 'commonRadioGroup'");
    view = finder.findRequiredView(source, R.id.see_radio_task, "field 'rbTask'");
    target.rbTask = finder.castView(view, R.id.see_radio_task, "field 'rbTask'");
    view = finder.findRequiredView(source, R.id.see_radio_starflex, "field 'rbStarflex'");
    target.rbStarflex = finder.castView(view, R.id.see_radio_starflex, "field 'rbStarflex'");
  }

  /**
   * Nulling the fields lets SeeFragment's listeners test pullToRefreshListView for null to know
   * the views are gone.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshGridView = null;
    target.pullToRefreshListView = null;
    target.commonRadioGroup = null;
    target.rbTask = null;
    target.rbStarflex = null;
  }
}
