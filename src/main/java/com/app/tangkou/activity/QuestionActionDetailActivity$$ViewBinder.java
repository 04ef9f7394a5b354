/*
 * Binds the detail activity's views. bind looks up each required view in source by resource id,
 * casts it into the matching field of target, and gives five of those views a debouncing click
 * listener that forwards to target.onClick. unbind clears the same nineteen fields. Both methods
 * let the superclass handle its own views first. bind must run once the layout is present, because
 * findRequiredView throws when a required id is missing from source.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

/**
 * T is bounded by the activity itself, so every cast below can assign straight into the activity's
 * package-visible fields without a further cast. Extending the base binder lets super handle the
 * base activity's views.
 */
public class QuestionActionDetailActivity$$ViewBinder<T extends com.app.tangkou.activity.QuestionActionDetailActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings are applied before this class's own, so anything the base class binds is
    // already set when the fields below are filled.
    super.bind(finder, target, source);


    // One local is reused for every lookup. After each castView it still holds the view just
    // found, so a click listener can be attached to that same view.
    View view;
    // The description string only feeds the error message thrown when the id is absent, naming the
    // field and method that needed it.
    view = finder.findRequiredView(source, R.id.iv_left_more, "field 'iv_left_more' and method 'onClick'");
    target.iv_left_more = finder.castView(view, R.id.iv_left_more, "field 'iv_left_more'");
    // A DebouncingOnClickListener ignores a second click that comes in quick succession, so a fast
    // double tap does not call target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_question, "field 'taskQuestion'");
    target.taskQuestion = finder.castView(view, R.id.task_question, "field 'taskQuestion'");
    view = finder.findRequiredView(source, R.id.commentCount, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.commentCount, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.person_num, "field 'person_num'");
    target.person_num = finder.castView(view, R.id.person_num, "field 'person_num'");
    view = finder.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_name, "field 'taskName'");
    target.taskName = finder.castView(view, R.id.task_name, "field 'taskName'");
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = finder.castView(view, R.id.task_time, "field 'taskTime'");
    view = finder.findRequiredView(source, R.id.question_content, "field 'questionContent'");
    target.questionContent = finder.castView(view, R.id.question_content, "field 'questionContent'");
    view = finder.findRequiredView(source, R.id.task_header, "field 'taskHeader'");
    target.taskHeader = finder.castView(view, R.id.task_header, "field 'taskHeader'");
    view = finder.findRequiredView(source, R.id.task_vote_count, "field 'voteCount' and method 'onClick'");
    target.voteCount = finder.castView(view, R.id.task_vote_count, "field 'voteCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ims_grid, "field 'imgsGrid'");
    target.imgsGrid = finder.castView(view, R.id.ims_grid, "field 'imgsGrid'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ping, "field 'ping'");
    target.ping = finder.castView(view, R.id.ping, "field 'ping'");
    view = finder.findRequiredView(source, R.id.qin, "field 'qin'");
    target.qin = finder.castView(view, R.id.qin, "field 'qin'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.warlords_et, "field 'warlordsEt'");
    target.warlordsEt = finder.castView(view, R.id.warlords_et, "field 'warlordsEt'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.refresh_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.warlords_detail_listview, "field 'warlordsDetailListview'");
    target.warlordsDetailListview = finder.castView(view, R.id.warlords_detail_listview, "field 'warlordsDetailListview'");
    view = finder.findRequiredView(source, R.id.tangzhu_say, "field 'tangzhuSay'");
    target.tangzhuSay = finder.castView(view, R.id.tangzhu_say, "field 'tangzhuSay'");
    // task_vote_summary and warlords_send only get a click listener and no field, so the
    // activity's onClick has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.task_vote_summary, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.warlords_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, after the base unbind, so the activity stops referencing its
   * views. The click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_left_more = null;
    target.taskQuestion = null;
    target.commentCount = null;
    target.person_num = null;
    target.select = null;
    target.taskName = null;
    target.taskTime = null;
    target.questionContent = null;
    target.taskHeader = null;
    target.voteCount = null;
    target.imgsGrid = null;
    target.title = null;
    target.ping = null;
    target.qin = null;
    target.tvNodata = null;
    target.warlordsEt = null;
    target.scrollView = null;
    target.warlordsDetailListview = null;
    target.tangzhuSay = null;
  }
}
