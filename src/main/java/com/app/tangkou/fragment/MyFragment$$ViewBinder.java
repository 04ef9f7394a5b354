/*
 * Binds MyFragment's views and click handling to the layout for ButterKnife. bind looks up each
 * required view by resource id in source and casts it into the matching target field. It also
 * attaches debounced listeners that all forward to target.onClick. unbind later nulls the same
 * fields. All lookups go through the Finder, so the same code serves any source the finder
 * understands.
 */
package com.app.tangkou.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class MyFragment$$ViewBinder<T extends com.app.tangkou.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_radar_chart, "field 'radarChart'");
    target.radarChart = finder.castView(view, R.id.my_radar_chart, "field 'radarChart'");
    view = finder.findRequiredView(source, R.id.item_my_header, "field 'headerImage'");
    target.headerImage = finder.castView(view, R.id.item_my_header, "field 'headerImage'");
    view = finder.findRequiredView(source, R.id.item_my_name, "field 'myName'");
    target.myName = finder.castView(view, R.id.item_my_name, "field 'myName'");
    view = finder.findRequiredView(source, R.id.item_my_score_value, "field 'score'");
    target.score = finder.castView(view, R.id.item_my_score_value, "field 'score'");
    view = finder.findRequiredView(source, R.id.item_my_detial, "field 'detatil'");
    target.detatil = finder.castView(view, R.id.item_my_detial, "field 'detatil'");
    view = finder.findRequiredView(source, R.id.item_my_task_count, "field 'taskCompleteCount'");
    target.taskCompleteCount = finder.castView(view, R.id.item_my_task_count, "field 'taskCompleteCount'");
    // relative_task is both a field and a click source, so the view found once is cast into
    // taskItem and then given the listener. Its description string names both uses.
    view = finder.findRequiredView(source, R.id.relative_task, "field 'taskItem' and method 'onClick'");
    target.taskItem = finder.castView(view, R.id.relative_task, "field 'taskItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining three ids have no field and are looked up only to attach a listener. Every
    // listener here calls the same onClick, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.task_tui_guang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_tui_guang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_lock, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven fields assigned in bind are cleared; the listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.radarChart = null;
    target.headerImage = null;
    target.myName = null;
    target.score = null;
    target.detatil = null;
    target.taskCompleteCount = null;
    target.taskItem = null;
  }
}
