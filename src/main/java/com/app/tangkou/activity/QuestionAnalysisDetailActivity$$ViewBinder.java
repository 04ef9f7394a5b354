/*
 * Connects QuestionAnalysisDetailActivity's view fields to the views found in source and routes
 * clicks back to the activity. bind first lets the parent binder do its work, then finds each
 * required view by id, casts it into the matching target field, and for the iv_left_more, select,
 * task_vote_count and warlords_send views installs a listener that calls target.onClick. unbind
 * nulls every field that bind set, after the parent binder has run its own unbind.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class QuestionAnalysisDetailActivity$$ViewBinder<T extends QuestionAnalysisDetailActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first, so its bindings are in place before this class's fields are
    // set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id listed here must exist in the activity's layout; castView then converts the view to
    // the field's declared type, e.g. ImageView for iv_left_more.
    view = finder.findRequiredView(source, R.id.iv_left_more, "field 'iv_left_more' and method 'onClick'");
    target.iv_left_more = finder.castView(view, R.id.iv_left_more, "field 'iv_left_more'");
    // The debouncing wrapper ignores rapid repeat taps and passes the clicked view to onClick,
    // which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select, "field 'select' and method 'onClick'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener, like this one, are only read or written by the activity.
    view = finder.findRequiredView(source, R.id.task_question, "field 'taskQuestion'");
    target.taskQuestion = finder.castView(view, R.id.task_question, "field 'taskQuestion'");
    view = finder.findRequiredView(source, R.id.commentCount, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.commentCount, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.task_name, "field 'taskName'");
    target.taskName = finder.castView(view, R.id.task_name, "field 'taskName'");
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = finder.castView(view, R.id.task_time, "field 'taskTime'");
    view = finder.findRequiredView(source, R.id.question_option, "field 'questionOption'");
    target.questionOption = finder.castView(view, R.id.question_option, "field 'questionOption'");
    view = finder.findRequiredView(source, R.id.question_content, "field 'questionContent'");
    target.questionContent = finder.castView(view, R.id.question_content, "field 'questionContent'");
    view = finder.findRequiredView(source, R.id.task_header, "field 'taskHeader'");
    target.taskHeader = finder.castView(view, R.id.task_header, "field 'taskHeader'");
    // task_vote_count is both a field and a click target; the activity's onClick turns a tap on it
    // into a question vote request.
    view = finder.findRequiredView(source, R.id.task_vote_count, "field 'voteCount' and method 'onClick'");
    target.voteCount = finder.castView(view, R.id.task_vote_count, "field 'voteCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ping, "field 'ping'");
    target.ping = finder.castView(view, R.id.ping, "field 'ping'");
    view = finder.findRequiredView(source, R.id.qin, "field 'qin'");
    target.qin = finder.castView(view, R.id.qin, "field 'qin'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.person_num, "field 'personNum'");
    target.personNum = finder.castView(view, R.id.person_num, "field 'personNum'");
    view = finder.findRequiredView(source, R.id.tangzhu_say, "field 'tangzhuSay'");
    target.tangzhuSay = finder.castView(view, R.id.tangzhu_say, "field 'tangzhuSay'");
    view = finder.findRequiredView(source, R.id.warlords_et, "field 'warlordsEt'");
    target.warlordsEt = finder.castView(view, R.id.warlords_et, "field 'warlordsEt'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.refresh_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.warlords_detail_listview, "field 'warlordsDetailListview'");
    target.warlordsDetailListview = finder.castView(view, R.id.warlords_detail_listview, "field 'warlordsDetailListview'");
    // warlords_send gets no field, only a click handler, so the activity reaches it solely through
    // the id switch in onClick.
    view = finder.findRequiredView(source, R.id.warlords_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears the same set of fields bound above, so a field added to bind must also be nulled
    // here.
    target.iv_left_more = null;
    target.select = null;
    target.taskQuestion = null;
    target.commentCount = null;
    target.taskName = null;
    target.taskTime = null;
    target.questionOption = null;
    target.questionContent = null;
    target.taskHeader = null;
    target.voteCount = null;
    target.title = null;
    target.ping = null;
    target.qin = null;
    target.tvNodata = null;
    target.personNum = null;
    target.tangzhuSay = null;
    target.warlordsEt = null;
    target.scrollView = null;
    target.warlordsDetailListview = null;
  }
}
